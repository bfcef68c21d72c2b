/*
 * Ad listener that only reacts to failed loads. It puts the error's domain, numeric code and
 * message into one string, using the device locale, and writes that string to the error log. Every
 * other ad event keeps the base AdListener behavior.
 */
package detector.listeners;

import android.util.Log;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

public class AdLoadFailedListener extends AdListener {
    public AdLoadFailedListener(SelectionFragment selectionFragment) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String error =
                String.format(
                        Locale.getDefault(),
                        "domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(),
                        loadAdError.getCode(),
                        loadAdError.getMessage());
        Log.e("ërror", " " + "Error we got in backPress native Ad : " + error);
    }
}
