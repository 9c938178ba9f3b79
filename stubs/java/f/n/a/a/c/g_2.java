// Stand-in for AndroidPdfViewer's OnPageErrorListener under the shortened names of a minified build
// (a(int, Throwable) = onPageError); bridges to the served com.github.mhiew:android-pdf-viewer listener.
package f.n.a.a.c;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

/**
 * Called when a page cannot be rendered.
 */
public interface g_2 extends OnPageErrorListener {

    void a(int page, Throwable t);

    @Override
    default void onPageError(int page, Throwable t) {
        a(page, t);
    }
}
