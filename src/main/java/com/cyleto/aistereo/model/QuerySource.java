/*
 * Builds the semantic query GET URL and sends it asynchronously when an observer subscribes;
 * QueryCallback later delivers the reply to the same emitter.
 */
package com.cyleto.aistereo.model;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class QuerySource implements ObservableOnSubscribe<String>{
    final String text;
    final OkHttpClient client;
    QuerySource(String text, OkHttpClient client){
        this.text = text;
        this.client = client;
    }
    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // The resource supplies the base address; the two %s slots are filled in order with the
        // app id and the encoded text.
        String query_url = AppContent.getInstance().getString(R.string.semantic_query_url) + "?ver=4.0&method=query&open.dialog=true&appid=%s&text=%s&uid=ufotrq";
        String appid = "YOUR_QUERY_APPID";
        String encodedText;
        try {
            encodedText = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            emitter.onError(e);
            // Returning here keeps an error from being followed by a request.
            return;
        }
        String url = String.format(query_url,appid,encodedText);

        final Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // enqueue returns at once; the result arrives later on an OkHttp dispatcher thread, not
        // the subscribing one.
        call.enqueue(new QueryCallback(QuerySource.this,emitter));
    }
}
