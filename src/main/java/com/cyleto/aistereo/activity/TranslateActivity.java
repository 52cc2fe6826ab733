/*
 * Runs a voice translation screen. A tap starts recognition for the chosen source language, and
 * the last non-empty partial result is kept. On a successful finish the audio route is reset and
 * the text goes through TranslateFactory, with the result delivered on the main thread to
 * translateCallback. Language choices are indexes into paired name and value arrays loaded from
 * resources; onStart reads them from AppContent and onStop writes them back. Translated turns live
 * in the shared transModes list, which refreshList scrolls and checks for emptiness.
 */
package com.cyleto.aistereo.activity;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechError;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.bean.TransMode;
import com.cyleto.aistereo.binding.TransItemBinding;
import com.cyleto.aistereo.binding.TranslateBinding;
import com.cyleto.aistereo.service.SpeechManager;
import com.cyleto.aistereo.speech.PlayerEventListener;
import com.cyleto.aistereo.speech.SpeechListener;
import com.cyleto.aistereo.utils.LanguageUtils;
import com.cyleto.aistereo.utils.TranslateFactory;

public class TranslateActivity extends BaseActivity
        implements View.OnClickListener, PlayerEventListener, SpeechListener {

    TranslateBinding binding;
    BaseBindingAdapter<TransMode, TransItemBinding> adapter;
    AudioManager audioManager;

    /**
     * The arrays are parallel: index i of a names array labels the code at index i of the matching
     * values array.
     */
    String[] originLangNames;
    String[] targetLangNames;
    String[] originLangValues;
    String[] targetLangValues;

    /**
     * Indexes into the origin and target arrays; restored in onStart and saved in onStop.
     */
    int originSelected = 0;
    int targetSelected = 0;

    /**
     * Set when the target row lies below the visible rows, recording the position a follow-up
     * scroll still has to reach.
     */
    private int pendingScrollPosition;
    private boolean pendingScroll;

    String recognizedText = "";

    int originIndex = -1;
    /**
     * Row last tapped, set by TransModeClickListener before the list is redrawn; -1 means none.
     */
    int selectedIndex = -1;

    /**
     * One listener serves both language labels.
     */
    private View.OnClickListener languageClickListener = new LanguagePopupClickListener(this);

    /**
     * Picks one of three cases by where the target sits against the visible rows. A row above them
     * gets a plain smooth scroll. A row among them is scrolled by its top so it lands at the top:
     * with rows 3 to 8 visible and target 5, the child at offset 2 is used. A row below them is
     * only brought into view at the bottom, so its position is kept as pending.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {

        int firstVisiblePosition = recyclerView
                .getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisiblePosition = recyclerView
                .getChildLayoutPosition(
                        recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(position);

        } else if (position <= lastVisiblePosition) {

            int movePosition = position - firstVisiblePosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {

            recyclerView.smoothScrollToPosition(position);

            pendingScrollPosition = position;
            pendingScroll = true;

        }

    }

    private void loadLanguageArrays() {
        Resources resources = getResources();
        TypedArray originLangArrays = resources.obtainTypedArray(R.array.language_arr_origin);
        TypedArray targetLangArrays = resources.obtainTypedArray(R.array.language_arr_target);
        TypedArray langOriginValArray = resources.obtainTypedArray(R.array.language_arr_origin_value);
        TypedArray langTargetValArray = resources.obtainTypedArray(R.array.language_arr_target_value);

        // Both loops run over the names array's length, so each values array must be at least as
        // long as its names array.
        originLangNames = new String[originLangArrays.length()];
        originLangValues = new String[langOriginValArray.length()];
        for (int i = 0; i < originLangArrays.length(); i++) {
            originLangNames[i] = originLangArrays.getString(i);
            originLangValues[i] = langOriginValArray.getString(i);
        }

        targetLangNames = new String[targetLangArrays.length()];
        targetLangValues = new String[langTargetValArray.length()];
        for (int i = 0; i < targetLangArrays.length(); i++) {
            targetLangNames[i] = targetLangArrays.getString(i);
            targetLangValues[i] = langTargetValArray.getString(i);
        }
        // TypedArrays must be recycled once read.
        originLangArrays.recycle();
        targetLangArrays.recycle();
        langOriginValArray.recycle();
        langTargetValArray.recycle();
    }

    private void initRecycler() {
        // The adapter wraps the shared transModes list, so entries added elsewhere appear after a
        // refresh.
        adapter = new TranslateAdapter(
                TranslateActivity.this, this, R.layout.list__item_card,
                AppContent.getInstance().playerState.transModes);
        binding.translateChatList.setAdapter(adapter);
        binding.translateChatList.setLayoutManager(
                new LinearLayoutManager(this));
        refreshList();
    }

    /**
     * INVISIBLE keeps the hidden view's space in the layout.
     */
    final void updateEmptyView() {
        if (AppContent.getInstance().playerState.transModes.isEmpty()) {
            binding.tipsLayout.setVisibility(View.VISIBLE);
            binding.translateChatList.setVisibility(View.INVISIBLE);
        } else {
            binding.tipsLayout.setVisibility(View.INVISIBLE);
            binding.translateChatList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after transModes changes. It refreshes and scrolls at the list's size, then re-checks
     * the empty state.
     */
    final void refreshList() {
        adapter.notifyItemChanged(AppContent.getInstance().playerState.transModes.size());
        scrollToPosition(binding.translateChatList, AppContent.getInstance().playerState.transModes.size());
        updateEmptyView();
    }

    /**
     * A single observer receives every translation result.
     */
    io.reactivex.Observer<String> translateCallback = new TranslateObserver(this);

    private void toggleRecording() {
        // Origin index 1 uses the alternate recognizer; any other index uses the default one.
        if (originSelected == 1) {
            SpeechManager.getInstance().startAsrAlternate(this);
        } else {
            SpeechManager.getInstance().startAsr(this);
        }
    }

    /**
     * Puts audio back on normal routing: normal mode, Bluetooth SCO stopped and off, A2DP on and
     * speakerphone off. It runs once a turn is recognized, before the translation is fetched.
     */
    public void resetAudioRoute() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothA2dpOn(true);
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
            case R.id.translate_speaker:
                // Status 1 stops recording, and 2 is ignored while a translation is pending.
                // Status 3 falls through to 0, so speech output is cut off before a new recording
                // starts.
                switch (binding.translateSpeaker.getStatus()) {
                    case 1:
                        SpeechManager.getInstance().stopAsr();
                        break;
                    case 2:
                        //do nothing
                        break;
                    case 3:
                        SpeechManager.getInstance().stopSpeaking();
                        //no break;
                    case 0:
                        toggleRecording();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arrays are loaded first because onStart indexes them right after onCreate.
        loadLanguageArrays();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_translate);
        binding.titleLayoutLeftIv.setOnClickListener(this);
        binding.translateSpeaker.setOnClickListener(this);
        binding.originLanguageText.setOnClickListener(languageClickListener);
        binding.targetLanguageText.setOnClickListener(languageClickListener);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops recognition and speech output when the screen closes.
        SpeechManager.getInstance().stopAsr();
        SpeechManager.getInstance().stopSpeaking();
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {

    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {

    }

    @Override
    public void onSpeechStart(String utteranceId) {

    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {

    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        // The button reset is done by ResetSpeakerRunnable on the UI thread.
        runOnUiThread(new ResetSpeakerRunnable(this));
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // Speech errors hand the button update to SpeakerStatusRunnable on the UI thread.
        runOnUiThread(new SpeakerStatusRunnable(this));
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.ready":
                com.orhanobut.logger.Logger.d("引擎准备就绪，可以开始说话");
                binding.translateSpeaker.setSpeakerStatus(1);
                break;
            case "asr.begin":
                break;
            case "asr.end":
                com.orhanobut.logger.Logger.d("检测到用户的已经停止说话");
                break;
            case "asr.loaded":
                break;
            case "asr.unloaded":
                break;
            case "asr.audio":
                break;
            case "asr.volume":
                // The raw percentage is shown, and it is 0 when the key is absent.
                JSONObject jsonObject = JSON.parseObject(params);
                int volume = jsonObject.getIntValue("volume-percent");
                binding.translateSpeaker.setVolume(volume);
                break;
            case "asr.partial":
                String recognized = JSON.parseObject(params).getString("best_result");
                // Empty partial results are ignored so earlier text from the turn is kept.
                if (recognized != null && !recognized.equals("")) {
                    this.recognizedText = recognized;
                }
                break;
            case "asr.finish":
                JSONObject jObj = JSON.parseObject(params);
                // Success needs an "error" key equal to 0; a missing key takes the failure branch.
                if (jObj.getInteger("error") != null && jObj.getIntValue("error") == 0) {
                    com.orhanobut.logger.Logger.d("识别结束: Success");
                    resetAudioRoute();
                    binding.translateSpeaker.setSpeakerStatus(2);
                    // Translates from the selected origin code to the selected target code.
                    // bindToLifecycle ties the request to this activity's lifecycle; the work runs
                    // on a new thread and the result returns on the main thread.
                    TranslateFactory.translate(this.recognizedText,
                            originLangValues[originSelected],
                            targetLangValues[targetSelected])
                            .compose(bindToLifecycle())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(translateCallback);
                } else {
                    int errCode = jObj.getIntValue("error");
                    int sub = jObj.getIntValue("sub_error");
                    com.orhanobut.logger.Logger.d("识别结束 ERROR: %s", jObj.toJSONString());
                    // The error and sub-error codes are handed to SpeakerStartRunnable on the UI
                    // thread.
                    runOnUiThread(new SpeakerStartRunnable(this, errCode, sub));
                }
                break;
            case "asr.exit":
                break;
            case "asr.cancel":
                com.orhanobut.logger.Logger.d("ASR error：%s   %s", params, length);
                // Cancellation returns the button to status 0.
                binding.translateSpeaker.setSpeakerStatus(0);
                break;
            case "asr.long-speech.finish":
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no saved choice, the defaults depend on LanguageUtils.prefersFirstLanguage: true
        // gives origin 0 and target 1, false gives origin 1 and target 0. Saved values index the
        // arrays directly, so they must fit them.
        originSelected = AppContent.getInstance().getInt("originSelected", LanguageUtils.prefersFirstLanguage(this) ? 0 : 1);
        targetSelected = AppContent.getInstance().getInt("targetSelected", LanguageUtils.prefersFirstLanguage(this) ? 1: 0);
        binding.originLanguageText.setText(originLangNames[originSelected]);
        binding.targetLanguageText.setText(targetLangNames[targetSelected]);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves both choices so the next onStart restores them.
        AppContent.getInstance().put("originSelected", Integer.valueOf(originSelected));
        AppContent.getInstance().put("targetSelected", Integer.valueOf(targetSelected));
    }
}
