/*
 * Stand-in for the semantic query service (an iFlytek-style "iss" query, setting
 * semantic_query_url), which can't be had here. It answers GET <path>?text=... with the JSON the
 * app's SemanticParser reads, computed from the text by keyword rules: "第N个" picks a contact;
 * calls by name and/or number; music commands (previous, next, play modes, play, pause, stop);
 * volume max/min/up/down; stories and news, whose items it serves; sums; the date and time; two
 * poems; two recipes ("...怎么做", a dish it doesn't know gets no data); "who/why" questions
 * (openQA); "我想听..." (musicX with song and artist). Anything else gets no service, as the real
 * one answers text it doesn't understand.
 */
package com.cyleto.aistereo.hosts;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SemanticQueryStandIn extends HttpStandIn {

    private static final Pattern INDEX = Pattern.compile("第([0-9一二两三四五六七八九十]+)个");
    private static final Pattern CALL = Pattern.compile(".*(打电话|拨打|呼叫|打给).*");
    private static final Pattern SUM = Pattern.compile("(\\d+)\\s*(加|减|乘以|除以)\\s*(\\d+)");
    private static final Pattern WISH = Pattern.compile("(?:我想听|我要听|播放|来一首)(.+)");
    private static final String NUMERALS = "一二三四五六七八九十";
    private static final Map<String, String> MUSIC = new LinkedHashMap<>();
    private static final Map<String, String> VOLUME = new LinkedHashMap<>();
    /** Stories: name, author, source. */
    private static final String[][] STORIES = {{"小红帽", "格林兄弟", "格林童话"},
            {"三只小猪", "佚名", "英国童话"}, {"龟兔赛跑", "伊索", "伊索寓言"}};
    /** News: title, source, kind. */
    private static final String[][] NEWS = {{"新一代列车今日试运行", "新闻联播", "科技"},
            {"城市马拉松周末开跑", "体育新闻", "体育"}, {"春季花展在公园开幕", "城市快报", "生活"}};
    private static final Map<String, String> POEMS = new LinkedHashMap<>();
    private static final Map<String, String> RECIPES = new LinkedHashMap<>();

    static {
        MUSIC.put("上一首", "music_previous");
        MUSIC.put("下一首", "music_next");
        MUSIC.put("换一首", "music_next");
        MUSIC.put("随机播放", "music_mode_random");
        MUSIC.put("顺序播放", "music_mode_default");
        MUSIC.put("单曲循环", "music_mode_single");
        MUSIC.put("暂停", "music_pause");
        MUSIC.put("停止", "music_stop");
        MUSIC.put("继续播放", "music_play");
        MUSIC.put("播放音乐", "music_play");
        VOLUME.put("最大", "volume_change_max");
        VOLUME.put("最小", "volume_change_min");
        VOLUME.put("大", "volume_change_plus");
        VOLUME.put("小", "volume_change_minus");
        POEMS.put("静夜思", "床前明月光，疑是地上霜。举头望明月，低头思故乡。");
        POEMS.put("春晓", "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。");
        RECIPES.put("番茄炒蛋", "鸡蛋打散炒熟盛出，番茄切块炒出汁，倒回鸡蛋，加盐翻匀。");
        RECIPES.put("拍黄瓜", "黄瓜拍碎切段，加蒜末、醋、生抽和香油拌匀。");
    }

    public SemanticQueryStandIn() {
        super(R.string.semantic_query_url);
    }

    @Override
    Map<String, Integer> media() {
        Map<String, Integer> media = new LinkedHashMap<>();
        for (int i = 1; i <= STORIES.length; i++) {
            media.put("story-" + i + ".mp3", 300000);
        }
        for (int i = 1; i <= NEWS.length; i++) {
            media.put("news-" + i + ".mp3", 60000);
        }
        return media;
    }

    @Override
    String reply(Map<String, String> query) {
        String text = query.getOrDefault("text", "");
        JSONObject reply = new JSONObject(true);
        reply.put("rc", 0);
        reply.put("text", text);
        JSONArray slots = new JSONArray();
        Matcher matcher;
        if ((matcher = INDEX.matcher(text)).find()) {
            String n = matcher.group(1);
            int index = n.matches("\\d+") ? Integer.parseInt(n) : NUMERALS.indexOf(n.replace('两', '二')) + 1;
            reply.put("service", "CYLETO.SCCAI_Index");
            slots.add(slot("index", n, String.valueOf(index)));
        } else if (CALL.matcher(text).matches()) {
            reply.put("service", "telephone");
            String name = text.replaceAll("\\d", "").replaceAll("打电话给|打电话|拨打|呼叫|打给|给|的电话|电话|号码", "").trim();
            matcher = Pattern.compile("\\d{3,}").matcher(text);
            if (!name.isEmpty()) {
                slots.add(slot("name", name, null));
            }
            if (matcher.find()) {
                slots.add(slot("code", matcher.group(), null));
            }
        } else if (command(text, MUSIC) != null) {
            reply.put("service", "CYLETO.SCCAI_Music");
            slots.add(slot("cmd", text, command(text, MUSIC)));
        } else if ((text.contains("音量") || text.contains("声音")) && command(text, VOLUME) != null) {
            reply.put("service", "CYLETO.SCCAI_Volume");
            slots.add(slot("cmd", text, command(text, VOLUME)));
        } else if (text.contains("故事")) {
            reply.put("service", "story");
            JSONArray result = new JSONArray();
            for (int i = 0; i < STORIES.length; i++) {
                if (!text.contains(STORIES[i][0]) && text.matches(".*讲个.+的故事.*")) {
                    continue; // a story asked for by name: only that one
                }
                result.add(item("name", STORIES[i][0], "author", STORIES[i][1], "source", STORIES[i][2],
                        "playUrl", base + MEDIA + "story-" + (i + 1) + ".mp3"));
            }
            reply.put("data", new JSONObject().fluentPut("result", result));
            reply.put("answer", new JSONObject().fluentPut("text", result.isEmpty() ? "没有找到这个故事" : "为您找到" + result.size() + "个故事"));
        } else if (text.contains("新闻")) {
            reply.put("service", "news");
            JSONArray result = new JSONArray();
            for (int i = 0; i < NEWS.length; i++) {
                if (text.contains(NEWS[i][2] + "新闻") || !text.matches(".*(科技|体育|生活)新闻.*")) {
                    result.add(item("title", NEWS[i][0], "source", NEWS[i][1], "name", NEWS[i][2] + "新闻",
                            "url", base + MEDIA + "news-" + (i + 1) + ".mp3", "imgUrl", ""));
                }
            }
            reply.put("data", new JSONObject().fluentPut("result", result));
            reply.put("answer", new JSONObject().fluentPut("text", "为您播报" + result.size() + "条新闻"));
        } else if ((matcher = SUM.matcher(text)).find()) {
            long a = Long.parseLong(matcher.group(1));
            long b = Long.parseLong(matcher.group(3));
            String op = matcher.group(2);
            String value = op.equals("加") ? String.valueOf(a + b) : op.equals("减") ? String.valueOf(a - b)
                    : op.equals("乘以") ? String.valueOf(a * b) : b == 0 ? "无穷大" : String.valueOf((double) a / b);
            reply.put("service", "calc");
            reply.put("answer", new JSONObject().fluentPut("text", matcher.group() + "等于" + value));
        } else if (text.matches(".*(几点|几号|星期几|日期).*")) {
            String pattern = text.contains("几点") ? "现在是H点m分" : "今天是yyyy年M月d日EEEE";
            reply.put("service", "datetime");
            reply.put("answer", new JSONObject().fluentPut("text", new SimpleDateFormat(pattern, Locale.CHINA).format(new Date())));
        } else if (text.contains("诗") || POEMS.keySet().stream().anyMatch(text::contains)) {
            reply.put("service", "poetry");
            JSONArray result = new JSONArray();
            for (Map.Entry<String, String> poem : POEMS.entrySet()) {
                if (text.contains(poem.getKey())) {
                    result.add(item("title", poem.getKey(), "content", poem.getValue()));
                }
            }
            reply.put("data", new JSONObject().fluentPut("result", result));
        } else if (text.contains("怎么做")) {
            reply.put("service", "cookbook");
            String dish = text.substring(0, text.indexOf("怎么做"));
            if (RECIPES.containsKey(dish)) {
                reply.put("data", new JSONObject().fluentPut("result",
                        new JSONArray().fluentAdd(item("title", dish, "steps", RECIPES.get(dish)))));
            }
        } else if (text.matches(".*(是谁|为什么|什么是).*")) {
            reply.put("service", "openQA");
            reply.put("answer", new JSONObject().fluentPut("text", "关于“" + text + "”，我知道的还不多"));
        } else if ((matcher = WISH.matcher(text)).find()) {
            reply.put("service", "musicX");
            String[] wish = songAndArtist(matcher.group(1));
            if (wish[1] != null) {
                slots.add(slot("artist", wish[1], null));
            }
            if (wish[0] != null) {
                slots.add(slot("song", wish[0], null));
            }
        } else {
            reply.put("rc", 4); // not understood: no service
        }
        if (!slots.isEmpty()) {
            reply.put("semantic", new JSONArray().fluentAdd(new JSONObject().fluentPut("slots", slots)));
        }
        return reply.toJSONString();
    }

    /** Song and artist of a wish such as "周杰伦的歌", "周杰伦的稻香" or "稻香"; either may be null. */
    static String[] songAndArtist(String wish) {
        if (wish.endsWith("的歌")) {
            return new String[]{null, wish.substring(0, wish.length() - 2)};
        }
        int of = wish.indexOf('的');
        return of > 0 ? new String[]{wish.substring(of + 1), wish.substring(0, of)} : new String[]{wish, null};
    }

    private static String command(String text, Map<String, String> commands) {
        for (Map.Entry<String, String> command : commands.entrySet()) {
            if (text.contains(command.getKey())) {
                return command.getValue();
            }
        }
        return null;
    }

    private static JSONObject slot(String name, String value, String normValue) {
        JSONObject slot = new JSONObject(true).fluentPut("name", name).fluentPut("value", value);
        return normValue == null ? slot : slot.fluentPut("normValue", normValue);
    }

    private static JSONObject item(String... pairs) {
        JSONObject item = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            item.put(pairs[i], pairs[i + 1]);
        }
        return item;
    }
}
