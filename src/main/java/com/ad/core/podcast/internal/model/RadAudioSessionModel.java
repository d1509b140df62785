package com.ad.core.podcast.internal.model;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

/** The body of a RAD upload: the audio sessions, each with its events. */
public final class RadAudioSessionModel {
    @Json(name = "audioSessions")
    public final List<Map<String, Object>> a;

    public RadAudioSessionModel(List<Map<String, Object>> a) {
        this.a = a;
    }
}
