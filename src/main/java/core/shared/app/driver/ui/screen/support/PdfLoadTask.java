/*
 * Fetches the PDF over HTTP on a background thread and keeps the opened stream in the array slot
 * shared with the activity. On the UI thread it hands the stream to the activity's PDF view, with
 * the activity as the load, page-change and page-error listener. A toast is shown only when the
 * slot is still null.
 */
package core.shared.app.driver.ui.screen.support;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.base.ViewPdfActivity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载协议 PDF 并在 ViewPdfActivity 的 PDFView 中显示。
 * The stream is kept in inputs[0], the slot the activity shares with this task.
 */
public class PdfLoadTask extends AsyncTask<Void, Void, InputStream> {

    private final ViewPdfActivity activity;
    /**
     * A one-element array owned by the activity; writing here lets the activity reach the stream
     * this task opens.
     */
    private final InputStream[] inputs;
    private final String url;

    public PdfLoadTask(ViewPdfActivity activity, InputStream[] inputs, String url) {
        this.activity = activity;
        this.inputs = inputs;
        this.url = url;
    }

    @Override
    protected InputStream doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only a 200 response is read; any other code disconnects and returns whatever
            // inputs[0] already holds.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputs[0] = new BufferedInputStream(connection.getInputStream());
            } else {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Network and URL errors are logged, not rethrown, so the result falls back to
            // inputs[0].
            Log.e("PdfLoadTask", "load " + url, e);
        }
        return inputs[0];
    }

    @Override
    protected void onPostExecute(InputStream input) {
        // A finishing activity gets nothing: no toast and no load into its view.
        if (activity.isFinishing()) {
            return;
        }
        if (input == null) {
            Toast.makeText(activity, "协议加载失败", Toast.LENGTH_LONG).show();
            return;
        }
        activity.pdfView.fromStream(input)
                .onLoad(activity)
                .onPageChange(activity)
                .onPageError(activity)
                .load();
    }
}
