/*
 * Turns speech-recognition events into updates on the owning WebFragment's search input and volume
 * dialog. "asr.ready" shows the dialog and clears the input. Partial results then overwrite the
 * input, and "asr.volume" drives the dialog's level meter. "asr.finish" either shows an error
 * message or submits the recognized text by clicking the title view. "asr.exit" hides the dialog
 * again. The other event names are accepted and ignored.
 */
package com.cyleto.aistereo.ui;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.model.VoiceMessages;
import com.cyleto.aistereo.speech.PlayerEventListener;

class AsrEventListener implements PlayerEventListener {
    final WebFragment owner;

    AsrEventListener(WebFragment web) {
        this.owner = web;
    }

    /**
     * Dispatches on the event name; params carries a JSON string for the events that read it, and
     * the byte payload arguments are never used here.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "name:" + name + "; params:" + params;

        Log.e(WebFragment.TAG, logTxt);
        switch (name) { //根据不同state更新界面
            case "asr.ready":
                // A new session starts with an empty input, so later partial results never mix
                // with earlier typed text.
                owner.volumeDialog.show();
                owner.binding.input.setText("");
                break;
            case "asr.begin":
                //asr开始工作
                break;
            case "asr.end": //识别结束
                break;
            case "asr.partial":

                // Each partial result replaces the whole input rather than appending, so the field
                // always shows the recognizer's current best guess.
                String recognized = JSON.parseObject(params).getString("best_result");

                // An empty or missing best_result is skipped, which keeps the last good guess
                // visible instead of blanking the field.
                if(recognized != null && !recognized.equals("")){
                    owner.binding.input.setText(recognized);
                }

                break;
            case "asr.finish": //识别结束

                JSONObject result = JSON.parseObject(params);

                // A missing "error" key counts as a failure, just like any nonzero code; only an
                // explicit 0 reaches the success branch.
                if (result.getInteger("error") == null || result.getIntValue("error") != 0){
                    Log.e(WebFragment.TAG, "识别结束 ERROR: " + result.getIntValue("error"));

                    int error = result.getIntValue("error");
                    int subError = result.getIntValue("sub_error");

                    // The error and sub_error pair is turned into a user-facing message;
                    // getIntValue yields 0 for a missing key.
                    AppContent.getInstance().toastUtil.show(VoiceMessages.getErrorStringRes(error,subError));

                }else{

                    // On success the final text is read back from the input, which holds the last
                    // partial result written above.
                    String text = owner.binding.input.getText().toString();

                    owner.binding.input.setSelection(text.length());

                    if (!TextUtils.isEmpty(text)){
                        Log.e(WebFragment.TAG, "识别结束: Success");

                        // Fires the title view's click listener, which WebFragment registers as
                        // itself in initViews, so the recognized text is handled by
                        // WebFragment.onClick.
                        owner.binding.title.performClick();
                    }else{
                        Log.e(WebFragment.TAG, "识别结束: 异常  未捕获");
                    }

                }

                break;
            case "asr.exit":
                owner.volumeDialog.dismiss();
                break;
            case "asr.loaded":
                break;
            case "asr.unloaded":
                break;
            case "asr.volume":
                JSONObject asrVolume = JSON.parseObject(params);
                // volume-percent is passed straight to the dialog; a missing key gives 0.
                int vol = asrVolume.getIntValue("volume-percent");
                //更新音量
                owner.volumeDialog.setVolume(vol);
                break;
            case "asr.audio":
                break;
            case "asr.long-speech.finish":
                break;
        }
    }
}
