// Stand-in for the status enum of the bundled result class Result2.
package unnamed;

public enum ResultStatus {
    SUCCESS
}
