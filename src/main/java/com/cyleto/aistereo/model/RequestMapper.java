package com.cyleto.aistereo.model;

import c.a.j_2;

import okhttp3.OkHttpClient;

/**
 * Keeps the client and query so that each incoming MessageMode is passed together with them to
 * SemanticService.handleSemantic.
 */
final class RequestMapper implements c.a.d.g<MessageMode, j_2<MessageMode>> {
    final OkHttpClient client;
    final String query;

    RequestMapper(OkHttpClient client, String query) {
        this.client = client;
        this.query = query;
    }

    @Override public j_2<MessageMode> apply(MessageMode mode) {
        return SemanticService.handleSemantic(client, query, mode);
    }
}
