// Stand-in for a missing class (Tag Manager rule evaluation result, type only).
package unnamed;

public class EvaluationResult {
}
