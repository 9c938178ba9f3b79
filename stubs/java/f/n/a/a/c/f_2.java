// Stand-in for AndroidPdfViewer's OnPageChangeListener under the shortened names of a minified build
// (a(int, int) = onPageChanged); bridges to the served com.github.mhiew:android-pdf-viewer listener.
package f.n.a.a.c;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Called when the shown page changes.
 */
public interface f_2 extends OnPageChangeListener {

    void a(int page, int pageCount);

    @Override
    default void onPageChanged(int page, int pageCount) {
        a(page, pageCount);
    }
}
