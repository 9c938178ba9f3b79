/*
 * Compresses images one at a time with the Luban library into a folder on external storage.
 * compressAll chains compress calls: it removes each path from the caller's list as that file
 * succeeds and gathers the results until the list is empty.
 */
package app.notify;

import android.os.Environment;
import android.util.Log;

import app.core.Global;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.List;

public class ImageCompressor {

    public static final String COMPRESS_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shop";

    public static void compress(String path, final OnCompressListener listener) {
        File file = new File(path);
        Log.e("Luban", "file " + file.getPath() + " " + (file.length()));

        //压缩文件生成在储存卡的shop路径下
        File sampleDir;
        sampleDir = new File(COMPRESS_DIR);
        if (!sampleDir.exists()) {
            sampleDir.mkdir();
        }
        // Files of 512 KB (524288 bytes) or less skip Luban and go straight back through onSuccess
        // on the calling thread. Larger ones compress asynchronously into COMPRESS_DIR, and Luban
        // leaves files under 100 KB as they are.
        if (file.length() > 512 * 1024) {
            Luban.Builder builder = Luban.with(Global.getContext());
            builder.load(file);
            builder.ignoreBy(100);
            builder.setTargetDir(COMPRESS_DIR);
            builder.setCompressListener(listener);
            builder.launch();
        } else {
            listener.onSuccess(file);
        }

    }

    /**
     * Needs a non-empty paths list, since get(0) throws on an empty one. Both lists are changed in
     * place, and the first error ends the chain.
     */
    public static void compressAll(final CompressCallback callback, final List<File> compressed, final List<String> paths) {
        ImageCompressor.compress(paths.get(0), new OnCompressListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                paths.remove(0);
                compressed.add(file);
                if (paths.size() == 0) {
                    callback.onSuccess(compressed);
                } else {
                    ImageCompressor.compressAll(callback, compressed, paths);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                callback.onError(e);
            }
        });
    }


    public interface CompressCallback{
        void onSuccess(List<File> compressedImages);
        void onError(Throwable e);
    }
}
