// Stand-in for yzq zxinglibrary's ZxingConfig (jitpack only, not served): scanner options passed to
// CaptureActivity as the "zxingConfig" extra.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Scanner options (beep, vibration, album button, flash light button, bar codes, full-screen scan,
 * bottom bar); the manual-entry CaptureActivity stand-in has no use for them.
 */
public class ZxingConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean[] options = new boolean[7];

    public void setPlayBeep(boolean value) {
        options[0] = value;
    }

    public void setShake(boolean value) {
        options[1] = value;
    }

    public void setShowAlbum(boolean value) {
        options[2] = value;
    }

    public void setShowFlashLight(boolean value) {
        options[3] = value;
    }

    public void setDecodeBarCode(boolean value) {
        options[4] = value;
    }

    public void setFullScreenScan(boolean value) {
        options[5] = value;
    }

    public void setShowbottomLayout(boolean value) {
        options[6] = value;
    }
}
