package com.cyleto.aistereo.model;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.utils.CharacterParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Turns the reply of a semantic service into a MessageMode whose event action and answer the rest
 * of the app acts on.
 */
public class SemanticParser {

	/**
	 * 根据输入的text，解析得到对应的语义模式，最后返回对应的mode对象。
	 */
    public static Observable<MessageMode> fetchSemantic(
            final OkHttpClient client, final String text) {
        return ChatApi.query(client, text)
                .map(new ResultMapper())
                .flatMap(new RequestMapper(client, text))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Decides whether a parsed mode is used as it is or whether the original text goes on to
     * ChatApi.talk.
     */
    static Observable<MessageMode> handleSemantic(OkHttpClient client, String text, MessageMode mode) {
        Log.e("TAG", "科大讯飞: " + mode.toString());
        switch (mode.getEventAction()) {
            // These three cases fall through on purpose. OPENQA and PARSE_NOTHING always go to
            // talk. MUSIC_X goes to talk only when its media list is empty.
            case "OPENQA":
                //开放性问题
            case "MUSIC_X":
                // 音乐
            case "PARSE_NOTHING":
                //解析失败
                if (!TextUtils.equals(mode.getEventAction(), "MUSIC_X") || mode.getMediaList().isEmpty()) {
                    return ChatApi.talk(client, text).map(new PlayerBinder(mode));
                }
            // MUSIC_X with a non-empty media list falls through to here, as does every other
            // action.
            default:
                return Observable.just(mode);
        }
    }

    /**
     * Reads only the first result entry. A null or empty array, or missing or empty content, gives
     * the fixed fallback reply.
     */
    private static String extractContent(JSONArray result) {
        if (result != null && !result.isEmpty()) {
            JSONObject entry = result.getJSONObject(0);
            String content = entry.getString("content");
            if (content != null && !content.equals("")) {
                return content;
            }
        }
        return "不好意思，我不会。";
    }

    /**
     * Same rule as extractContent, but reads the "steps" field.
     */
    private static String extractSteps(JSONArray result) {
        if (result != null && !result.isEmpty()) {
            JSONObject entry = result.getJSONObject(0);
            String content = entry.getString("steps");
            if (content != null && !content.equals("")) {
                return content;
            }
        }
        return "不好意思，我不会。";
    }

    /**
     * Maps a semantic JSON reply to a MessageMode by its "service" field. A missing or empty
     * service, or an unknown one, gives PARSE_NOTHING with a random hint. The slot values are
     * logged before any branch runs.
     */
    static MessageMode parseSemanticJson(String json) {
        MessageMode mode = new MessageMode();
        JSONObject objects = JSON.parseObject(json);
        String service = objects.getString("service");
        List<String> normValues = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        String answer;
        com.orhanobut.logger.Logger.d(json);
        JSONArray slots;
        if (objects.getJSONArray("semantic") != null
                && !objects.getJSONArray("semantic").isEmpty()) {
            // Only the first semantic entry is read; its slots feed every branch below.
            slots = objects.getJSONArray("semantic").getJSONObject(0)
                    .getJSONArray("slots");
            if (slots != null && !slots.isEmpty()) {
                // The three lists are filled separately, and a slot missing a field is skipped in
                // that list only. values.get(names.indexOf(...)) therefore lines up only when
                // every slot has both name and value.
                for (int i = 0; i < slots.size(); i++) {
                    JSONObject jsonObject = slots.getJSONObject(i);
                    String sem = jsonObject.getString("normValue");
                    if (sem != null) {
                        normValues.add(sem);
                    }
                    String name = jsonObject.getString("name");
                    if (name != null) {
                        names.add(name);
                    }
                    String value = jsonObject.getString("value");
                    if (value != null) {
                        values.add(value);
                    }
                }
            }
        }
        if (service != null && !service.equals("")) {
            switch (service) {
                // The first matching normValue wins, so the order of these checks sets the
                // priority when one reply carries several commands.
                case "CYLETO.SCCAI_Music":
                    //音乐控制
                    if (normValues.contains("music_previous")) {
                        mode.setEventAction("MUSIC_PREV");
                        answer = "已为您切换";

                    } else if (normValues.contains("music_next")) {
                        mode.setEventAction("MUSIC_NEXT");
                        answer = "已为您切换";
                    } else if (normValues.contains("music_mode_random")) {
                        // 随机
                        mode.setEventAction("MUSIC_PALY_RANDOM");
                        answer = "已设置播放模式";
                    } else if (normValues.contains("music_mode_default")) {
                        // 列表循环
                        mode.setEventAction("MUSIC_PLAY_ORDER");
                        answer = "已设置播放模式";
                    } else if (normValues.contains("music_mode_single")) {
                        // 单曲循环
                        mode.setEventAction("MUSIC_PLAY_SINGLE");
                        answer = "已设置播放模式";
                    } else if (normValues.contains("music_play")) {
                        mode.setEventAction("MUSIC_PLAY");
                        answer = "已开始为您播放";
                    } else if (normValues.contains("music_pause")) {
                        mode.setEventAction("MUSIC_PAUSE");
                        answer = "已暂停";
                    } else if (normValues.contains("music_stop")) {
                        mode.setEventAction("MUSIC_STOP");
                        answer = "已停止";
                    } else {
                        mode.setEventAction("PARSE_NOTHING");
                        answer = VoiceMessages.randomNoTalkHint();
                    }
                    break;
                // Same first-match rule. An unknown volume command gives PARSE_NOTHING.
                case "CYLETO.SCCAI_Volume":
                    //音量
                    if (normValues.contains("volume_change_max")) {
                        // 音量最大
                        mode.setEventAction("VOLUME_CHANGE_MAX");
                        answer = "已为您将音量调到最大";
                    } else if (normValues.contains("volume_change_min")) {
                        // 音量最小
                        mode.setEventAction("VOLUME_CHANGE_MIN");
                        answer = "已为您将音量调到最低";
                    } else if (normValues.contains("volume_change_plus")) {
                        // 音量增高
                        mode.setEventAction("VOLUME_CHANGE_PLUS");
                        answer = "已为您将音量调大了一些";
                    } else if (normValues.contains("volume_change_minus")) {
                        // 音量缩小
                        mode.setEventAction("VOLUME_CHANGE_MINUS");
                        answer = "已为您将音量调低了一些";
                    } else {
                        mode.setEventAction("PARSE_NOTHING");
                        answer = VoiceMessages.randomNoTalkHint();
                    }
                    break;

                // The choice depends only on slot names. No media list is set here, so the mode
                // carries only an action and an answer.
                case "musicX":
                    //音乐
                    if (names.contains("song")) {
                        mode.setEventAction("MUSIC_X");
                        answer = "请欣赏歌曲";

                    } else if (names.contains("artist") || names.contains("band")) {
                        mode.setEventAction("MUSIC_X");
                        answer = "请欣赏";
                    } else {
                        mode.setEventAction("PARSE_NOTHING");
                        answer = VoiceMessages.randomNoTalkHint();
                    }
                    break;
                // A missing data object or an empty result gives PARSE_NOTHING before any list is
                // built.
                case "story":
                case "news":
                    //故事，新闻
                    JSONObject data = objects.getJSONObject("data");
                    if (data == null) {
                        mode.setEventAction("PARSE_NOTHING");
                        answer = VoiceMessages.randomNoTalkHint();
                        break;
                    }
                    JSONArray result = data.getJSONArray("result");
                    if (result == null || result.isEmpty()) {
                        mode.setEventAction("PARSE_NOTHING");
                        answer = VoiceMessages.randomNoTalkHint();
                        break;
                    }
                    List<MP3Info> mp3InfoList = new ArrayList<>();
                    // News items keep ONLINE_RESOURCE. Each story item resets the action to
                    // MUSIC_X, so story results always end as MUSIC_X.
                    mode.setEventAction("ONLINE_RESOURCE");
                    for (int i = 0; i < result.size(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);
                        MP3Info info = new MP3Info();
                        switch (service) {
                            case "news":
                                info.setAlbumName(jsonObject.getString("name"));
                                info.setPicUrl(jsonObject.getString("imgUrl"));
                                info.setUri(jsonObject.getString("url"));
                                info.setSingerName(jsonObject.getString("source"));
                                info.setName(jsonObject.getString("title"));
                                break;
                            case "story":
                                info.setAlbumName(jsonObject.getString("source"));
                                info.setUri(jsonObject.getString("playUrl"));
                                info.setSingerName(jsonObject.getString("author"));
                                info.setName(jsonObject.getString("name"));
                                mode.setEventAction("MUSIC_X");
                                break;
                        }
                        mp3InfoList.add(info);
                    }
                    mode.setMediaList(mp3InfoList);
                    // The spoken answer comes from the service's own answer text, not from the
                    // items.
                    answer = objects.getJSONObject("answer").getString("text");
                    break;
                // These services only speak their answer text, with no further action.
                case "datetime":
                case "calc":
                    //日历，计算
                    mode.setEventAction("OPENQA_AIUI");
                    answer = objects.getJSONObject("answer").getString("text");
                    break;
                case "openQA":
                    //闲聊
                    mode.setEventAction("OPENQA");
                    answer = objects.getJSONObject("answer").getString("text");
                    break;
                // Only the steps of the first recipe are spoken. A reply without data, as when no
                // recipe is found, gets the fallback reply.
                case "cookbook":
                    //烹饪
                    mode.setEventAction("OPENQA");
                    data = objects.getJSONObject("data");
                    result = data == null ? null : data.getJSONArray("result");
                    answer = extractSteps(result);
                    break;
                case "poetry":
                    //诗歌
                    mode.setEventAction("OPENQA_AIUI");
                    data = objects.getJSONObject("data");
                    result = data == null ? null : data.getJSONArray("result");
                    answer = extractContent(result);
                    break;
                // 电话的语义
                case "telephone":
                    // The branch taken depends on which of "code" and "name" the slots carry.
                    // Every path ends in break, so nothing falls through into the index case.
                    if (names.contains("code")){  // 拨打电话号码时
                        if (!names.contains("name")){
                            // The number is the value at the position of the "code" slot name.
                            String code = values.get(names.indexOf("code"));
                            mode.setEventAction("TELEPHONE_CODE");
                            mode.setPhoneNumber(code);
                            answer = ("为您拨打:"+ code);
                            break;
                        }else{ // 输入name时
                            String name = values.get(names.indexOf("name"));
                            String code = values.get(names.indexOf("code"));
                            // This holds the recognised name and number and is shown as the first
                            // choice when contacts match.
                            ContactInfo contactInfo = new ContactInfo();
                            contactInfo.setName(name);
                            contactInfo.setNameChars(CharacterParser.getInstance().getSpelling(name).toLowerCase());
                            List<String> phones = new ArrayList<>();
                            phones.add(code);
                            contactInfo.setPhones(phones);
                            List<ContactInfo> contactInfos = null;
                            contactInfos = AppContent.getInstance().playerState.contacts;
                            List<ContactInfo> phonesList = new ArrayList<>();
                            String searchText = "";
                            searchText =  name;
                            // Only an empty name skips the search and reaches the no-contact reply
                            // below.
                            if (!"".equals(searchText)) {
                                searchText = CharacterParser.getInstance().getSpelling(searchText);
                                for (ContactInfo contact : contactInfos) {
                                    // Requires an exact match on the spelling, unlike the
                                    // name-only branch, which accepts a substring.
                                    if (contact.getNameChars().equals(searchText)) {
                                        phonesList.add(contact);
                                    }
                                }
                                if (phonesList.isEmpty()) { // 未找到对应的联系人
                                    mode.setEventAction("TELEPHONE_CODE");
                                    mode.setPhoneNumber(code);
                                    answer = ("为您拨打:"+ code);
                                    break;
                                }else{ // 找到对应的联系人
                                    // 第一个联系人替换为识别到的名字和号码
                                    phonesList.set(0 , contactInfo);
                                    mode.setEventAction("TELEPHONE");
                                    mode.setContactses(phonesList);
                                    mode.setContactList(buildContactMaps(phonesList));
                                    ContactInfo cont = phonesList.get(0);
                                    answer = String.format("请问是要打电话给%s的%s吗",cont.getName(), cont.getPhones().get(0));
                                    break;
                                }
                            }
                            // 名字为空
                            mode.setEventAction("TELEPHONE_NO_CONTCATS");
                            answer = "抱歉，找不到您所要拨打的联系人";
                            break;
                        }
                    }else if (names.contains("name")){ // 只输入了联系人名字
                        // Contacts are searched by spelling, and any contact with a number whose
                        // spelling contains the search text counts. A short name can therefore
                        // match several contacts.
                        String name = values.get(names.indexOf("name"));
                        List<ContactInfo> contactInfos = null;
                        contactInfos = AppContent.getInstance().playerState.contacts;
                        List<ContactInfo> phonesList = new ArrayList<>();
                        // 按名字拼音搜索联系人
                        String searchText = "";
                        searchText =  name;
                        if (!"".equals(searchText)) {
                            searchText = CharacterParser.getInstance().getSpelling(searchText);
                            for (ContactInfo contact : contactInfos) {
                                if (!contact.getPhones().isEmpty() && contact.getNameChars().contains(searchText)) {
                                    phonesList.add(contact);
                                }
                            }
                            if (!phonesList.isEmpty()){ // 找到对应的联系人
                                // 联系人的数量等于1且对应的联系人号码等于1
                                if (phonesList.size() ==1 && phonesList.get(0).getPhones().size() ==1){
                                    ContactInfo contactInfo = phonesList.get(0);
                                    mode.setEventAction("TELEPHONE_CODE");
                                    mode.setPhoneNumber(contactInfo.getPhones().get(0));
                                    answer = ("为您拨打:"+ contactInfo.getName());
                                    break;
                                }else{
                                    // The reply to "which one" comes back as the SCCAI_Index
                                    // service and picks an entry by position.
                                    mode.setEventAction("TELEPHONE");
                                    mode.setContactses(phonesList);
                                    mode.setContactList(buildContactMaps(phonesList));
                                    answer = "请问您要打给第几个?";
                                    break;
                                }
                            }else{ // 该名字为未找到对应的联系人
                                mode.setEventAction("TELEPHONE_NO_CONTCATS");
                                answer = "抱歉，找不到您所要拨打的联系人";
                                break;
                            }

                        }else{ // 搜索的文字为空
                            mode.setEventAction("TELEPHONE_NO_CONTCATS");
                            answer = "抱歉，找不到您所要拨打的联系人";
                            break;
                        }
                    }else{ // 未输入联系人和电话号码
                        mode.setEventAction("PARSE_NOTHING");
                        answer = VoiceMessages.randomNoTalkHint();
                        break;
                    }
                // Returns at once, so no answer is set for this action. The first normValue must
                // exist and parse as an integer; otherwise get or valueOf throws.
                case "CYLETO.SCCAI_Index":
                    mode.setEventAction("TELEPHONE_INDEX");
                    mode.setContactsIndex(Integer.valueOf(normValues.get(0)));
                    return mode;
                default:
                    mode.setEventAction("PARSE_NOTHING");
                    answer = VoiceMessages.randomNoTalkHint();
                    break;
            }

        } else {
            mode.setEventAction("PARSE_NOTHING");
            answer = VoiceMessages.randomNoTalkHint();
        }
        // Every branch except the index case reaches here with answer assigned.
        mode.setAnswer(answer);
        return mode;
    }

    /**
     * Flattens contacts into one map per phone number. For example, contact A with two numbers and
     * B with one give three maps, B-1.
     */
    private static List<Map<String,String>> buildContactMaps(List<ContactInfo> phoneList){
        List<Map<String,String>> list = new ArrayList<>();
        for (ContactInfo contactInfo : phoneList) {
            for (String phone : contactInfo.getPhones()) {
                Map<String,String> map = new HashMap<>();
                map.put("name",contactInfo.getName());
                map.put("number",phone);
                list.add(map);
            }

        }
        return list;
    }

    /**
     * Fills the passed-in mode from a general-format reply and returns it. Any exception,
     * including a missing field or a null service in the switch, gives PARSE_NOTHING with a random
     * hint.
     */
    static MessageMode parseGeneralJson(String json, MessageMode mode) {
        try {
            JSONObject object = JSON.parseObject(json);
            // A non-zero rc means the request failed. A missing rc fails to unbox and ends in the
            // catch below.
            if (object.getInteger("rc") != 0) {
                mode.setEventAction("PARSE_NOTHING");
                mode.setAnswer(VoiceMessages.randomNoTalkHint());
                return mode;
            }
            JSONObject general = object.getJSONObject("general");
            String service = object.getString("service");
            switch (service) {
                case "cn.yunzhisheng.music":
                    //音乐
                    List<MP3Info> mp3InfoList = parseMusicList(json);
                    // With no track list, a local track is looked up by the recognised song and
                    // artist. With neither present, the reply is PARSE_NOTHING.
                    if (mp3InfoList.isEmpty()) { // 转换用户表述为一首歌
                        JSONObject intent = object.getJSONObject("semantic").getJSONObject("intent");
                        String name = intent.getString("song");
                        String singer = intent.getString("artist");
                        String answer;
                        if (name != null || singer != null) {
                            MP3Info savedMusic = MusicMatcher.findMusic(name, singer);
                            if (savedMusic != null) {
                                mp3InfoList.add(savedMusic);
                                mode.setMediaList(mp3InfoList);
                                mode.setEventAction("MUSIC_X");
                                answer = "为您播放:" + savedMusic.getName();
                            } else {
                                mode.setEventAction("OPENQA");
                                answer = "抱歉没有找到此歌曲";
                            }
                        } else {
                            mode.setEventAction("PARSE_NOTHING");
                            answer = VoiceMessages.randomNoTalkHint();
                        }
                        mode.setAnswer(answer);
                    } else { // 用户表述准确返回歌曲列表
                        mode.setMediaList(mp3InfoList);
                        // Without a general object, the first track's title forms the answer.
                        // Otherwise the service's own text is used.
                        if (general == null) {
                            if (!mp3InfoList.isEmpty()) {
                                mode.setEventAction("MUSIC_X");
                                String answer = "为您播放:" + mp3InfoList.get(0).getName();
                                mode.setAnswer(answer);
                            }
                        } else {
                            mode.setEventAction("MUSIC_X");
                            mode.setAnswer(general.getString("text"));
                        }
                    }
                    break;
                // A missing general object or style leaves the mode exactly as it came in.
                case "cn.yunzhisheng.chat":
                    //闲聊
                    if (general != null) {
                        String style = general.getString("style");
                        if (style != null) {
                            switch (style) {
                                // A joke is played as a single media item, so it uses MUSIC_X.
                                case "joke":
                                    mode.setEventAction("MUSIC_X");
                                    List<MP3Info> jokeList = new ArrayList<>();
                                    MP3Info info = new MP3Info();
                                    String urlImage = general.getString("imageUrl");
                                    // A missing image URL becomes an empty string, as in
                                    // parseMusicList.
                                    if (urlImage == null) {
                                        urlImage = "";
                                    }
                                    info.setPicUrl(urlImage);
                                    info.setUri(general.getString("url"));
                                    info.setName(general.getString("title"));
                                    jokeList.add(info);
                                    mode.setMediaList(jokeList);
                                    mode.setAnswer("请欣赏:" + general.getString("title"));
                                    break;

                                // Other styles set OPENQA only when text is present; otherwise the
                                // mode stays as passed in.
                                default:
                                    if (general.getString("text") != null) {
                                        mode.setEventAction("OPENQA");
                                        mode.setAnswer(general.getString("text"));
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case "cn.yunzhisheng.alarm":
                    //闹钟
                    mode.setEventAction("PARSE_NOTHING");
                    mode.setAnswer(VoiceMessages.randomNoTalkHint());
                    break;
                case "cn.yunzhisheng.weather":
                    //天气
                    mode.setEventAction("OPENQA");
                    JSONObject data = object.getJSONObject("data");
                    mode.setAnswer(data.getString("header"));
                    break;
                case "cn.yunzhisheng.greeting":
                    //问候
                    mode.setEventAction("OPENQA");
                    mode.setAnswer(general.getString("text"));
                    break;
                default:
                    mode.setEventAction("PARSE_NOTHING");
                    mode.setAnswer(VoiceMessages.randomNoTalkHint());
                    break;
            }

        } catch (Exception e) {
            mode.setEventAction("PARSE_NOTHING");
            mode.setAnswer(VoiceMessages.randomNoTalkHint());
        }
        com.orhanobut.logger.Logger.d(json);
        return mode;
    }

    /**
     * Throws if data or result is missing, which the caller's catch absorbs. A missing musicinfo
     * gives an empty list.
     */
    private static List<MP3Info> parseMusicList(String json) {
        JSONObject object = JSON.parseObject(json);
        JSONObject data = object.getJSONObject("data");
        JSONObject result = data.getJSONObject("result");
        JSONArray jsonArray = result.getJSONArray("musicinfo");
        List<MP3Info> mp3InfoList = new ArrayList<>();
        if (jsonArray == null) {
            return mp3InfoList;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            MP3Info info = new MP3Info();
            info.setAlbumName(jsonObject.getString("album"));
            info.setUri(jsonObject.getString("url"));
            info.setSingerName(jsonObject.getString("artist"));
            info.setName(jsonObject.getString("title"));
            // The picture falls back from hdImgUrl to imgUrl to an empty string, so picUrl is
            // never null.
            String addr = jsonObject.getString("hdImgUrl");
            if (addr == null || addr.equals("")) {
                addr = jsonObject.getString("imgUrl");
            }
            if (addr == null || addr.equals("")) {
                info.setPicUrl("");
            } else {
                info.setPicUrl(addr);
            }
            mp3InfoList.add(info);
        }
        return mp3InfoList;
    }

}
