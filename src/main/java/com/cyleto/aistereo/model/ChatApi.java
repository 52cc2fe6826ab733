/*
 * Wraps two HTTP text requests as RxJava observables; the request is sent only on subscription,
 * and each new subscription sends it again.
 */
package com.cyleto.aistereo.model;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class ChatApi {
    public static Observable<String> query(@NonNull OkHttpClient client, @NonNull String text){
        return Observable.create(new QuerySource(text,client));
    }
    public static Observable<String> talk(@NonNull OkHttpClient client,@NonNull String text){
        return Observable.create(new TalkSource(text,client));
    }

}
