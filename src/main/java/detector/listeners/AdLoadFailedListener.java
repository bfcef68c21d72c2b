package detector.listeners;

import android.util.Log;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;

import java.util.Locale;

public class AdLoadFailedListener extends y4.AdEventListener {
    public AdLoadFailedListener(SelectionFragment selectionFragment) {
    }

    @Override
    public void onFailedToLoad(y4.AdLoadError loadAdError) {
        String error =
                String.format(
                        Locale.getDefault(),
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain,
                        loadAdError.code,
                        loadAdError.message);
        Log.e("ërror", " " + "Error we got in backPress native Ad : " + error);
    }
}
