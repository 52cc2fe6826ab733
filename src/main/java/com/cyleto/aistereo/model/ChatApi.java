package com.cyleto.aistereo.model;

import android.support.annotation.NonNull;

import c.a.j_2;

import okhttp3.OkHttpClient;

/**
 * Each call wraps a new source around the given client and text. query and talk go to different
 * services.
 */
public class ChatApi {
    public static j_2<String> query(@NonNull OkHttpClient client, @NonNull String text){
        return j_2.a(new QuerySource(text,client));
    }
    public static j_2<String> talk(@NonNull OkHttpClient client,@NonNull String text){
        return j_2.a(new TalkSource(text,client));
    }

}
