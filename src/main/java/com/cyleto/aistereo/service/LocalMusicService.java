/*
 * Plays local songs as a bound Android service. Clients get it through LocalBinder, fill playlist
 * with setPlaylist, setQueue or setRecentList, and then drive it with playAt, playNext,
 * playPrevious and togglePlayback. playAt hands the index to PlaySongConsumer on a new thread.
 * That consumer sets currentIndex and started, records the song in the recent lists, and loads and
 * starts mediaPlayer, while the listener classes call back into the package-visible fields. State
 * changes go out as EventBus TagEvents, and play mode and last index are stored in AppContent and
 * read back in onCreate. Audio focus is taken on create and taken again on play after it has been
 * lost.
 */
package com.cyleto.aistereo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSON;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.event.TagEvent;
import com.cyleto.aistereo.utils.Mp3Scanner;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Also serves as the Comparator that scanMusic uses to order songs by their sort letters.
 */
public class LocalMusicService extends Service implements Comparator<MP3Info> {

    private final IBinder binder = new LocalBinder();

    List<MP3Info> playlist;

    /**
     * Index into playlist of the current song, -1 when none is chosen. onCreate restores it from
     * the saved lastItem, and PlaySongConsumer sets it on every load.
     */
    int currentIndex = -1;

    /**
     * Last known playback offset in milliseconds, taken on pause or seek. getPosition returns it
     * while nothing is playing.
     */
    private int position = 0;

    MediaPlayer mediaPlayer = null;

    private int previousIndex = -1;

    /**
     * 0 plays in order, 1 repeats the current song and 2 picks at random. Any other value behaves
     * like 0.
     */
    private int playMode;

    private AudioManager audioManager;

    private AudioFocusListener focusListener;

    /**
     * Set true right after each request and false only on AUDIOFOCUS_LOSS, so requestFocusIfNeeded
     * asks again only after such a loss.
     */
    private boolean hasFocus = false;

    /**
     * True once PlaySongConsumer has begun loading a song. While it is false, togglePlayback loads
     * a song through playAt instead of resuming mediaPlayer; a failed load and resetPlayer set it
     * back to false.
     */
    boolean started = false;

    /**
     * Set by CallStateListener when a call paused music that was playing, so that the end of the
     * call resumes it.
     */
    boolean pausedByCall = false;

    private PhoneStateListener phoneListener = new CallStateListener(this);

    public class LocalBinder extends Binder {
        public LocalMusicService getService() {
            return LocalMusicService.this;
        }
    }


    /**
     * Only a permanent loss is acted on, and transient losses and gains are ignored. Focus is
     * given up only when a song was actually paused.
     */
    private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Lost whether or not a song plays.
                hasFocus = false;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    postMusicPlayState();
                    audioManager.abandonAudioFocus(focusListener);
                }
            }
        }
    }

    private void requestFocus() {
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        hasFocus = true;
    }

    final void requestFocusIfNeeded() {
        if (!hasFocus) {
            requestFocus();
        }
    }

    /**
     * "@" sorts first and "#" sorts last, and other letters keep String order. Songs without a
     * sort letter come after all others, and equal letters compare equal.
     */
    @Override
    public int compare(MP3Info o1, MP3Info o2) {
        if (o1.getSortLetters() == null || o2.getSortLetters() == null) {
            // Boolean.compare orders false before true. With o1 null and o2 "A" it gives
            // compare(true, false) = 1, which puts o1 last; with both null it gives 0.
            return Boolean.compare(o1.getSortLetters() == null, o2.getSortLetters() == null);
        } else if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

    public MP3Info getSong(int index) {
        // Returns null when there is no list, the list is empty, or the index lies outside 0 to
        // size-1.
        if (playlist !=null && !playlist.isEmpty() && index < playlist.size() && index >= 0) {
            return playlist.get(index);
        }
        return null;
    }

    /**
     * 设置最近播放列表
     */
    public LocalMusicService setRecentList(List<MP3Info> recentList) {
        playlist = null;
        playlist = new ArrayList<>();
        // Only the first element of recentList is used. It goes to the head of the shared recent
        // list, even if it is already in it, and the playlist becomes a copy of that whole shared
        // list; an empty argument makes get(0) throw.
        AppContent.getInstance().playerState.recentMusicList.add(0, recentList.get(0));
        playlist.addAll(AppContent.getInstance().playerState.recentMusicList);
        return this;
    }

    public void playPrevious() {
        previousIndex = currentIndex;
        --currentIndex;
        // Wraps from the first song to the last, so index 0 on a 5-song list becomes 4. On an
        // empty list it becomes -1, which playAt ignores.
        if (currentIndex < 0) {
            currentIndex = playlist.size() - 1;
        }
        playAt(currentIndex);
        EventBus.getDefault().post(new TagEvent("UP_PLAY_ALBUM_SONG_NAME", true));
    }

    //缓存近期的三条播放列表
    public void addToRecent(MP3Info mp3) {
        //将音乐添加到最近播放的列表中
        AppContent.getInstance().playerState.recentMusicList.remove(mp3);
        // Removing an equal entry first moves a replayed song to the front rather than adding a
        // second copy.
        AppContent.getInstance().playerState.playQueue.remove(mp3);
        AppContent.getInstance().playerState.recentMusicList.add(0, mp3);

        //只保留最近播放的前三条
        if (AppContent.getInstance().playerState.playQueue.size() >= 3) {
            // Removing index 2 before the insert caps playQueue at three. With [a,b,c],
            // playing d gives [d,a,b]. recentMusicList has no cap.
            AppContent.getInstance().playerState.playQueue.remove(2);//只保留前三条
        }
        AppContent.getInstance().playerState.playQueue.add(0, mp3);
        // Only recentMusicList is saved here, as a JSON string under RECENT_MUSIC_LIST.
        AppContent.getInstance().put("RECENT_MUSIC_LIST", JSON.toJSONString(AppContent.getInstance().playerState.recentMusicList));
    }


    public void playNext(boolean isFromUser) {
        previousIndex = currentIndex;

        switch (playMode) {
            case 1:// repeat single
                // An automatic advance in this mode replays the same index, while a user skip
                // moves on to the next song.
                if (isFromUser) {
                    currentIndex++;
                }
                // Wraps a user skip past the end, so index 2 of a 3-song list becomes 3 and then
                // 0.
                if (currentIndex >= playlist.size()) {
                    currentIndex = 0;
                }
                break;

            case 2:
                // random...
                // With no songs nothing is drawn, and playAt below ignores the index.
                if (playlist.isEmpty()) {
                    break;
                }
                Random rnd = new Random();
                int newSongIndex;
                do {
                    newSongIndex = rnd.nextInt(playlist.size());
                } while (newSongIndex == currentIndex && playlist.size() > 1);
                currentIndex = newSongIndex;
                break;

            default:
            case 0:
                // Wraps after the last song, so index 4 of 5 becomes 5 and then 0. From -1, with
                // nothing played yet, it starts at 0.
                currentIndex = ++currentIndex;
                if (currentIndex >= playlist.size()) {
                    currentIndex = 0;
                }
                break;
        }

        playAt(currentIndex);
        // Posted at once, before the song has loaded on its own thread.
        EventBus.getDefault().post(new TagEvent("UP_PLAY_ALBUM_SONG_NAME", true));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public LocalMusicService setPlaylist(List<MP3Info> list) {
        playlist = null;
        playlist = new ArrayList<>();
        // Copies the songs into a new list, so later changes to the argument's list do not alter
        // the playlist. currentIndex is left unchanged.
        playlist.addAll(list);
        return this;
    }

    /**
     * Indexes outside the list, or no list yet, are ignored. PlaySongConsumer.accept does the
     * loading and starting.
     */
    public void playAt(final int i) {
        if (playlist != null && i >= 0 && playlist.size() > i) {
            // Each call runs on its own new thread, so this returns before the song has loaded.
            // The bare subscribe() is what starts the work.
            Observable
                    .just(i)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .doOnNext(new PlaySongConsumer(this))
                    .subscribe();
        }
    }

    public LocalMusicService setQueue(List<MP3Info> mp3InfoList) {
        playlist = null;
        playlist = new ArrayList<>();
        playlist.addAll(mp3InfoList);
        return this;
    }

    public void postAlbumPlayState() {
        if (mediaPlayer.isPlaying()) {
            EventBus.getDefault().post(new TagEvent("UP_PLAY_ALBUM_SONG_NAME", true));
        } else {
            EventBus.getDefault().post(new TagEvent("UP_PLAY_ALBUM_SONG_NAME", false));
        }
    }

    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
        // Remembered so that getPosition can report the offset while paused.
        this.position = position;
    }

    public void postMusicPlayState() {
        if (mediaPlayer.isPlaying()) {
            EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", true));
        } else {
            EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", false));
        }
    }

    public void setPlayMode(int playMode) {
        AppContent.getInstance().put("musicplaymode", Integer.valueOf(playMode));
        this.playMode = playMode;
    }

    public int getPosition() {
        if (mediaPlayer.isPlaying()) {
            return mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    public int getDuration() {
        // MediaPlayer reports a negative duration when none is available, and that is returned as
        // 0.
        if (mediaPlayer.getDuration() >= 0) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public int getPlayMode() {
        return playMode;
    }

    public String getSingerName() {
        // Falls back to the placeholder text when there is no list, the list has no songs or no
        // song is chosen.
        if(playlist == null){
            return getString(R.string.music_singer_tx);
        }else if(playlist.size() == 0){
            return getString(R.string.music_singer_tx);
        }else if(currentIndex == -1){
            return getString(R.string.music_singer_tx);
        }else{
            return playlist.get(currentIndex).getSingerName();
        }
    }

    public String getSongName() {
        if(playlist == null){
            return getString(R.string.music_songe_tx);
        }else if(playlist.size() == 0){
            return getString(R.string.music_songe_tx);
        }else if(currentIndex == -1){
            return getString(R.string.music_songe_tx);
        }else{
            return playlist.get(currentIndex).getName();
        }
    }

    public List<MP3Info> getPlaylist(){
        return this.playlist;
    }

    public void scanMusic() {
        // Runs on the caller's thread. It scans, sorts with compare above, replaces the playlist
        // with a copy and then posts SCAN_MUSIC_LIST_FINISH.
        AppContent.getInstance().playerState.localMusicList = Mp3Scanner.loadMp3List(LocalMusicService.this);
        Collections.sort(AppContent.getInstance().playerState.localMusicList, this);
        setPlaylist(AppContent.getInstance().playerState.localMusicList);
        EventBus.getDefault().post(new TagEvent("SCAN_MUSIC_LIST_FINISH"));
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void togglePlayback() {
        // Before any song has started, this plays the restored or current index, or the first song
        // when none is chosen. After that it pauses or resumes mediaPlayer in place, and pausing
        // saves the offset for getPosition.
        if (started) {
            if (mediaPlayer.isPlaying()) {
                position = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                //广播音乐状态发生改变
                EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", false));
            }else{
                mediaPlayer.start();
                EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", true));
                requestFocusIfNeeded();
            }
        } else {
            if (currentIndex != -1) {
                playAt(currentIndex);
            } else {
                playAt(0);
            }
        }
    }

    public void resetPlayer() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        started = false;
        // The new player has no completion or error listener until PlaySongConsumer loads a song.
        // started=false makes the next toggle load a song rather than call start.
        mediaPlayer = new MediaPlayer();
        EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", false));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Registers the call listener, which onDestroy removes again with LISTEN_NONE.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        focusListener = new AudioFocusListener();

        // Focus is taken as soon as the service is created, before anything plays.
        requestFocus();

        playMode = AppContent.getInstance().getInt("musicplaymode", 0);
        // The saved lastItem lets the first togglePlayback play that index in whatever playlist
        // has been set by then.
        currentIndex = AppContent.getInstance().getInt("lastItem", -1);
    }


    @Override
    public void onDestroy() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        audioManager.abandonAudioFocus(focusListener);
        mediaPlayer.release();
        super.onDestroy();
    }
}
