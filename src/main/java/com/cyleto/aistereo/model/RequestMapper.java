package com.cyleto.aistereo.model;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Keeps the client and query so that each incoming MessageMode is passed together with them to
 * SemanticParser.handleSemantic.
 */
final class RequestMapper implements io.reactivex.functions.Function<MessageMode, Observable<MessageMode>> {
    final OkHttpClient client;
    final String query;

    RequestMapper(OkHttpClient client, String query) {
        this.client = client;
        this.query = query;
    }

    @Override public Observable<MessageMode> apply(MessageMode mode) {
        return SemanticParser.handleSemantic(client, query, mode);
    }
}
