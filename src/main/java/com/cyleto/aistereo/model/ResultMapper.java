package com.cyleto.aistereo.model;

/**
 * Holds no state and turns each JSON string into a MessageMode through SemanticParser.parseSemanticJson.
 */
final class ResultMapper implements io.reactivex.functions.Function<String, MessageMode> {

    @Override
    public MessageMode apply(String json) {
        return SemanticParser.parseSemanticJson(json);
    }
}
