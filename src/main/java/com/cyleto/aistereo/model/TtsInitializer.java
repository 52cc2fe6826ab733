/*
 * Configures a speech synthesizer in mixed online and offline mode. It gathers voice parameters
 * and offline model file paths, sets credentials, authenticates, applies the parameters and starts
 * the engine. initialize is the entry point; the other methods are helpers it calls in that order.
 */
package com.cyleto.aistereo.model;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.orhanobut.logger.Logger;

public class TtsInitializer {
    /**
     * Shared by auth and initTts so both use the same mode.
     */
    protected static TtsMode ttsMode = TtsMode.MIX;
    protected static String offlineSpeaker = "F";

    /**
     * Returns null instead of throwing when the model files cannot be prepared, after printing the
     * stack trace.
     */
    protected static ModelFiles createModelFiles(Context context, String speaker) {
        ModelFiles modelFiles = null;
        try {
            modelFiles = new ModelFiles(context, speaker);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return modelFiles;
    }

    protected static Map<String, String> buildParams(Context  context){
        Map<String, String> params = new HashMap<>();
        //设置在线发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        //设置合成文本的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
        //设置合成正文的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        //设置合成的音调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        // Uses the key's own constant as its value.
        params.put(SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE,SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE);
        // 离线模型文件. Files that could not be copied are left out, and initialization goes on.
        ModelFiles modelFiles = createModelFiles(context, offlineSpeaker);
        if (modelFiles != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, modelFiles.getTextModelFile());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, modelFiles.getSpeechModelFile());
        }
        return params;
    }

    public static boolean initialize(SpeechSynthesizer synthesizer, Context context){
        // Reports only the authentication result; setup carries on either way.
        boolean isSuccess = true;
        LoggerProxy.printable(true);
        Map<String, String> params = buildParams(context);
        synthesizer.setAppId("YOUR_BAIDU_APP_ID");
        synthesizer.setApiKey("YOUR_BAIDU_API_KEY","YOUR_BAIDU_SECRET_KEY");
        AuthInfo authInfo = synthesizer.auth(ttsMode);
        if(!authInfo.isSuccess()){
            String errorMsg = authInfo.getMixTtsError().getDetailMessage();
            Logger.d("initialTts: TTS异常  %s",errorMsg);
            isSuccess = false;
        }else {
            Logger.d("initialTts: TTS成功", new Object[0]);
        }
        // Parameters are applied before initTts below; the HashMap gives no fixed order among
        // them.
        for(Map.Entry<String,String> entry: params.entrySet()){
            String key = entry.getKey();
            String val = entry.getValue();
            synthesizer.setParam(key,val);
        }
        // Runs even when authentication failed, so the engine is started in every case and the
        // caller decides what to do from the return value.
        synthesizer.initTts(ttsMode);
        return isSuccess;
    }
}
