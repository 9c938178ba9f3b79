// Stand-in for yzq zxinglibrary's ZxingConfig (jitpack only, not served) under the shortened setter
// names of a minified build: scanner options passed to CaptureActivity as the "zxingConfig" extra.
package f.t.a.i;

import java.io.Serializable;

/**
 * Scanner options (beep, vibration, album button, flash light button, bar codes, full-screen scan,
 * bottom bar); the manual-entry CaptureActivity stand-in has no use for them.
 */
public class ZxingConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean[] options = new boolean[7];

    public void a(boolean value) {
        options[0] = value;
    }

    public void b(boolean value) {
        options[1] = value;
    }

    public void c(boolean value) {
        options[2] = value;
    }

    public void d(boolean value) {
        options[3] = value;
    }

    public void e(boolean value) {
        options[4] = value;
    }

    public void f(boolean value) {
        options[5] = value;
    }

    public void g(boolean value) {
        options[6] = value;
    }
}
