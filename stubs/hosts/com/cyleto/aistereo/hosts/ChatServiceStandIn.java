/*
 * Stand-in for the chat service (a Unisound-style "iss.getTalk", setting chat_service_url), which
 * can't be had here. It answers GET <path>?method=iss.getTalk&text=... with the JSON the app's
 * SemanticParser.parseGeneralJson reads, computed from the text by keyword rules: music wishes
 * (songs of its own catalogue, which it serves, as a track list; other songs only as the wished
 * song and artist, for the app to find among the phone's songs), jokes (one served recording),
 * the weather of a few cities (and none for other places), greetings, alarms, and a chat reply
 * for anything else. No text gives rc 1, as the real service answers a request it can't take.
 */
package com.cyleto.aistereo.hosts;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatServiceStandIn extends HttpStandIn {

    private static final Pattern WISH = Pattern.compile("(?:我想听|我要听|播放|来一首)(.+)");
    /** The catalogue: title, artist, album. */
    private static final String[][] SONGS = {{"稻香", "周杰伦", "魔杰座"}, {"童话", "光良", "童话"}};
    private static final String[] JOKES = {"小明的作业", "会说话的鹦鹉", "迟到的理由"};
    private static final Map<String, String> WEATHER = new LinkedHashMap<>();

    static {
        WEATHER.put("上海", "上海今天多云，气温16到22度");
        WEATHER.put("广州", "广州今天小雨，气温22到28度");
        WEATHER.put("北京", "北京今天晴，气温12到25度");
    }

    public ChatServiceStandIn() {
        super(R.string.chat_service_url);
    }

    @Override
    Map<String, Integer> media() {
        Map<String, Integer> media = new LinkedHashMap<>();
        for (int i = 1; i <= SONGS.length; i++) {
            media.put("song-" + i + ".mp3", 220000);
        }
        for (int i = 1; i <= JOKES.length; i++) {
            media.put("joke-" + i + ".mp3", 30000);
        }
        return media;
    }

    @Override
    String reply(Map<String, String> query) {
        String text = query.getOrDefault("text", "").trim();
        JSONObject reply = new JSONObject(true);
        if (text.isEmpty() || !"iss.getTalk".equals(query.get("method"))) {
            return reply.fluentPut("rc", 1).fluentPut("error", new JSONObject().fluentPut("message", "no text")).toJSONString();
        }
        reply.put("rc", 0);
        reply.put("text", text);
        JSONObject general = new JSONObject(true);
        Matcher matcher;
        if ((matcher = WISH.matcher(text)).find()) {
            reply.put("service", "cn.yunzhisheng.music");
            String[] wish = SemanticQueryStandIn.songAndArtist(matcher.group(1));
            JSONArray tracks = new JSONArray();
            for (int i = 0; i < SONGS.length; i++) {
                if (SONGS[i][0].equals(wish[0]) || SONGS[i][1].equals(wish[1])) {
                    tracks.add(new JSONObject(true).fluentPut("title", SONGS[i][0]).fluentPut("artist", SONGS[i][1])
                            .fluentPut("album", SONGS[i][2]).fluentPut("url", base + MEDIA + "song-" + (i + 1) + ".mp3")
                            .fluentPut("imgUrl", ""));
                }
            }
            JSONObject result = new JSONObject();
            if (!tracks.isEmpty()) {
                result.put("musicinfo", tracks);
                general.put("text", "为您播放" + tracks.getJSONObject(0).getString("title"));
            }
            reply.put("semantic", new JSONObject().fluentPut("intent",
                    new JSONObject(true).fluentPut("song", wish[0]).fluentPut("artist", wish[1])));
            reply.put("data", new JSONObject().fluentPut("result", result));
        } else if (text.contains("笑话")) {
            reply.put("service", "cn.yunzhisheng.chat");
            int joke = text.length() % JOKES.length;
            general.fluentPut("style", "joke").fluentPut("title", JOKES[joke])
                    .fluentPut("url", base + MEDIA + "joke-" + (joke + 1) + ".mp3");
        } else if (text.contains("天气")) {
            reply.put("service", "cn.yunzhisheng.weather");
            // The place the question names before "天气"; a question that names none gets Beijing's.
            String place = text.substring(0, text.indexOf("天气")).replaceAll("请问|今天|明天|现在|的|[，,。？?\\s]", "");
            String header = place.isEmpty() ? WEATHER.get("北京") : "抱歉，暂时没有" + place + "的天气信息";
            for (Map.Entry<String, String> city : WEATHER.entrySet()) {
                if (text.contains(city.getKey())) {
                    header = city.getValue();
                }
            }
            reply.put("data", new JSONObject().fluentPut("header", header));
        } else if (text.matches("(你好|早上好|晚上好|晚安).*")) {
            reply.put("service", "cn.yunzhisheng.greeting");
            general.put("text", text.replaceAll("[，。！!,.?？]+$", "") + "，有什么可以帮您？");
        } else if (text.contains("闹钟") || text.contains("提醒")) {
            reply.put("service", "cn.yunzhisheng.alarm");
        } else {
            reply.put("service", "cn.yunzhisheng.chat");
            general.fluentPut("style", "normal").fluentPut("text", text.matches(".*(你是谁|你叫什么).*")
                    ? "我是你的AI音箱，可以放歌、讲故事、打电话" : "你说的是“" + text + "”吗？这个我还在学习");
        }
        if (!general.isEmpty()) {
            reply.put("general", general);
        }
        return reply.toJSONString();
    }
}
