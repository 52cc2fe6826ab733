/*
 * Copies two model files from the assets into the directory ModelInstaller gives and remembers
 * their absolute paths. The text model is shared, while the speech model is picked by speaker
 * name.
 */
package com.cyleto.aistereo.model;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The offline text and speech model files of one speaker, copied from the app's assets into the
 * model folder on first use.
 */
public class ModelFiles {
    private final String textModelFile;
    private final String speechModelFile;

    /**
     * The text model is copied first, so if the speech copy throws, the text file may already be
     * on disk.
     */
    public ModelFiles(Context context, String speaker) throws IOException {
        String dir = ModelInstaller.getModelDir(context);
        textModelFile = copy(context, dir, "bd_etts_text.dat");
        // The speaker is spliced into the name, so "F" gives bd_etts_speech_F.dat; the asset and
        // the target file share that name.
        speechModelFile = copy(context, dir, "bd_etts_speech_" + speaker + ".dat");
    }

    private static String copy(Context context, String dir, String name) throws IOException {
        String path = new File(dir, name).getAbsolutePath();
        ModelInstaller.copyAsset(context.getAssets(), name, path, false);
        return path;
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }
}
