/*
 * Maps a JSON string onto one fixed MessageMode. SemanticParser.parseGeneralJson fills that
 * target, and the same instance is returned on every call.
 */
package com.cyleto.aistereo.model;

final class PlayerBinder implements io.reactivex.functions.Function<String, MessageMode> {
    final MessageMode target;

    PlayerBinder(MessageMode target) {
        this.target = target;
    }

    @Override
    public MessageMode apply(String json) {
        SemanticParser.parseGeneralJson(json, target);
        return target;
    }
}
