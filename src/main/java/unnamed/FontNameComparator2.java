/*
 * Uses the same ordering as FontComparator: case-sensitive String.compareTo on name.
 */
package unnamed;

import com.brivivio.starfont.model.FontBean;

import java.util.Comparator;

public class FontNameComparator2 implements Comparator<FontBean> {
	@Override // java.util.Comparator
	public int compare(FontBean font1, FontBean font2) {
		return font1.name.compareTo(font2.name);
	}
}
