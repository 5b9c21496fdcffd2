// Stand-in for the adlib ad SDK: banner container; it holds no ads.
package com.rentanix.adlib;

import android.content.Context;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdlibAdViewContainer extends RelativeLayout {
    public String a;
    public List<SubAdlibAdViewCore> d = new ArrayList<SubAdlibAdViewCore>();
    public String e_2 = "";
    public WeakReference<SubAdlibAdViewCore> f;

    public AdlibAdViewContainer(Context context) {
        super(context);
    }
}
