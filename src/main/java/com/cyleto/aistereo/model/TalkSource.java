/*
 * Builds a signed talk request and sends it asynchronously when an observer subscribes, handing
 * the reply to TalkCallback. The signature is computed over the raw text, while the URL carries
 * the URL-encoded text.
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

final class TalkSource implements ObservableOnSubscribe<String> {
    final String text;
    final OkHttpClient client;
    TalkSource(String text,OkHttpClient client){
        this.text = text;
        this.client = client;
    }
    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String PRE_APPSIG="YOUR_HIVOICE_SECRET";
        String APPKEY="YOUR_HIVOICE_APPKEY";
        String POST_SECRETKEY="YOUR_HIVOICE_SECRET";
        // The string to sign puts the parameters in a fixed order between the prefix and the
        // suffix, with the text unencoded.
        String PRE_STRTOHASH = String.format("%s&appkey=%s&method=iss.getTalk&text=%s&ver=2.0&%s",PRE_APPSIG,APPKEY,text,POST_SECRETKEY);

        String APPSIG = SignUtil.sign(PRE_STRTOHASH);
        String utfText = "";
        try {
            utfText = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
           emitter.onError(e);
        }
        // The signature is upper-cased before it goes into the URL, and the query parameters here
        // appear in a different order than in the signed string.
        String url = String.format(AppContent.getInstance().getString(R.string.chat_service_url) + "?method=iss.getTalk&appkey=%s&ver=2.0&appsig=%s&text=%s",APPKEY,APPSIG.toUpperCase(),utfText);
        final Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new TalkCallback(TalkSource.this,emitter));
    }
}
