// Stand-in for AndroidPdfViewer's OnLoadCompleteListener under the shortened names of a minified build
// (a(int) = loadComplete); bridges to the served com.github.mhiew:android-pdf-viewer listener.
package f.n.a.a.c;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Called with the page count when a document has loaded.
 */
public interface d_2 extends OnLoadCompleteListener {

    void a(int nbPages);

    @Override
    default void loadComplete(int nbPages) {
        a(nbPages);
    }
}
