/*
 * Orders FontBean objects by name with String.compareTo, which is case-sensitive and compares
 * UTF-16 code units, so "Zeta" sorts before "alpha".
 */
package unnamed;

import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.ui.PaintingFontListView;

import java.util.Comparator;

public class FontComparator implements Comparator<FontBean> {
	final PaintingFontListView listView;

	public FontComparator(PaintingFontListView listView) {
		this.listView = listView;
	}

	@Override // java.util.Comparator
	public int compare(FontBean font1, FontBean font2) {
		return font1.name.compareTo(font2.name);
	}
}
