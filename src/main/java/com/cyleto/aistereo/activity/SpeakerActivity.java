/*
 * Runs the voice assistant screen. A tap or a plain launch pauses music and starts speech
 * recognition. Each successful turn is appended to the shared playback-state list, shown in the
 * chat list through the handler, and sent to SemanticParser, whose result goes to fetchCallback.
 * Recognition events arrive through onEvent, which sets the button status (0 ready, 1 listening, 2
 * processing) and keeps the latest partial text in recognizedText. Errors and cancellations call
 * restoreMusic, which resumes music only if this screen paused it, while the AI key event and the
 * "AI" launch extra enter AI mode without starting recognition.
 */
package com.cyleto.aistereo.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechError;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.MultiTypeBindingAdapter;
import com.cyleto.aistereo.adapter.TipsAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.binding.SpeakerBinding;
import com.cyleto.aistereo.bean.MessageEvent;
import com.cyleto.aistereo.bean.TipsMode;
import com.cyleto.aistereo.model.MessageMode;
import com.cyleto.aistereo.model.PlaybackState;
import com.cyleto.aistereo.model.SemanticParser;
import com.cyleto.aistereo.model.VoiceMessages;
import com.cyleto.aistereo.service.SpeechManager;
import com.cyleto.aistereo.speech.CommandHandler;
import com.cyleto.aistereo.speech.DefaultCommandHandler;
import com.cyleto.aistereo.speech.PlayerEventListener;
import com.cyleto.aistereo.speech.SpeechListener;
import com.cyleto.aistereo.utils.WindowUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeakerActivity extends BaseActivity
        implements View.OnClickListener, PlayerEventListener, SpeechListener {
    SpeakerBinding binding;

    MessageMode reply = null;
    /**
     * True only while this screen holds music paused: pauseMusic sets it when it actually stopped
     * playback, and restoreMusic clears it when it resumes playback.
     */
    boolean musicPaused;
    MultiTypeBindingAdapter adapter;
    /**
     * Pending semantic request, disposed on the AI key and in onDestroy if it is still live.
     */
    io.reactivex.disposables.Disposable semanticRequest;
    OkHttpClient httpClient;
    AudioManager audioManager;
    CommandHandler commandHandler;
    /**
     * Best partial result of the current recognition turn. It is cleared after being sent and
     * whenever restoreMusic runs.
     */
    String recognizedText = "";
    /**
     * True after the AI key or an "AI" launch. False once the user starts recognition by tapping,
     * or when restoreMusic runs.
     */
    boolean aiMode;
    /**
     * Message 0 refreshes and scrolls the chat list; pending messages are removed in onDestroy.
     */
    WeakHandler handler = new WeakHandler(this);
    List<Map<String, String>> offeredContacts = new ArrayList<>();

    public SpeakerActivity() {
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity in memory. As a
     * Handler built with no arguments, it uses the looper of the thread that constructs the
     * activity, which is the main thread.
     */
    static class WeakHandler extends Handler {
        WeakReference<SpeakerActivity> activityRef;

        WeakHandler(SpeakerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SpeakerActivity act = activityRef.get();
            switch (msg.what) {
                case 0:
                    // Redraws the whole list because turns are appended to the shared list outside
                    // the adapter. It then scrolls toward the end so the newest turn is visible.
                    act.adapter.notifyDataSetChanged();
                    act.binding.speakerChatList
                            .smoothScrollToPosition(act.adapter.getItemCount());
                    break;
            }

        }
    }

    /**
     * With no recorded turns yet, the tips list is shown with three fixed hints and the chat list
     * is hidden; otherwise only the chat list shows. The chat adapter is built either way over the
     * shared playbackStates list, so turns added later appear once message 0 refreshes it.
     */
    private void initViews() {
        binding.speakerExit.setOnClickListener(this);
        binding.speakerBtn.setOnClickListener(this);
        binding.speakerChatList.setLayoutManager(
                new LinearLayoutManager(this));
        if (AppContent.getInstance().playerState.playbackStates.isEmpty()) {
            binding.speakerTipsList.setVisibility(View.VISIBLE);
            binding.speakerChatList.setVisibility(View.GONE);
            List<TipsMode> tipsModeList = new ArrayList<>();
            tipsModeList.add(
                    new TipsMode(getString(R.string.three_tips_str), "", 0, 1)
            );
            tipsModeList.add(
                    new TipsMode(getString(R.string.weather_tips_str),
                            getString(R.string.weather_tips_name), R.mipmap.tips_weather_x, 2)
            );
            tipsModeList.add(
                    new TipsMode(getString(R.string.chat_tips_str),
                            getString(R.string.chat_tips_name), R.mipmap.tips_chat_x, 2)
            );
            TipsAdapter tipsAdapter = new TipsAdapter(
                    getApplicationContext(), tipsModeList);
            binding.speakerTipsList.setAdapter(tipsAdapter);
        } else {
            binding.speakerTipsList.setVisibility(View.GONE);
            binding.speakerChatList.setVisibility(View.VISIBLE);
        }
        adapter = new SpeakerChatAdapter(SpeakerActivity.this,
                this, AppContent.getInstance().playerState.playbackStates,
                new SpeakerLayoutResolver(this));
        binding.speakerChatList.setAdapter(adapter);
        handler.sendEmptyMessage(0);
    }

    /**
     * Sets musicPaused only when playback was actually running, so restoreMusic never starts music
     * that was already stopped.
     */
    private void pauseMusic() {
        if (AppContent.getInstance().musicService.isPlaying()) {
            AppContent.getInstance().musicService.togglePlayback();
            musicPaused = true;
        }
    }

    /**
     * Also clears the recognized text and leaves AI mode. Music resumes only if this screen paused
     * it and it is not already playing; if playback was restarted elsewhere, the flag stays set.
     */
    final void restoreMusic() {
        resetState();
        aiMode = false;
        if (musicPaused) {
            if (!AppContent.getInstance().musicService.isPlaying()) {
                com.orhanobut.logger.Logger.d("recoveryMusicState: %s", "恢复");
                AppContent.getInstance().musicService.togglePlayback();
                musicPaused = false;
            }
        }
    }

    /**
     * Does nothing once the tips list is hidden. Otherwise it hands the change to
     * SpeakerVisibilityUpdater through runOnUiThread, which runs it at once on the UI thread and
     * posts it from any other thread.
     */
    final void updateTipsVisibility() {
        if (binding.speakerTipsList.getVisibility() == View.VISIBLE) {
            runOnUiThread(new SpeakerVisibilityUpdater(this));
        }
    }

    /**
     * ACTION_CALL places the call directly, so the call permission must already be granted or
     * startActivity throws SecurityException; the lint check is only suppressed here. For "12345"
     * the data becomes "tel:12345".
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Only cancels recognition; speech output is left running.
     */
    public void stopSpeechService() {
        SpeechManager.getInstance().cancelAsr();
    }

    /**
     * Forgets the recognized text, so a turn that hears nothing does not send the last question
     * again.
     */
    public void resetState() {
        recognizedText = "";
    }

    /**
     * Runs on the main thread. The AI key pauses music, silences speech, cancels recognition and
     * drops a pending semantic request before AI mode begins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent event) {
        String evName = event.getAction();
        // Only the AI key action is handled; any other action falls through unchanged.
        switch (evName) {
            case "BT_AI_ENTER_FOR_MAIN":
                com.orhanobut.logger.Logger.d("AI键指令");
                pauseMusic();
                aiMode = true;
                SpeechManager.getInstance().stopSpeaking();
                SpeechManager.getInstance().cancelAsr();
                // Disposing the request keeps a late semantic reply from reaching fetchCallback
                // once AI mode starts.
                if (this.semanticRequest != null && !this.semanticRequest.isDisposed()) {
                    this.semanticRequest.dispose();
                }
                stopSpeechService();
                break;
        }
    }

    /**
     * The button status picks the action. At 0 a new turn starts after music is paused; at 1
     * recording stops; at 2 the tap is ignored while a turn is processed; at 3 speech output is
     * cut off and listening restarts. The exit view closes the screen through closeActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speaker_btn:
                switch (binding.speakerBtn.getStatus()) {
                    case 0:
                        pauseMusic();
                        aiMode = false;
                        SpeechManager.getInstance().startAsr(this);
                        break;
                    case 1:
                        SpeechManager.getInstance().stopAsr();
                        break;
                    case 2:
                        //do nothing
                        break;
                    case 3:
                        SpeechManager.getInstance().stopSpeaking();
                        SpeechManager.getInstance().startAsr(this);
                        aiMode = false;
                        break;
                }
                break;
            case R.id.speaker_exit:
                closeActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speaker);
        WindowUtils.applyStyle(this, true);
        initViews();
        // Marks the screen as open in the shared player state; onDestroy clears the mark.
        AppContent.getInstance().playerState.speakerOpen = true;
        IntentFilter intentFilter = new IntentFilter();
        // Listens for Bluetooth SCO audio state changes. The receiver field is already set here
        // because instance fields are initialized during construction, before onCreate runs.
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        registerReceiver(receiver, intentFilter);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        commandHandler = new DefaultCommandHandler();
        EventBus.getDefault().register(this);
        // One client with 5-second connect, read and write limits is reused for every semantic
        // request.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
        // Starts synthesizer setup in the background only when it is not yet ready.
        if (!SpeechManager.getInstance().isReady()) {
            SpeechManager.getInstance().initSynthesizerAsync(getApplicationContext());
        }
        String ai = getIntent().getStringExtra("AI");
        // Only the exact extra "AI" enters AI mode. A missing or different value pauses music and
        // starts listening at once.
        if (!TextUtils.isEmpty(ai) && ai.equals("AI")) {
            com.orhanobut.logger.Logger.d("AI启动");
            aiMode = true;
            stopSpeechService();
        } else {
            aiMode = false;
            pauseMusic();
            SpeechManager.getInstance().startAsr(this);
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new ScoStateReceiver(this);

    @Override
    protected void onDestroy() {
        SpeechManager.getInstance().stopSpeaking();
        SpeechManager.getInstance().cancelAsr();
        AppContent.getInstance().playerState.speakerOpen = false;
        if (this.semanticRequest != null && !this.semanticRequest.isDisposed()) {
            this.semanticRequest.dispose();
        }
        EventBus.getDefault().unregister(this);
        // Drops pending list refreshes so the handler does not touch views after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {

    }

    /**
     * A single observer instance receives the result of every semantic request.
     */
    io.reactivex.Observer<MessageMode> fetchCallback = new SpeakerResponseObserver(this) ;

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        // The button update is done by SpeakerStatusUpdater on the UI thread.
        runOnUiThread(new SpeakerStatusUpdater(this));
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {

    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        // The finished utterance is handled by SpeakerResultHandler on the UI thread.
        runOnUiThread(new SpeakerResultHandler(this));
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // Logs the engine's description and code, resumes music if this screen paused it, then
        // hands the UI reset to SpeakerIdleTask.
        com.orhanobut.logger.Logger.d("onError: %s   CODE:%s", error.description, error.code);
        restoreMusic();
        runOnUiThread(new SpeakerIdleTask(this));
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.ready":
                com.orhanobut.logger.Logger.d("引擎准备就绪，可以开始说话");
                binding.speakerBtn.setSpeakerStatus(1);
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
                // fastjson's getIntValue gives 0 when the key is absent. The level is raised by 20
                // before display, so 35 percent shows as 55.0.
                JSONObject jsonObject = JSON.parseObject(params);
                int volume = jsonObject.getIntValue("volume-percent");
                binding.speakerBtn.setVolume(volume + 20.0F);
                break;
            case "asr.partial":
                String recognized = JSON.parseObject(params).getString("best_result");
                // Empty or missing partial results are skipped, so a silent stretch does not erase
                // text already heard.
                if (recognized != null && !recognized.equals("")) {
                    this.recognizedText = recognized;
                }
                break;
            case "asr.finish":
                com.orhanobut.logger.Logger.d("识别结束");
                JSONObject jObj = JSON.parseObject(params);
                // Success needs an "error" key equal to 0. A missing key takes the failure branch,
                // where getIntValue then reports 0.
                if (jObj.getInteger("error") != null && jObj.getIntValue("error") == 0) {
                    updateTipsVisibility();
                    binding.speakerBtn.setSpeakerStatus(2);
                    // A new entry built with 0 and holding the heard text is appended to the
                    // shared list, and message 0 redraws the list before the request starts.
                    PlaybackState ps = new PlaybackState(0);
                    ps.setSource(recognizedText);
                    AppContent.getInstance().playerState.playbackStates.add(ps);
                    handler.sendEmptyMessage(0);
                    // The text is passed by value, so clearing recognizedText straight after does
                    // not change the request.
                    SemanticParser.fetchSemantic(httpClient, recognizedText)
                            .subscribe(fetchCallback);
                    resetState();
                } else {
                    int errCode = jObj.getIntValue("error");
                    int sub = jObj.getIntValue("sub_error");
                    com.orhanobut.logger.Logger.d("识别结束 ERROR: %s", jObj.toJSONString());
                    // On failure the button returns to status 0 and music resumes. The error and
                    // sub-error pair is mapped by VoiceMessages to a message shown as a toast.
                    binding.speakerBtn.setSpeakerStatus(0);
                    restoreMusic();
                    AppContent.getInstance().toastUtil.show(VoiceMessages.getErrorStringRes(errCode, sub));
                }
                break;
            case "asr.exit":
                break;
            case "asr.cancel":
                com.orhanobut.logger.Logger.d("ASR error：%s   %s", params, length);
                // A cancelled turn resets the button and resumes music this screen paused.
                binding.speakerBtn.setSpeakerStatus(0);
                restoreMusic();
                break;
            case "asr.long-speech.finish":
                break;
        }
    }
}
