package com.obleno.core.streaming.internal.model;

import java.util.Map;

/**
 * A DVR playback session from the stream server's generateSDKSessionId answer: the query
 * parameters (dvr_playback_session_id, ...) that every request for the session's stream carries.
 */
public class DvrSession {
    public Map<String, String> params;
}
