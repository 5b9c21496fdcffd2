package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * getView returns container for a footer's cell, and getItem returns data.
 */
public class FooterInfo {
	public View view;

	private FooterInfo() {
	}

	// The argument is ignored; this only exposes the private constructor.
	public FooterInfo(FooterInfo footerInfo) {
		this();
	}

	public ViewGroup container;
	public Object data;
	public boolean selectable;
}
