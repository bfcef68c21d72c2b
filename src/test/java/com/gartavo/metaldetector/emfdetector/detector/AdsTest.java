/*
 * Robolectric checks of the ads layer against the real app. Each starts the app with
 * AppStart.launch, switches ads on and off through the shared adsEnabled value, and inspects the
 * banner, corner promo, app-open manager, lifecycle adapters and start promo dialog. Static state
 * outlives a single test: adsEnabled, the manager's process-lifecycle observer and the promo
 * cache. The cleanup after each test therefore turns ads back on and closes the launch.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import app.AppContext;

import com.google.android.gms.ads.AdView;
import com.quanefen.ads.dialogs.StartAppDialog;
import com.quanefen.ads.dialogs.StartAppDialog_LifecycleAdapter;
import com.quanefen.ads.managers.AppOpenManager;
import com.quanefen.ads.managers.AppOpenManager_LifecycleAdapter;
import com.quanefen.ads.model.PromoApp;
import com.quanefen.ads.views.AdaptiveBannerView;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import repository.PromoAppRepository;

/** The ads and promo library (job 11). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * adsEnabled is static, so a test that turned ads off would leave the next one without them.
     */
    @After
    public void close() {
        AppContext.adsEnabled.setValue(true);
        AppStart.close();
    }

    /**
     * The manager lives on the application that Robolectric made for the running test.
     */
    private static AppOpenManager manager() {
        return ((AppContext) RuntimeEnvironment.getApplication()).appOpenManager;
    }

    private static int bannerHeight(String qualifiers) {
        // The qualifiers set width, height and density; a banner built after this is sized against
        // them.
        RuntimeEnvironment.setQualifiers(qualifiers);
        AdaptiveBannerView banner = new AdaptiveBannerView(RuntimeEnvironment.getApplication(), null);
        AdaptiveBannerView.applyAdsEnabled(banner, true);
        // The placeholder's height in pixels, once the banner has sized it with ads on.
        return banner.binding.placeholder.getLayoutParams().height;
    }

    @Test
    public void bannerHeightFollowsTheAdaptiveSizeRule() {
        // At mdpi one dp is one pixel, so 411dp wide gives 64; the wider screens below give taller
        // banners.
        assertEquals(64, bannerHeight("w411dp-h823dp-mdpi"));
        assertEquals(87, bannerHeight("w700dp-h823dp-mdpi"));
        // A 700dp width would give 87, but 15% of a 400dp height is 60, and the smaller value
        // wins.
        assertEquals("at most 15% of the screen", 60, bannerHeight("w700dp-h400dp-mdpi"));
        assertEquals(77, bannerHeight("w600dp-h823dp-mdpi"));
        assertEquals(81, bannerHeight("w640dp-h823dp-mdpi"));
        assertEquals(68, bannerHeight("w500dp-h823dp-mdpi"));
        // 15% of 300dp is 45, which is raised to the 50dp floor.
        assertEquals("at least 50dp", 50, bannerHeight("w411dp-h300dp-mdpi"));
        // xhdpi has two pixels per dp, so the 64dp of the first case becomes 128 pixels.
        assertEquals("in pixels", 128, bannerHeight("w411dp-h823dp-xhdpi"));
    }

    @Test
    public void bannerIsBuiltWhileAdsAreEnabledAndDroppedWhenNot() throws Exception {
        Activity activity = AppStart.launch();
        // The analog meter screen hosts the banner; an idle follows each navigation click so the
        // fragment is in place.
        activity.findViewById(R.id.radiationDetector_id).performClick();
        MainMenuTest.idle();
        activity.findViewById(R.id.radiationAnalog_id).performClick();
        MainMenuTest.idle();
        AdaptiveBannerView banner = activity.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // Once loaded, the ad has replaced the placeholder as the only child.
        assertSame("the loaded banner took the placeholder's place", banner.adView, banner.getChildAt(0));

        // Turning ads off hides the banner with GONE, clears its children and drops the ad.
        AppContext.adsEnabled.setValue(false);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        assertNull(banner.adView);

        AppContext.adsEnabled.setValue(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Turning ads back on shows the placeholder at once; the ad takes its place only after the
        // main looper runs the load.
        assertSame(banner.binding.getRoot(), banner.getChildAt(0));
        MainMenuTest.idle();
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void cornerPromoShowsWhileAdsAreEnabled() throws Exception {
        Activity activity = AppStart.launch();
        View cornerPromo = activity.findViewById(R.id.cornerPromoView);
        assertEquals(View.VISIBLE, cornerPromo.getVisibility());
        AppContext.adsEnabled.setValue(false);
        // INVISIBLE rather than GONE, so the corner promo keeps its space in the layout.
        assertEquals(View.INVISIBLE, cornerPromo.getVisibility());
        AppContext.adsEnabled.setValue(true);
        assertEquals(View.VISIBLE, cornerPromo.getVisibility());
    }

    @Test
    public void appOpenAdLoadsAtStartAndShowsOnReturnToTheForeground() throws Exception {
        AppStart.launch();
        AppOpenManager manager = manager();
        assertNotNull(manager.appOpenAd);
        assertTrue(manager.isAdAvailable());

        // Idling for a second lets the process lifecycle's delayed stop arrive, so the restart
        // counts as a return to the foreground.
        AppStart.controller.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.controller.restart().resume();
        // Here the ad is shown and dismissed before resume returns.
        assertNull("shown and dismissed", manager.appOpenAd);
        assertFalse(AppOpenManager.adShowing);
        MainMenuTest.idle();
        assertNotNull("the next one loaded", manager.appOpenAd);
    }

    @Test
    public void appOpenAdIsValidForFourHoursAndSkipsExcludedActivities() throws Exception {
        Activity activity = AppStart.launch();
        AppOpenManager manager = manager();
        // 14400000 ms is four hours: an ad loaded one minute short of that is still valid, but one
        // loaded exactly four hours ago is not.
        manager.loadTime = new Date().getTime() - 14400000L + 60000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - 14400000L;
        assertFalse(manager.isAdAvailable());

        manager.loadTime = new Date().getTime();
        // Excluded by canonical class name; the front activity then gets no ad, and the loaded one
        // is kept.
        manager.addExcludedActivity(activity.getClass().getCanonicalName());
        Object ad = manager.appOpenAd;
        manager.onStart();
        assertSame("not shown over an excluded activity", ad, manager.appOpenAd);
    }

    @Test
    public void appOpenAdNeitherLoadsNorShowsWhileAdsAreDisabled() throws Exception {
        AppStart.launch();
        AppOpenManager manager = manager();
        Object ad = manager.appOpenAd;
        AppContext.adsEnabled.setValue(false);
        // Called directly, without a lifecycle event; with ads off the ad is kept.
        manager.onStart();
        assertSame(ad, manager.appOpenAd);

        manager.appOpenAd = null;
        // With ads off, even an explicit load leaves the slot empty after the looper idles.
        manager.loadAd();
        MainMenuTest.idle();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void lifecycleAdaptersDispatchOnlyTheirEventsOncePerLogger() throws Exception {
        AppStart.launch();
        AppOpenManager manager = manager();
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);

        // An onAny pass and an event the manager doesn't observe both leave the ad untouched.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(null, Lifecycle.Event.ON_RESUME, false, null);
        assertNotNull("ON_ANY and other events are not forwarded", manager.appOpenAd);

        MethodCallsLogger logger = new MethodCallsLogger();
        // The logger records which methods ran, so a second ON_START through the same logger is
        // skipped.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertNull("ON_START shows the ad", manager.appOpenAd);
        MainMenuTest.idle();
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertNotNull("the logger let onStart run only once", manager.appOpenAd);

        PromoAppRepository.database.save(promoApp());
        // The start dialog reacts to ON_RESUME but not ON_PAUSE, and shows the saved promo app.
        new StartAppDialog_LifecycleAdapter(StartAppDialog.INSTANCE).callMethods(null, Lifecycle.Event.ON_PAUSE, false, null);
        assertNull(ShadowDialog.getLatestDialog());
        new StartAppDialog_LifecycleAdapter(StartAppDialog.INSTANCE).callMethods(null, Lifecycle.Event.ON_RESUME, false, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static PromoApp promoApp() {
        PromoApp app = new PromoApp();
        app.setDocumentId("promo-1");
        app.setName("Compass");
        app.setDesc("A compass app");
        app.setRating(4.5f);
        app.setPackageName("com.example.compass");
        // Marked as the start promo, so it is the app that the start dialog picks up.
        app.setStartPromo(true);
        return app;
    }

    @Test
    public void cachedPromoAppIsShownOnResumeAndItsButtonOpensItsStorePage() throws Exception {
        Activity activity = AppStart.launch();
        assertNull("no dialog while the cache is empty", ShadowDialog.getLatestDialog());

        PromoAppRepository.database.save(promoApp());
        // Pausing and resuming is enough for the cached app to appear.
        AppStart.controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A compass app\n4.5 ★", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The install button opens the store page for the app's package, with a URL-encoded
        // referrer that names this app's package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainMenuTest.idle();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.compass&referrer=utm_source%3Dinternalmarketing%26utm_medium%3D"
                + activity.getPackageName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
