/*
 * Two-step handling of a parsed command. Each step receives a MessageMode and returns one.
 */
package com.cyleto.aistereo.speech;

import android.content.Context;

import com.cyleto.aistereo.model.MessageMode;

public interface CommandHandler {

    MessageMode prepare(Context ctx, MessageMode mode);

    MessageMode dispatch(Context ctx, MessageMode mode);
}
