/*
 * Reads the activity that the app-open manager tracks and, if it can host a dialog, shows an alert
 * with the app's name, description and rating. The alert's install button hands that activity to
 * the app's onClick.
 */
package promo;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.gartavo.metaldetector.emfdetector.detector.R;
import com.quanefen.ads.dialogs.StartAppDialog;
import com.quanefen.ads.model.PromoApp;

import app.AppContext;

/** Shows the start promo app in a dialog on the activity in front; its button opens the app's page. */
public final class StartPromoCallback {
    public final StartAppDialog dialog;

    public StartPromoCallback(StartAppDialog dialog) {
        this.dialog = dialog;
    }

    public void show(PromoApp app) {
        Activity activity = AppContext.companion.getInstance().appOpenManager.currentActivity;
        // A dialog needs a live window, so nothing is shown when no activity is tracked or the
        // tracked one is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The rating goes on its own line: the description "A compass app" with rating 4.5 gives
        // "A compass app\n4.5 ★". The cancel button only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(app.getName())
                .setMessage(app.getDesc() + "\n" + app.getRatingAsTextWithStar())
                .setPositiveButton(R.string.promo_install, (d, which) -> app.onClick(activity))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
