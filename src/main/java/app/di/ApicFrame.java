/*
 * Holds one picture frame of tagged media metadata: a MIME type, an optional description, a
 * numeric picture type and the raw image bytes. It carries the frame across Android Parcels and
 * compares frames by value over all four fields.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApicFrame extends MetadataFrame {
    /**
     * Android reads this static CREATOR field to rebuild instances of a Parcelable class from a
     * Parcel.
     */
    public static final Parcelable.Creator<ApicFrame> CREATOR = new ApicFrameCreator();
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one order changes
     * without the other, every field after the change is read wrongly.
     */
    public ApicFrame(Parcel parcel) {
        super("APIC");
        this.mimeType = parcel.readString();
        this.description = parcel.readString();
        this.pictureType = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }

    /**
     * Frames built here differ only by MIME type and bytes, because description and picture type
     * are fixed.
     */
    public ApicFrame(String mimeType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = null;
        this.pictureType = 3;
        this.pictureData = pictureData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ApicFrame.class == obj.getClass()) {
            ApicFrame frame = (ApicFrame) obj;
            return this.pictureType == frame.pictureType && ObjectUtils.areEqual(this.mimeType, frame.mimeType) && ObjectUtils.areEqual(this.description, frame.description) && Arrays.equals(this.pictureData, frame.pictureData);
        }
        return false;
    }

    public final int hashCode() {
        // The hash chain starts from seed 17, since 527 = 17 * 31. With pictureType 3 and a null
        // mimeType and description, it reaches 16430 * 31 * 31 = 15789230 before the byte array's
        // hash is added.
        int i = (527 + this.pictureType) * 31;
        int descriptionHash = 0;
        int mimeTypeHash = this.mimeType != null ? this.mimeType.hashCode() : 0;
        if (this.description != null) {
            descriptionHash = this.description.hashCode();
        }
        return ((((i + mimeTypeHash) * 31) + descriptionHash) * 31) + Arrays.hashCode(this.pictureData);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.pictureType);
        parcel.writeByteArray(this.pictureData);
    }
}
