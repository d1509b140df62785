package com.sylavel.newskit.push;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Handles the intent of a received push, by its "INTENT_TYPE" extra.
 */
public interface PushIntentHandler {
    void handleIntent(@NonNull Context context, @NonNull Intent intent);
}
