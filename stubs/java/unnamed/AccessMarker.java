// Stand-in for a missing class (BitslicedPermutation constructor marker, type only).
package unnamed;

public class AccessMarker {
}
