/*
 * Shows an agreement PDF whose title and address arrive as intent extras. The title falls back to
 * a default when it is missing or empty. Loading is handed to PdfLoadTask, which receives this
 * activity. The three PDF listener callbacks implemented here only write log lines.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import core.shared.app.driver.ui.screen.support.PdfLoadTask;

import java.io.InputStream;

/**
 * 协议文件浏览页面
 */
public class ViewPdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    //PDF展示控件
    public PDFView pdfView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // Null and "" both get the default, so an intent carrying title "" shows 示例应用平台协议.
        ToolbarHelper.setTitle(this,title == null || title.isEmpty()? "示例应用平台协议":title);

        pdfView = (PDFView) findViewById(R.id.activity_view_pdf_webview);

        // url is passed on exactly as read, so it is null when the extra is absent.
        loadPdf(url);

    }

    public final void loadPdf(String url) {
        // A one-slot array created empty, so its element starts as null. The task receives the
        // array itself, not a stream.
        InputStream[] inputs = new InputStream[1];
        new PdfLoadTask(ViewPdfActivity.this, inputs, url).execute();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Logs at error level under the tag "pdfpdfpdf"; nbPages is not used.
        Log.e("pdfpdfpdf","loadComplete");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Only a fixed message is logged; page and pageCount are not recorded.
        Log.e("pdfpdfpdf","changed");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Only the fixed message is logged; the failing page number and the throwable are dropped.
        Log.e("pdfpdfpdf","onPageError");
    }

}
