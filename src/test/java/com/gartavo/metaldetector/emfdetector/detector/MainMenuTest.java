/*
 * Drives the launched app's start screen under Robolectric and checks where each menu button, the
 * drawer entries, the toolbar back button and the system back press lead. Every test starts from a
 * fresh launch with no interstitial cached. The main looper is paused, so each action that posts
 * work is followed by idle() before its result is asserted. Navigation is read from the
 * NavController's current destination id. The visible screen is reached through the nav host's
 * primary navigation fragment, and MeterTest and SettingsAndLuxTest reuse idle() and screen() the
 * same way.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import com.google.android.gms.ads.internal.NativeAdWrapper;

import detector.listeners.SelectionAdLoadedListener;

import o3.AdLoadHelper;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import settings.AppSettings;

/** The main menu, its drawer and exit dialog, the mode choice and the help screen (jobs 2, 3, 4, 7). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @After
    public void close() {
        // Runs after each test whether it passed or failed, pairing with the launch done in
        // start().
        AppStart.close();
    }

    private FragmentActivity activity;
    private NavController navController;

    @Before
    public void start() throws Exception {
        // The static interstitial is cleared first so the gate has nothing to show unless a test
        // loads one itself. A leftover ad would otherwise be consumed on the first gated click, as
        // the gate test shows happens to a loaded ad.
        AdLoadHelper.interstitialAd = null;
        activity = (FragmentActivity) AppStart.launch();
        // Looked up once per launch; every destination check and up() go through this controller.
        navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Runs every task queued on the paused main looper, so posted navigation, ad callbacks and
     * dialog work finish before the next assert. It is static so the other test classes can call
     * it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The nav host's child manager marks the current destination's fragment as primary, so this
     * returns the visible screen. It throws a NullPointerException if the activity has no fragment
     * in nav_host_fragment.
     */
    static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void up() {
        navController.navigateUp();
        idle();
    }

    private int destination() {
        return navController.getCurrentDestination().getId();
    }

    @Test
    public void menuOpensEachScreenAndToolbarBackReturns() {
        click(R.id.radiationDetector_id);
        assertEquals(R.id.actionRadionSelection, destination());
        up();

        click(R.id.luxDetector_id);
        assertEquals(R.id.actionLux, destination());
        up();

        // The FAQ is left through its toolbar button rather than up(), so the button's own handler
        // is exercised. It must land on the start screen.
        click(R.id.buttonHowItWorks);
        assertEquals(R.id.actionFaq, destination());
        // the FAQ's toolbar navigation button
        AppStart.navigationButton(activity.findViewById(R.id.toolbar)).performClick();
        idle();
        assertEquals(R.id.selectionFragment, destination());
    }

    @Test
    public void gateShowsALoadedInterstitialBeforeItsTargetAndLoadsTheNext() {
        AdLoadHelper.loadInterstitial(activity);
        idle();
        assertNotNull(AdLoadHelper.interstitialAd);

        // Clicked without idle(): the navigation and the use of the cached ad happen
        // synchronously. Loading the replacement is posted and only completes at the idle() below.
        activity.findViewById(R.id.luxDetector_id).performClick();
        assertEquals(R.id.actionLux, destination());
        assertNull("the shown interstitial is used up", AdLoadHelper.interstitialAd);
        idle();
        assertNotNull("the next one is loaded", AdLoadHelper.interstitialAd);
    }

    @Test
    public void modeChoiceOpensTheAnalogMeterAndTheDigitalMeterThroughTheGate() {
        click(R.id.radiationDetector_id);
        click(R.id.radiationAnalog_id);
        assertEquals(R.id.radiationFragment, destination());
        up();

        click(R.id.radiationDigital_id);
        assertEquals(R.id.digitalRadiationFragment, destination());
    }

    @Test
    public void burgerOpensTheDrawer() {
        click(R.id.toolbarBurgerImage);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.nav_view).getParent();
        // Advances the paused clock by one second so the drawer's open animation has time to run
        // before it is settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a frame: the drawer's slide moves on, then settles
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerThemeSwitchStoresAndAppliesTheMode() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        SwitchCompat themeSwitch = (SwitchCompat) navView.getMenu().findItem(R.id.nav_theme).getActionView();
        // setChecked fires the switch's change listener synchronously, so the stored flag and the
        // default night mode can be checked without idle().
        themeSwitch.setChecked(true);
        assertTrue(AppSettings.isDarkModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        themeSwitch.setChecked(false);
        assertFalse(AppSettings.isDarkModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void drawerSettingsEntryOpensTheSettings() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Triggers the menu item's selection handler directly, as a tap on the entry in the open
        // drawer would.
        navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        idle();
        assertEquals(R.id.settingFragment, destination());
    }

    @Test
    public void backShowsTheExitDialogWithANativeAdCancelClosesItYesQuits() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup slot = dialog.findViewById(R.id.dialogNativeLY);
        // Once the looper has run the ad load, the exit dialog's native ad slot must hold exactly
        // one NativeAdView.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);

        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Yes is clicked on the dialog reference taken before Cancel, not on a newly fetched one.
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdIsDroppedWhenTheActivityIsFinishing() {
        SelectionFragment fragment = (SelectionFragment) screen(activity);
        // The dialog is opened directly on the fragment and the activity is finished before any ad
        // arrives. The listener below therefore sees a finishing activity and must leave the slot
        // empty.
        fragment.showExitDialog();
        ViewGroup slot = fragment.exitDialog.findViewById(R.id.dialogNativeLY);
        activity.finish();
        idle();
        // Delivers a native ad by hand, as a load that completes after finish() would.
        new SelectionAdLoadedListener(fragment, 1).onNativeAdLoaded(new NativeAdWrapper());
        assertEquals(0, slot.getChildCount());
    }
}
