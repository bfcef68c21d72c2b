// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity that full-screen ads are shown in. */
public class AdActivity extends Activity {
}
