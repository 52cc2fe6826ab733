package com.cyleto.aistereo.model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import c.a.k;

/**
 * Emits the whole response body on any 2xx status.
 */
class QueryCallback implements Callback {
    final QuerySource source;
    final k emitter;

    QueryCallback(QuerySource source,k emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.a(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()){
            emitter.a(response.body().string());
        }else{
            // Every non-2xx status becomes the same "Parse Error" exception, so the status code is
            // not passed on.
            emitter.a(new Exception("Parse Error"));
        }
    }
}
