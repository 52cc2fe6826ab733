/*
 * Turns the outcome of the query HTTP call into emitter events: a transport failure or a non-2xx
 * status becomes an error, and a successful body is emitted as one string with no completion
 * signal.
 */
package com.cyleto.aistereo.model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import io.reactivex.ObservableEmitter;

class QueryCallback implements Callback {
    final QuerySource source;
    final ObservableEmitter emitter;

    QueryCallback(QuerySource source,ObservableEmitter emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()){
            // A body cut off while it is read fails the request, as an unreachable server does.
            try {
                emitter.onNext(response.body().string());
            } catch (IOException e) {
                emitter.onError(e);
            }
        }else{
            // The body is not read on this path, so the response is closed before reporting; the
            // status code is not passed on.
            response.close();
            emitter.onError(new Exception("Parse Error"));
        }
    }
}
