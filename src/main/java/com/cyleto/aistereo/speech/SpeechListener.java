package com.cyleto.aistereo.speech;

import com.baidu.tts.client.SpeechError;

/**
 * 语音合成、播放事件回调
 */
public interface SpeechListener {

    /**
     * 合成开始。
     */
    void onSynthesizeStart(String utteranceId);

    /**
     * 合成结束。
     */
    void onSynthesizeFinish(String utteranceId);

    /**
     * 语音朗读开始
     */
    void onSpeechStart(String utteranceId);



    /**
     * 朗读进度变化
     *
     * @param utteranceId     本次合成语音的ID
     * @param currentSentence 当前朗读的句子ID
     */
    void onSpeechProgressChanged(String utteranceId, int currentSentence);

    /**
     * 返回合成的音频数据。
     */
    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress);

    /**
     * 语音播放结束时会被调用
     */
    void onSpeechFinish(String utteranceId);

    /**
     * 合成或播放出错
     */
    void onError(String utteranceId, SpeechError error);
}
