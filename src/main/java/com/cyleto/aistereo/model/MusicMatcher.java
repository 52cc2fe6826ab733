/*
 * Searches the shared local music list for a track whose title, singer, or both contain the spoken
 * words, and returns the last match or null.
 */
package com.cyleto.aistereo.model;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;

public class MusicMatcher {

	/**
	 * 根据用户输入的歌名song和歌手singer在本地查找匹配的歌曲
	 * @param song 歌名
	 * @param singer 歌手
	 */
    public static MP3Info findMusic(String song, String singer) {
        // When both values are present, the later checks override the pattern to "both". When
        // neither is present, the pattern stays empty, the default case matches nothing, and the
        // result stays null.
        String mPattern = "";
        if (song != null) {
            mPattern = "song";
        }
        if (singer != null) {
            mPattern = "singer";
        }
        if (song != null && singer != null) {
            mPattern = "both";
        }
        //在本地音乐中进行匹配，返回最后一个匹配的歌曲
        MP3Info result = null;
        for (int i = 0, n = AppContent.getInstance().playerState.localMusicList.size(); i < n; i++) {
            MP3Info track = AppContent.getInstance().playerState.localMusicList.get(i);
            switch (mPattern) {
                case "song":  //用户只说出歌名
                    if (containsText(song, track.getName())) {
                        // Later matches overwrite earlier ones, so the last matching track in list
                        // order wins.
                        result = track;
                    }
                    break;
                case "singer": //用户只说出歌手
                    if (containsText(singer, track.getSingerName())) {
                        result = track;
                    }
                    break;
                case "both": //用户说出歌名和歌手
                    // Singer and song are joined and searched for in the joined singer name and
                    // title. For example, singer "A" and song "B" match a track with singer "XA"
                    // and title "BY", since "XABY" contains "AB".
                    if (containsText(singer + song, track.getSingerName() + track.getName())) {
                        result = track;
                    }
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    private static boolean containsText(String key, String text) {
        return text.contains(key);
    }
}
