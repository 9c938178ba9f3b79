package app.notify;

/**
 * isFastClick returns true only when at least 1000 ms have passed since the previous call; the
 * very first call always passes.
 */
public class ClickThrottle {

    public static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = false;
        if ((currentTime - lastClickTime) >= 1000) {
            flag = true;
        }
        // The timestamp updates on every call, even rejected ones, so steady taps under a second
        // apart keep returning false.
        lastClickTime = currentTime;
        return flag;
    }

    /** Same as {@link #isFastClick()}: true when the tap may go through. */
    public static boolean canClick() {
        return isFastClick();
    }

    /** Same as {@link #isFastClick()}: true when the tap may go through. */
    public static boolean isAllowed() {
        return isFastClick();
    }
}
