// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) LocalMedia, under its shortened name:
// one picked media item (path, real path, compressed path, mime type), Parcelable.
package f.l.a.a.f1;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {

    private String path;
    private String realPath;
    private String compressPath;
    private boolean compressed;
    private String mimeType;

    public a_2() {
    }

    /** A picked file: path and real path are the file, type from its name. */
    public a_2(String file) {
        path = file;
        realPath = file;
        String lower = file.toLowerCase();
        mimeType = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".mp3") || lower.endsWith(".amr") ? "audio/mpeg"
                : lower.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    protected a_2(Parcel in) {
        path = in.readString();
        realPath = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        mimeType = in.readString();
    }

    /** Compressed path. */
    public String d() {
        return compressPath;
    }

    /** Sets the path. */
    public void g(String path) {
        this.path = path;
    }

    /** Mime type. */
    public String h() {
        return mimeType;
    }

    /** Sets the real (file system) path. */
    public void h(String realPath) {
        this.realPath = realPath;
    }

    /** Path. */
    public String l() {
        return path;
    }

    /** Real (file system) path. */
    public String n() {
        return realPath;
    }

    /** Whether it was compressed. */
    public boolean q() {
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

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
