/*
 * Finds a writable folder for model resources and copies bundled asset files into it. getModelDir
 * picks the folder through ensureDir. copyAsset then writes asset bytes to a destination path,
 * replacing an existing file only when asked.
 */
package com.cyleto.aistereo.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ModelInstaller {
    public static String getModelDir(Context context) {
        // 保存到 /sdcard/baiduTTS
        String dir = Environment.getExternalStorageDirectory().toString() + "/baiduTTS";
        // A fixed folder under the external storage root is tried first. The app-specific external
        // files folder is used only if that one can neither be found nor created, and failing both
        // throws a RuntimeException.
        if (!ensureDir(dir)) {
            // 失败再保存到私有文件下
            dir = context.getExternalFilesDir("baiduTTS").getAbsolutePath();
            if (!ensureDir(dir)) {
                throw new RuntimeException("create model resources dir failed :" + dir);
            }
        }
        return dir;
    }

    public static void copyAsset(AssetManager assets, String file, String dst, boolean isCover) throws IOException {
        File outFile = new File(dst);
        // This amounts to isCover or a missing destination, so an existing file is kept unless
        // overwriting is requested.
        if(isCover || (!isCover && !outFile.exists())){
            InputStream input = null;
            FileOutputStream output = null;
            try {
                input = assets.open(file);
                output = new FileOutputStream(dst);
                int available = 1024;
                byte[] buffer = new byte[1024];
                // The loop ends when read returns -1 at end of stream; each chunk of up to 1024
                // bytes is written with its actual length.
                while (available >= 0) {
                    available = input.read(buffer, 0, buffer.length);
                    if (available < 0) {
                        break;
                    }
                    output.write(buffer, 0, available);
                }
            } finally {
                // The nested finally blocks make sure the input stream is closed even when closing
                // the output throws.
                try {
                    if (output != null) {
                        output.close();
                    }
                } finally {
                    if (input != null) {
                        input.close();
                    }
                }
            }
        }
    }

    public static boolean ensureDir(String path) {
        boolean r = true;
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders; an existing path returns true without
            // any check.
            r = file.mkdirs();
        }
        return r;
    }
}
