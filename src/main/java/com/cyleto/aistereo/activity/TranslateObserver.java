/*
 * Turns each translation reply string into history. A JSON reply without "error_code" becomes a
 * TransMode built from "from", "to" and the "src" and "dst" of the first "trans_result" entry, is
 * appended to the shared transModes list, and the list is refreshed. A speakable result becomes
 * the selected row and is spoken. Any other result, an error reply or a stream failure resets the
 * speaker wave to 0.
 */
package com.cyleto.aistereo.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.TransMode;
import com.cyleto.aistereo.service.SpeechManager;

class TranslateObserver implements io.reactivex.Observer<String> {
    private final TranslateActivity activity;

    TranslateObserver(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        // A reply containing "error_code" is logged, its message shown, and not added to the history.
        if (!jsonObject.containsKey("error_code")) {
            // Only the first element of "trans_result" is used, and any further entries are
            // dropped.
            JSONObject transResult = jsonObject.getJSONArray("trans_result").getJSONObject(0);
            TransMode transMode = new TransMode(
                    jsonObject.getString("from"),
                    jsonObject.getString("to"),
                    transResult.getString("src"),
                    transResult.getString("dst")
            );
            AppContent.getInstance().playerState.transModes.add(transMode);
            // The first entry after an empty or cleared history raises a negative originIndex to
            // 0, and later entries leave it unchanged.
            if (activity.originIndex < 0) activity.originIndex = 0;
            if (transMode.isCanSpeaker()) {
                // The new item is last, so its index is size - 1; for example, the third entry
                // gets index 2 and shows the animated icon.
                activity.selectedIndex = AppContent.getInstance().playerState.transModes.size() - 1;
                SpeechManager.getInstance().speak(transMode.getTargetContext(), activity);
            } else {
                activity.binding.translateSpeaker.setSpeakerStatus(0);
            }
            activity.refreshList();
        } else {
            activity.binding.translateSpeaker.setSpeakerStatus(0);
            com.orhanobut.logger.Logger.d("Baidu Error:%s", s);
            AppContent.getInstance().toastUtil.show(jsonObject.getString("error_msg"));
        }
    }

    /**
     * On a stream error (a failed request) the wave is reset, its message shown and nothing added.
     */
    @Override
    public void onError(Throwable e) {
        activity.binding.translateSpeaker.setSpeakerStatus(0);
        AppContent.getInstance().toastUtil.show(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {

    }
}
