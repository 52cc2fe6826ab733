package com.cyleto.aistereo.player;

import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.bean.TransMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器状态
 */

public class PlayerState {

  /**
   * Every preset has eight band values, one per band.
   */
  public static final int[] presetWarm = {12, 18, 18, 16, 12, 12, 14, 14};
  public static final int[] presetVocal = {12, 12, 12, 16, 16, 16, 15, 16};
  public static final int[] presetBassBoost = {15, 13, 13, 10, 8, 8, 13, 14};
  public static final int[] presetTreble = {10, 12, 14, 16, 10, 10, 16, 16};
  public static final int[] presetFlat = {12, 12, 12, 12, 12, 12, 12, 12};
  public static final int[] presetClassical = {10, 12, 12, 14, 14, 12, 16, 16};
  /**
   * Order sets the preset index: 0 flat, 1 bass boost, 2 treble, 3 vocal, 4 warm, 5 classical.
   * Custom slot 6 is not in this array.
   */
  public static final int[][] presets = {presetFlat, presetBassBoost, presetTreble, presetVocal, presetWarm, presetClassical};

  public boolean started = false;

  public boolean autoPlay;

  public boolean muted = false;

  public boolean prepared = false;

  public boolean paused = false;

  /**
   * -1 means no track chosen yet; togglePlayback then starts from index 0.
   */
  public int currentIndex = -1;
  public int lastIndex = -1;
  /**
   * 0 list loop, 1 single cycle, 2 random, matching PlayModeHelper's labels.
   */
  public int playMode = 0;

  public List<com.cyleto.aistereo.model.PlaybackState> playbackStates = new ArrayList<>();

  public List<com.cyleto.aistereo.model.ContactInfo> contacts = new ArrayList<>();
  public List<TransMode> transModes = new ArrayList<>();

  /**
   * When true, volume goes to appVolume and the device instead of the system music stream. The
   * player screen sets it from connected when it opens.
   */
  public boolean useAppVolume = false;
  public String searchText = "";

  //APP内部音量
  public int appVolume = 7;


  public boolean scanning = false;

  /**
   * True while the voice assistant screen is open.
   */
  public boolean speakerOpen = false;

  /**
   * The speaker's link, its key and whether the key is asked for.
   */
  public boolean connected = false;
  public String devicePassword;
  public boolean passwordEnabled = false;

  /**
   * While true, the main screen sends the clock to the speaker every 30 seconds.
   */
  public boolean alarmEnabled = false;

  /**
   * Equalizer preset last sent to the speaker; 255 means the custom bands.
   */
  public int eqPreset = 0;


  public List<MP3Info> localMusicList = new ArrayList<>();

  public List<MP3Info> recentMusicList = new ArrayList<>();

  /**
   * The last three songs played, newest first; addToRecent keeps it at three.
   * 3 is only the initial capacity, not a size limit.
   */
  public List<MP3Info> playQueue = new ArrayList<>(3);
}
