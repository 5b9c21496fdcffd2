/*
 * Holds the server base address, which starts at a built-in default; each set replaces it and logs
 * the new value at info level through TagLogger.
 */
package unnamed;

public class CtfeServerConfig {
	private String ctfeServerAddress = "https://www.googletagmanager.com";

	public void setCtfeServerAddress(final String ctfeServerAddress) {
		this.ctfeServerAddress = ctfeServerAddress;
		TagLogger.i("The Ctfe server endpoint was changed to: " + ctfeServerAddress);
	}

	public String getCtfeServerAddress() {
		return this.ctfeServerAddress;
	}
}
