/*
 * Robolectric checks of the app shell: the launcher screen and its menu texts, and the
 * data-binding mapper for every registered layout and for badly tagged roots. They also check the
 * night mode that the app sets from the saved theme setting when it is created.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Ends the launch and unregisters the ad manager, so the next check starts from a fresh app.
     */
    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void startShowsTheMainMenu() throws Exception {
        Activity activity = AppStart.launch();

        assertTrue(activity instanceof DashboardActivity);
        // The navigation host starts on the selection destination.
        assertEquals(R.id.selectionFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("EMF Detector", ((TextView) activity.findViewById(R.id.radiationDetector_id)).getText().toString());
        assertEquals("Lux Meter", ((TextView) activity.findViewById(R.id.luxDetector_id)).getText().toString());
        assertEquals("How it works", ((TextView) activity.findViewById(R.id.buttonHowItWorks)).getText().toString());
    }

    @Test
    public void everyRegisteredLayoutBindsAndAnUntaggedRootIsRefused() throws Exception {
        Activity activity = AppStart.launch();
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        // Fifteen layouts are registered; each must inflate to a non-null binding, and a failure
        // is reported under the layout's resource name.
        assertEquals(15, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layouts.keyAt(i), null, false);
            assertNotNull(activity.getResources().getResourceName(layouts.keyAt(i)), binding);
        }

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A root without a layout tag is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(activity), R.layout.fragment_faq));
        View wronglyTagged = new View(activity);
        wronglyTagged.setTag("layout/fragment_lux_0");
        // A tag that names another layout is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wronglyTagged, R.layout.fragment_faq));
        // A layout the mapper doesn't know gives null instead of an error.
        assertNull(mapper.getDataBinder(null, wronglyTagged, R.layout.native_ad_layout));
    }

    @Test
    public void nightModeFollowsTheSavedSetting() {
        // commit writes synchronously, so the value is saved before onCreate reads it.
        AppSettings.preferences.edit().putBoolean("theme_switch", true).commit();
        // The old manager's observer is removed before onCreate runs again on the same
        // application.
        AppStart.close();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppSettings.preferences.edit().putBoolean("theme_switch", false).commit();
        AppStart.close();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
