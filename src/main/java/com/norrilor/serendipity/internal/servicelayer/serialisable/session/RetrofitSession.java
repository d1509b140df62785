package com.norrilor.serendipity.internal.servicelayer.serialisable.session;

import com.google.gson.annotations.SerializedName;

import util.TimeUtils;

/** A paired app session: the start and stop session ids and the active times (ISO-8601 UTC). */
public class RetrofitSession {
    @SerializedName("session_id_start")
    private final String sessionIdStart;
    @SerializedName("session_id_end")
    private final String sessionIdEnd;
    @SerializedName("active_start_time")
    private final String activeStartTime;
    @SerializedName("active_end_time")
    private final String activeEndTime;

    public RetrofitSession(String sessionIdStart, String sessionIdEnd, long startUtc, long endUtc) {
        this.sessionIdStart = sessionIdStart;
        this.sessionIdEnd = sessionIdEnd;
        this.activeStartTime = TimeUtils.toIsoString(startUtc);
        this.activeEndTime = TimeUtils.toIsoString(endUtc);
    }

    public String getSessionIdStart() {
        return sessionIdStart;
    }

    public String getSessionIdEnd() {
        return sessionIdEnd;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }
}
