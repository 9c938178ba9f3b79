// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureCropParameterStyle, under its
// shortened name: title bar, status bar and navigation bar colours, title colour, light status bar flag.
package f.l.a.a.n1;

public class a_2 {
    public int titleBarColor;
    public int statusBarColor;
    public int navBarColor;
    public int titleColor;
    public boolean lightStatusBar;

    public a_2(int titleBarColor, int statusBarColor, int navBarColor, int titleColor, boolean lightStatusBar) {
        this.titleBarColor = titleBarColor;
        this.statusBarColor = statusBarColor;
        this.navBarColor = navBarColor;
        this.titleColor = titleColor;
        this.lightStatusBar = lightStatusBar;
    }
}
