/*
 * Shows a PDF from the URL in the launching intent's "url" extra and titles the screen from its
 * "title" extra. onCreate sets the layout and stores the PDFView in the public field. It then
 * passes the URL to loadPdf, which hands it to a PdfLoadTask along with this activity. The three
 * listener callbacks here only write a log line.
 */
package com.midetro.android.library.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import com.midetro.android.roadtrans.driver.R;
import shared.core.base.library.task.PdfLoadTask;
import app.api.request.TitleBarHelper;

import java.io.InputStream;

public class ViewPdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    public PDFView pdfView;

    @Override
    public void loadComplete(int nbPages) {
        Log.e("pdfpdfpdf","loadComplete");
    }

    /**
     * Each call starts a new PdfLoadTask with a fresh one-element InputStream array, a slot the
     * task receives. The array is local, so the activity keeps no reference to it once this method
     * returns.
     */
    public final void loadPdf(String pdfUrl) {
        InputStream [] pdfInput=new InputStream[1];
        PdfLoadTask pdfLoadTask=new PdfLoadTask(this,pdfInput,pdfUrl);
        pdfLoadTask.execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);

        String title=getIntent().getStringExtra("title");
        String urlPath=getIntent().getStringExtra("url");
        // An empty title extra is swapped for a fixed default title before it reaches the title
        // bar.
        if (title.isEmpty())title="示例平台协议";

        TitleBarHelper.setTitle(this,title);
        // pdfView is looked up before loadPdf starts the task that receives this activity.
        pdfView=findViewById(R.id.activity_view_pdf_webview);
        loadPdf(urlPath);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        Log.e("pdfpdfpdf","changed");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("pdfpdfpdf","onPageError");
    }
}
