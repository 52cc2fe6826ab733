package com.cyleto.aistereo.speech;

/**
 * 播放事件监听器
 */
public interface PlayerEventListener {
    /**
     * 播放事件回调
     *
     * @param eventName 事件名称
     * @param param     事件参数
     */
    void onEvent(String eventName, String param, byte[] data, int offset, int length);
}
