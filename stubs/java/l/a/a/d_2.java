// Stand-in for Luban's OnCompressListener (top.zibin:Luban, not served) under the shortened names of a
// minified build: a(File) = onSuccess.
package l.a.a;

import java.io.File;

/**
 * Progress of one compression, reported on the main thread.
 */
public interface d_2 {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
