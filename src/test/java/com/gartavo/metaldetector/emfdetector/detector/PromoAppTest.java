/*
 * Exercises the promo app model on its own: parcelling, equality, link and installed checks, and
 * the intents and analytics events its click handlers produce. Intents are read back from the
 * shadow of the context they were started on. The analytics client keeps every logged event name
 * and parameter bundle in lists, so the last element is the event just logged. Only the package
 * name and short URL are set unless a test needs more, because those two fields decide equality
 * and which link a click opens.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;

import com.google.firebase.analytics.Analytics;

import com.quanefen.ads.model.PromoApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promo app model: parcel, equality, store links and analytics events (job 11). */
@RunWith(RobolectricTestRunner.class)
public class PromoAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        AppStart.close();
    }

    /**
     * Sets only the two fields that drive equality and click targets; all others keep their
     * defaults.
     */
    private static PromoApp promo(String packageName, String shortUrl) {
        PromoApp promo = new PromoApp();
        promo.setPackageName(packageName);
        promo.setShortUrl(shortUrl);
        return promo;
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        PromoApp promo = promo("com.example.compass", "https://example.com/c");
        promo.setDocumentId("doc");
        promo.setName("Compass");
        promo.setIconUrl("https://example.com/icon.png");
        promo.setRating(4.5f);
        promo.setAccountName("Example");
        promo.setAccountID("123");
        promo.setDesc("A compass");
        promo.setCategory("tools");
        promo.setStartPromo(true);
        promo.setCornerPromo(true);

        Parcel parcel = Parcel.obtain();
        promo.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading; otherwise createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        PromoApp copy = PromoApp.CREATOR.createFromParcel(parcel);
        // toString is compared rather than equals, because equals looks only at package name and
        // short URL and would not notice a lost field.
        assertEquals(promo.toString(), copy.toString());
    }

    @Test
    public void equalityAndHashFollowThePackageNameThenTheShortUrl() {
        // With a package name present, equality and hash use it alone, so different short URLs
        // still compare equal.
        assertEquals(promo("a", "x"), promo("a", "y"));
        assertEquals(promo("a", "x").hashCode(), promo("a", "y").hashCode());
        assertNotEquals(promo("a", "x"), promo("b", "x"));
        // With no package name, the short URL decides equality and hash.
        assertEquals(promo(null, "x"), promo(null, "x"));
        assertEquals(promo(null, "x").hashCode(), promo(null, "x").hashCode());
        assertNotEquals(promo(null, "x"), promo(null, "y"));
        // With neither field set, two separate objects are unequal, while an object still equals
        // itself.
        PromoApp neither = promo(null, null);
        assertNotEquals(neither, promo(null, null));
        assertEquals(neither, neither);
    }

    @Test
    public void appLinkAndInstalledState() {
        // A link exists when either the package name or the short URL is set.
        assertTrue(promo("a", null).hasAppLink());
        assertTrue(promo(null, "x").hasAppLink());
        assertFalse(promo(null, null).hasAppLink());

        assertTrue(promo("com.example.compass", null).isNotInstalled());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.compass";
        // Installing the package in the shadow package manager turns the same model's check from
        // not installed to installed.
        shadowOf(app.getPackageManager()).installPackage(installed);
        assertTrue(promo("com.example.compass", null).isInstalled());
    }

    @Test
    public void clickOpensTheShortUrlOrTheStorePageAndIsRecorded() throws Exception {
        Activity activity = AppStart.launch();
        // A short URL wins over the package name: the started intent carries the short URL itself.
        promo("com.example.compass", "https://example.com/c").onClick(activity);
        assertEquals("https://example.com/c", shadowOf(activity).getNextStartedActivity().getDataString());

        // Without a short URL, the click opens a view intent for the store details page of the
        // package. That page carries a referrer holding this app's package name.
        promo("com.example.compass", null).onClick(app);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.compass"
                + "&referrer=utm_source%3Dinternalmarketing%26utm_medium%3D" + app.getPackageName(), store.getDataString());

        // The store click logs an internal_referring event whose referee parameter is the promoted
        // package.
        Analytics.Client analytics = Analytics.instance.client;
        assertEquals("internal_referring", analytics.eventNames.get(analytics.eventNames.size() - 1));
        assertEquals("com.example.compass", analytics.eventParams.get(analytics.eventParams.size() - 1).getString("referee"));
    }

    @Test
    public void accountClickSearchesThePublishersAppsAndIsRecorded() {
        PromoApp promo = promo("com.example.compass", null);
        promo.setAccountID("Example Apps");
        promo.setAccountName("Example");
        // onAccountClick takes no context, and its intent is read from the application's shadow.
        // The account ID goes into the search query as given, and the event records the account
        // name and this app's package as the click source.
        promo.onAccountClick();
        assertEquals("market://search?q=pub:Example Apps", shadowOf(app).getNextStartedActivity().getDataString());

        Analytics.Client analytics = Analytics.instance.client;
        assertEquals("ACCOUNT_CLICK", analytics.eventNames.get(analytics.eventNames.size() - 1));
        assertEquals("Example", analytics.eventParams.get(analytics.eventParams.size() - 1).getString("ACCOUNT_NAME"));
        assertEquals(app.getPackageName(),
                analytics.eventParams.get(analytics.eventParams.size() - 1).getString("CLICK_SOURCE"));
    }

    @Test
    public void accountClickWithoutAStoreAppOpensTheSearchOnTheWeb() {
        // checkActivities(true) makes starting an intent that no activity resolves throw, so the
        // market search fails. The handler must then fall back to the web search, the only intent
        // given a resolving browser here.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Apps"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        PromoApp promo = promo("com.example.compass", null);
        promo.setAccountID("Example Apps");
        promo.onAccountClick();
        assertEquals(web.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
