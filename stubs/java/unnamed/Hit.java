// Stand-in for a missing class (Tag Manager queued hit, type only).
package unnamed;

public class Hit {
}
