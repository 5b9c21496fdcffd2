/*
 * Accepts a file name only when it starts with the stored prefix, tested as indexOf == 0. For
 * example, prefix ad_ accepts ad_1.png but rejects img_ad_1.png. A null name is always rejected.
 */
package unnamed;

import com.rentanix.adlib.AdlibConfig;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    private String prefix = null;
    final AdlibConfig config;

    public PrefixFilenameFilter(AdlibConfig config, String prefix) {
        super();
        this.config = config;
        this.prefix = prefix;
    }

    public final boolean accept(File dir, String filename) {
        boolean accept = false;

        if((filename != null)&&(filename.indexOf(this.prefix) == 0)) {
            accept = true;
        }

        return accept;
    }
}
