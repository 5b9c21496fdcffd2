/*
 * Four result constants; SUCCESS has ordinal 0 and UNKNOWN_ERROR ordinal 3.
 */
package unnamed;

public enum RequestResult {
   SUCCESS,
   SERVER_ERROR,
   NO_CONNECTIVITY,
   UNKNOWN_ERROR
}
