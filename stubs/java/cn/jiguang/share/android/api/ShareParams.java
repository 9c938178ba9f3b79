// Stand-in for the JShare SDK (vendor repository only): ShareParams, the content of a share.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * What to share: type (3 = web page), title, text, url and image.
 */
public class ShareParams {

    private int shareType;

    private String title;

    private String text;

    private String url;

    private String imagePath;

    private Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
