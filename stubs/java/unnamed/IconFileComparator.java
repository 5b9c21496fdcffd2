// Stand-in for an adlib ad SDK class: orders a reward icon's frame files by name, ignoring case.
package unnamed;

import com.rentanix.adlib.AdlibRewardLink;

import java.io.File;
import java.util.Comparator;

public final class IconFileComparator implements Comparator<File> {
    public IconFileComparator(AdlibRewardLink link) {}

    @Override
    public int compare(File f1, File f2) {
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
