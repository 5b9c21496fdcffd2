/*
 * Orders FontBean objects by name with String.compareTo, so sorting is case-sensitive and
 * uppercase letters come first, e.g. "Zeta" sorts before "alpha".
 */
package unnamed;

import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.model.FontBean;

import java.util.Comparator;

public class FontNameComparator implements Comparator<FontBean> {
	final SettingActivity activity;

	public FontNameComparator(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(FontBean lhs, FontBean rhs) {
		return lhs.name.compareTo(rhs.name);
	}
	
}
