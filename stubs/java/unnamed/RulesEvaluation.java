// Stand-in for a missing class (Tag Manager rules evaluation, type only).
package unnamed;

public class RulesEvaluation {
}
