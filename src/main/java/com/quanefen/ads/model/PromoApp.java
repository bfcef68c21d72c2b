/*
 * Holds one promoted app's data, carries it between components as a Parcel, and opens its store
 * page, link or publisher search when tapped. Fields are read and written through plain getters
 * and setters. documentId and the helper methods are marked to be skipped by Firestore mapping and
 * Room. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Equality and hashing use packageName first and then shortUrl, so a hash set keeps one entry per
 * store identity.
 */
package com.quanefen.ads.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.room.Ignore;

import com.google.firebase.analytics.Analytics;
import com.google.firebase.firestore.Exclude;

import app.AppContext;

import logging.Logger;

@Keep
public class PromoApp implements Parcelable {

    /**
     * Defaults to empty rather than null and is excluded from Firestore mapping and Room. It
     * therefore moves only through its setter and the Parcel.
     */
    @Exclude
    @Ignore
    private String documentId = "";
    private String name;
    private String iconUrl;
    private float rating;
    private String accountName;
    private String accountID;
    private String packageName;
    private String shortUrl;
    private String desc;
    private String category;
    private boolean startPromo;
    private boolean navPromo;
    private boolean cornerPromo;
    private boolean customPromo;

    /**
     * Firestore class mapping needs a public no-argument constructor, and the setters then fill
     * the fields.
     */
    public PromoApp() {
    }

    /**
     * Reads three strings, one float, six strings and four bytes, mirroring writeToParcel. Adding
     * or reordering a field must change both methods identically, or every later field is misread.
     */
    public PromoApp(Parcel in) {
        documentId = in.readString();
        name = in.readString();
        iconUrl = in.readString();
        rating = in.readFloat();
        accountName = in.readString();
        accountID = in.readString();
        packageName = in.readString();
        shortUrl = in.readString();
        desc = in.readString();
        category = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        startPromo = in.readByte() != 0;
        navPromo = in.readByte() != 0;
        cornerPromo = in.readByte() != 0;
        customPromo = in.readByte() != 0;
    }

    @Keep
    public static final Creator<PromoApp> CREATOR = new Creator<PromoApp>() {
        @Override
        public PromoApp createFromParcel(Parcel in) {
            return new PromoApp(in);
        }

        @Override
        public PromoApp[] newArray(int size) {
            return new PromoApp[size];
        }
    };

    /* Field Setters and Getters */

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Excluding the getter as well keeps documentId from being written back as a document field.
     */
    @Exclude
    @Ignore
    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public boolean isStartPromo() {
        return startPromo;
    }

    public void setStartPromo(boolean startPromo) {
        this.startPromo = startPromo;
    }

    public boolean isNavPromo() {
        return navPromo;
    }

    public void setNavPromo(boolean navPromo) {
        this.navPromo = navPromo;
    }

    public boolean isCornerPromo() {
        return cornerPromo;
    }

    public void setCornerPromo(boolean cornerPromo) {
        this.cornerPromo = cornerPromo;
    }

    public boolean isCustomPromo() {
        return customPromo;
    }

    public void setCustomPromo(boolean customPromo) {
        this.customPromo = customPromo;
    }

    /**
     * This method determines if the promo app has a complete shortUrl or packageName for launching to the PLAY Store.
     * *
     *
     * @return a boolean flag representing whether the promo app has a complete app link or not.
     */
    @Exclude
    @Ignore
    public boolean hasAppLink() {
        // Only null is tested, so an empty packageName or shortUrl still counts as a link. A promo
        // with only shortUrl returns true; with neither, false.
        if (packageName != null) return true;
        return shortUrl != null;
    }

    /**
     * This method determines if the promo app is already installed or not.
     * It uses the 'packageName' of the promo app.
     * *
     *
     * @return a boolean flag representing whether the promo app is installed or not.
     */
    @Exclude
    @Ignore
    public boolean isInstalled() {
        boolean installed = false;
        try {
            // Asks the package manager of the app-wide instance. A missing package throws
            // NameNotFoundException, which is the only way this returns false.
            AppContext.companion.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.instance.log("App not installed");
        }
        return installed;
    }

    @Exclude
    @Ignore
    public boolean isNotInstalled() {
        return !this.isInstalled();
    }

    /**
     * This method returns a string representative of the rating of the promo app including a representative star.
     * *
     *
     * @return a string including the rating of the promo app and a star.
     */
    @Exclude
    @Ignore
    public String getRatingAsTextWithStar() {
        // String concatenation of a float, so a rating of 4.5 gives "4.5 ★" and 4 gives "4.0 ★".
        return rating + " ★";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of the Parcel constructor; keep the two in step.
        dest.writeString(documentId);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeFloat(rating);
        dest.writeString(accountName);
        dest.writeString(accountID);
        dest.writeString(packageName);
        dest.writeString(shortUrl);
        dest.writeString(desc);
        dest.writeString(category);
        // Each boolean is written as 1 or 0 so the reader's nonzero test restores it.
        dest.writeByte((byte) (startPromo ? 1 : 0));
        dest.writeByte((byte) (navPromo ? 1 : 0));
        dest.writeByte((byte) (cornerPromo ? 1 : 0));
        dest.writeByte((byte) (customPromo ? 1 : 0));
    }

    @Override
    public String toString() {
        return "PromoApp{" +
                "documentId='" + documentId + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", rating=" + rating +
                ", accountName='" + accountName + '\'' +
                ", accountID='" + accountID + '\'' +
                ", packageName='" + packageName + '\'' +
                ", shortUrl='" + shortUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", category='" + category + '\'' +
                ", startPromo=" + startPromo +
                ", navPromo=" + navPromo +
                ", cornerPromo=" + cornerPromo +
                ", customPromo=" + customPromo +
                '}';
    }

    public void onAccountClick() {
        // A static application context rather than an activity is used, which is why both intents
        // need FLAG_ACTIVITY_NEW_TASK to start.
        Context mContext = AppContext.context;
        String accountID = this.accountID;

        try {
            // Tries the store app scheme first, searching by this app's publisher accountID.
            mContext.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + accountID)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException anfe) {
            // Without a store app, the same search opens as a web page.
            mContext.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + accountID)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Logged after the launch attempt, recording the publisher name and this app's own package
        // as the click source.
        Bundle bundle = new Bundle();
        bundle.putString("ACCOUNT_NAME", this.accountName);
        bundle.putString("CLICK_SOURCE", AppContext.context.getPackageName());
        Analytics.instance.client.logEvent(null, "ACCOUNT_CLICK", bundle, false, true, null);
    }

    public void onClick(Context context) {
        String website = this.shortUrl;
        // shortUrl takes priority over packageName. With a null context nothing opens, but the
        // analytics event below is still logged.
        if (context != null && website != null) {
            try {
                // Any failure to open shortUrl is swallowed, and no store fallback is tried.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
            } catch (Exception e) {
                // A link that cannot be opened is ignored.
            }
        } else if (context != null) {
            // Reached only when shortUrl is null. The web store page is tried first, and the
            // market scheme only if no activity handles it.
            String appPackageName = this.packageName;
            try {
                String appName = context.getPackageName();
                // For target com.example.game opened from com.example.host, the referrer decodes
                // to utm_source=internalmarketing&utm_medium=com.example.host.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName + "&referrer=utm_source%3Dinternalmarketing%26utm_medium%3D" + appName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        Bundle bundle = new Bundle();
        // Logged whichever branch ran, keyed by packageName, which is null for shortUrl-only apps.
        bundle.putString("referee", this.packageName);
        Analytics.instance.client.logEvent(null, "internal_referring", bundle, false, true, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check uses getClass, so a subclass instance never equals a plain PromoApp.
        if (o == null || getClass() != o.getClass()) return false;

        PromoApp promoApp = (PromoApp) o;
        // packageName decides when present, and the other object's shortUrl is then not compared.
        // Without it, the other must lack one too and have the same shortUrl. An object with
        // neither equals only itself.
        if (this.packageName != null) {
            return this.packageName.equals(promoApp.packageName);
        } else if (this.shortUrl != null) {
            return promoApp.packageName == null && this.shortUrl.equals(promoApp.shortUrl);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: objects equal by packageName share its hash, shortUrl-only objects hash
        // by shortUrl, and objects with neither fall back to identity hashing, matching their
        // identity-only equality.
        if (this.packageName != null) {
            return this.packageName.hashCode();
        } else if (this.shortUrl != null) {
            return this.shortUrl.hashCode();
        } else {
            return super.hashCode();
        }
    }
}
