// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureCropParameterStyle: title bar,
// status bar and navigation bar colours, title colour, light status bar flag.
package com.luck.picture.lib.style;

public class PictureCropParameterStyle {
    public int titleBarColor;
    public int statusBarColor;
    public int navBarColor;
    public int titleColor;
    public boolean lightStatusBar;

    public PictureCropParameterStyle(int titleBarColor, int statusBarColor, int navBarColor, int titleColor, boolean lightStatusBar) {
        this.titleBarColor = titleBarColor;
        this.statusBarColor = statusBarColor;
        this.navBarColor = navBarColor;
        this.titleColor = titleColor;
        this.lightStatusBar = lightStatusBar;
    }
}
