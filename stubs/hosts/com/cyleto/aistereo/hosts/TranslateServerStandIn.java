/*
 * Stand-in for the translation service (the app's translate_service_url setting), a server that
 * can't be had here. An HTTP server (see HttpStandIn) that takes the form fields q, from and to
 * at the setting's path (appid, salt and sign are taken as sent) and computes the reply from
 * a small word table: {"from","to","trans_result":[{"src","dst"}]}, or {"error_code","error_msg"}
 * for an empty field, a language the table lacks or a text it can't translate. It is not the
 * service; it only keeps the app's side running.
 */
package com.cyleto.aistereo.hosts;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TranslateServerStandIn extends HttpStandIn {

    /** The table's languages, in the order of its columns. */
    private static final List<String> LANGUAGES = Arrays.asList("zh", "en", "jp", "kor", "fra", "spa");
    private static final String[][] WORDS = {
            {"你好", "hello", "こんにちは", "안녕하세요", "bonjour", "hola"},
            {"谢谢", "thank you", "ありがとう", "감사합니다", "merci", "gracias"},
            {"再见", "goodbye", "さようなら", "안녕히 가세요", "au revoir", "adiós"},
            {"早上好", "good morning", "おはようございます", "좋은 아침입니다", "bonjour", "buenos días"},
            {"我爱你", "I love you", "愛してる", "사랑해요", "je t'aime", "te quiero"},
    };

    public TranslateServerStandIn() {
        super(R.string.translate_service_url);
    }

    @Override
    String reply(Map<String, String> request) {
        return translate(request).toJSONString();
    }

    @Override
    Map<String, Integer> media() {
        return Collections.emptyMap();
    }

    static JSONObject translate(Map<String, String> request) {
        String q = request.getOrDefault("q", "").trim();
        String from = request.getOrDefault("from", "");
        String to = request.getOrDefault("to", "");
        if (q.isEmpty() || from.isEmpty() || to.isEmpty()) {
            return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        int source = LANGUAGES.indexOf(from);
        int target = LANGUAGES.indexOf(to);
        if (source < 0 || target < 0) {
            return error("58001", "INVALID_TO_PARAM");
        }
        for (String[] row : WORDS) {
            if (row[source].equalsIgnoreCase(q)) {
                JSONObject pair = new JSONObject();
                pair.put("src", q);
                pair.put("dst", row[target]);
                JSONObject reply = new JSONObject(true);
                reply.put("from", from);
                reply.put("to", to);
                reply.put("trans_result", new JSONArray(Arrays.asList((Object) pair)));
                return reply;
            }
        }
        return error("52002", "NO_TRANSLATION: " + q);
    }

    private static JSONObject error(String code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("error_code", code);
        reply.put("error_msg", message);
        return reply;
    }
}
