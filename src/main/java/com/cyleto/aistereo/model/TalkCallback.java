package com.cyleto.aistereo.model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import c.a.k;

import b.d.a.f_2;

/**
 * OkHttp callback that hands either the body text or the failure to the emitter given at
 * construction.
 */
class TalkCallback implements Callback {
    final TalkSource source;
    final k emitter;
    TalkCallback(TalkSource source,k emitter){
        this.source=source;
        this.emitter=emitter;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        emitter.a(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()){
            String result = response.body().string();
            f_2.a(result);
            emitter.a(result);
        }else {
            // Non-2xx replies become an Exception whose message is only the status code, e.g.
            // "404".
            emitter.a(new Exception(""+response.code()));
        }
    }
}
