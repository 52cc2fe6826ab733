/*
 * Handles a tap on a local song. When the screen was opened with a non-empty "SETTING_PLAY_MUSIC"
 * extra, the tapped song is stored as JSON text in AppContent under that same key and the screen
 * closes. Otherwise the playback branch runs.
 */
package com.cyleto.aistereo.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;

class LocalMusicItemClickListener implements View.OnClickListener {
    final MP3Info info;
    final int position;
    final LocalMusicAdapter adapter;

    LocalMusicItemClickListener(LocalMusicAdapter adapter, MP3Info info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String type = adapter.activity.getIntent().getStringExtra("SETTING_PLAY_MUSIC");
        if (!TextUtils.isEmpty(type)) {
            // The song is serialized to a JSON string and parsed back to a JSONObject, then stored
            // as text, so the stored value is the song's JSON form as a string.
            JSONObject json = JSON.parseObject(JSON.toJSONString(info));
            /*返回选择的音乐*/
            AppContent.getInstance().put("SETTING_PLAY_MUSIC", json.toJSONString());
            adapter.activity.closeActivity(adapter.activity);
        } else {
            // Without the extra, the local list becomes the playlist, the song plays through the
            // service and scheduleDelayed(300) follows.
            AppContent.getInstance().musicService.setPlaylist(AppContent.getInstance().playerState.localMusicList);
            AppContent.getInstance().musicService.playAt(position);
            adapter.activity.scheduleDelayed(300);
        }
    }
}
