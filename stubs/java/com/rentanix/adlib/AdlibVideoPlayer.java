// Stand-in for the adlib ad SDK: video ad player activity.
package com.rentanix.adlib;

import android.app.Activity;

public class AdlibVideoPlayer extends Activity {
}
