// Stand-in for a missing class (BitsliceCipherRound constructor marker, type only).
package unnamed;

public class CipherRoundAccess {
}
