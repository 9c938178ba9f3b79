package shared.core.base.library.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.midetro.android.roadtrans.driver.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a PDF from a URL off the main thread, keeps the stream in the given one-slot array and
 * shows it in the activity's PDF view. The activity's page listeners are attached when it
 * implements them.
 */
public class PdfLoadTask {

    public final Activity activity;
    public final InputStream[] holder;
    public final String url;

    public PdfLoadTask(Activity activity, InputStream[] holder, String url) {
        this.activity = activity;
        this.holder = holder;
        this.url = url;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buff = new byte[4096];
                        int n;
                        while ((n = in.read(buff)) != -1) {
                            out.write(buff, 0, n);
                        }
                    }
                    holder[0] = new ByteArrayInputStream(out.toByteArray());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show();
                        }
                    });
                } catch (Exception e) {
                    Log.e("PdfLoadTask", "load " + url, e);
                }
            }
        }).start();
    }

    public void show() {
        PDFView pdfView = activity.findViewById(R.id.activity_view_pdf_webview);
        if (pdfView == null || activity.isFinishing()) {
            return;
        }
        PDFView.Configurator configurator = pdfView.fromStream(holder[0]);
        if (activity instanceof OnLoadCompleteListener) {
            configurator.onLoad((OnLoadCompleteListener) activity);
        }
        if (activity instanceof OnPageChangeListener) {
            configurator.onPageChange((OnPageChangeListener) activity);
        }
        if (activity instanceof OnPageErrorListener) {
            configurator.onPageError((OnPageErrorListener) activity);
        }
        configurator.load();
    }
}
