/*
 * Delivers the talk service reply to the emitter: the body is logged and emitted as one string,
 * while transport failures and non-2xx statuses become errors.
 */
package com.cyleto.aistereo.model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import io.reactivex.ObservableEmitter;

import com.orhanobut.logger.Logger;

class TalkCallback implements Callback {
    final TalkSource source;
    final ObservableEmitter emitter;
    TalkCallback(TalkSource source,ObservableEmitter emitter){
        this.source=source;
        this.emitter=emitter;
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
                String result = response.body().string();
                Logger.d(result);
                emitter.onNext(result);
            } catch (IOException e) {
                emitter.onError(e);
            }
        }else {
            // The unread body is closed before the error is reported.
            response.close();
            // The error message is just the status code, so a 404 reply fails with the message
            // "404".
            emitter.onError(new Exception(""+response.code()));
        }
    }
}
