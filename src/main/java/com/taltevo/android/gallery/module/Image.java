package com.taltevo.android.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture handed between screens: where to show it from ({@link #urlPath}: a web address or a
 * local path), its original uri, name, position in a list and whether it is uploaded compressed.
 */
public class Image implements Parcelable {

    /** A web address or a local file path. */
    public String urlPath;
    /** Where the picture came from (a local uri), if known. */
    public String uri;
    public String fileName;
    public int index;
    /** False for a picture picked as "original": it is uploaded as it is. */
    public boolean needCompress = true;

    public Image() {
    }

    public Image(String urlPath) {
        this.urlPath = urlPath;
    }

    public Image(String uri, String urlPath) {
        this.uri = uri;
        this.urlPath = urlPath;
    }

    protected Image(Parcel in) {
        urlPath = in.readString();
        uri = in.readString();
        fileName = in.readString();
        index = in.readInt();
        needCompress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlPath);
        dest.writeString(uri);
        dest.writeString(fileName);
        dest.writeInt(index);
        dest.writeByte((byte) (needCompress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
