/*
 * Lets the user pick pictures in a PicSelector fragment configured from intent extras, and passes
 * the result to other screens through the static caches TextListCache and FileCache. Confirming
 * with a selection stores the chosen paths in TextListCache, compresses the pictures and stores
 * the compressed files in FileCache before finishing; if compression fails, the original files are
 * stored instead. Confirming with nothing selected empties both caches and finishes. When the
 * window first gains focus, paths already in TextListCache are loaded back into the selector, so
 * reopening shows the earlier selection.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.popup.FileCache;
import app.popup.TextListCache;
import app.notify.ImageCompressor;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPictureForAllActivity extends AppCompatActivity {
    public PicSelector picSelector;
    /**
     * One-shot flag, so cached paths are loaded into the selector only on the first focus change.
     */
    public boolean pendingPictureLoad = true;
    public int selectionMode = 0;
    public int maxSelectNum = 0;
    public int spanCount = 0;
    public  String title ="";
    public final void initTitleBar() {
        ToolbarHelper.setupToolbar(this, title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture_for_all);

        // Missing extras fall back to 2, 6 and 4.
        selectionMode = getIntent().getIntExtra("mSelectionMode", 2);
        maxSelectNum = getIntent().getIntExtra("mMaxSelectNum", 6);
        spanCount = getIntent().getIntExtra("mSpanCount", 4);
        title = getIntent().getStringExtra("title");
        initTitleBar();
        // On a fresh start the fragment is created and added under the tag "picture"; after
        // recreation the fragment manager restores it, and it is found again by that tag.
        if (savedInstanceState == null) {
            picSelector = new PicSelector().newInstance(
                    selectionMode,
                    maxSelectNum,
                    0,
                    spanCount);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_edit_picture_selector_fragment, picSelector, "picture")
                    .show(picSelector)
                    .commit();


        } else {
            picSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.confirm_select) {
            if (picSelector.getSelectedRealPaths().size() > 0) {
                List<String> pictures = picSelector.getSelectedRealPaths();
                //复制一个全新的文本列表
                TextListCache.clearNames();
                TextListCache.getNames().addAll(pictures);
                //压缩图片文件
                FileCache.clearFiles();
                ProgressHelper.showProgress(this, "压缩图片中...");

                ImageCompressor.compressAll(new ImageCompressor.CompressCallback() {
                   @Override
                    public void onError(Throwable e) {
                        ProgressHelper.setBusy(false);
                        ToastUtils.showLong("压缩图片出错");

                       // Compression failed, so the original picture files are stored in place of
                       // compressed copies.
                       FileCache.clearFiles();
                       List<String> pictureList = picSelector.getSelectedRealPaths();
                       for (String fileName : pictureList) {
                           File file = new File(fileName);
                           FileCache.getFiles().add(file);
                       }
                       SelectPictureForAllActivity.this.finish();
                    }

                   @Override
                    public void onSuccess(List<File> fileList) {
                        ProgressHelper.setBusy(false);
                        // The compressed files go into the file cache, which was emptied before
                        // compression started.
                        FileCache.getFiles().addAll(fileList);
                        SelectPictureForAllActivity.this.finish();
                    }
                },new ArrayList<>(),pictures);
            } else {
                //清空缓存的图片列表
                TextListCache.clearNames();
                FileCache.clearFiles();
                finish();
            }
        }

        // Every item, including the confirm item, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (pendingPictureLoad) {
            pendingPictureLoad = false;
            // Only a non-empty cache is pushed into the selector.
            if (TextListCache.getNames().size() > 0) {
                //加载已存在的缓存文件
                picSelector.setPictures(TextListCache.getNames());
            }
        }
    }

}
