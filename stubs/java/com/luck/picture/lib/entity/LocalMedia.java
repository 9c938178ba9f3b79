// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) LocalMedia: one picked
// media item (path, real path, compressed path, mime type), Parcelable.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    private String realPath;
    private String compressPath;
    private boolean compressed;
    private String mimeType;

    public LocalMedia() {
    }

    /** A picked file: path and real path are the file, type from its name. */
    public LocalMedia(String file) {
        path = file;
        realPath = file;
        String lower = file.toLowerCase();
        mimeType = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".mp3") || lower.endsWith(".amr") ? "audio/mpeg"
                : lower.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        realPath = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        mimeType = in.readString();
    }

    /** Compressed path. */
    public String getCompressPath() {
        return compressPath;
    }

    /** Sets the path. */
    public void setPath(String path) {
        this.path = path;
    }

    /** Mime type. */
    public String getMimeType() {
        return mimeType;
    }

    /** Sets the real (file system) path. */
    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /** Path. */
    public String getPath() {
        return path;
    }

    /** Real (file system) path. */
    public String getRealPath() {
        return realPath;
    }

    /** Whether it was compressed. */
    public boolean isCompressed() {
        return compressed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeString(mimeType);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
