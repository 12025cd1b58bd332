/*
 * A gallery image that Android can pass between screens as a Parcelable. CREATOR rebuilds it from
 * a Parcel, and writeToParcel writes it back in the same field order.
 */
package io.zenderen.zenderen.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gallery image; passed to the detail screen as the "gallery" argument.
 */
public class GalleryItem implements Parcelable {
    public int id;
    public int itemNo;
    public String imageUrl = "";
    public String category = "";
    public boolean downloadable;

    public static final Creator<GalleryItem> CREATOR = new Creator<GalleryItem>() {
        @Override
        public GalleryItem createFromParcel(Parcel in) {
            return new GalleryItem(in);
        }

        @Override
        public GalleryItem[] newArray(int size) {
            return new GalleryItem[size];
        }
    };

    public GalleryItem() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (id, itemNo, imageUrl,
     * category, downloadable), since a Parcel holds no field names.
     */
    protected GalleryItem(Parcel in) {
        id = in.readInt();
        itemNo = in.readInt();
        imageUrl = in.readString();
        category = in.readString();
        // The boolean travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        downloadable = in.readByte() != 0;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(itemNo);
        dest.writeString(imageUrl);
        dest.writeString(category);
        dest.writeByte((byte) (downloadable ? 1 : 0));
    }
}
