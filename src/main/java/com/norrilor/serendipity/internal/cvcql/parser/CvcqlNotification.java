package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Notification of an action: its payload and when it fires (a calendar time or a journey)
 */
public class CvcqlNotification implements Serializable {

    @SerializedName("payload")
    public CvcqlPayload payload;

    @SerializedName("calendar")
    public CvcqlCalendarAction calendarAction;

    @SerializedName("journey")
    public CvcqlJourneyAction journeyAction;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlNotification{" +
                "payload=" + payload + ", " +
                "calendarAction=" + calendarAction + ", " +
                "journeyAction=" + journeyAction +
                '}';
    }

    public CvcqlPayload getPayload() {
        return payload;
    }

    public CvcqlCalendarAction getCalendarAction() {
        return calendarAction;
    }

    public CvcqlJourneyAction getJourneyAction() {
        return journeyAction;
    }

    public boolean isCalendarAction() {
        return calendarAction != null;
    }

    public boolean isJourneyAction() {
        return journeyAction != null;
    }

}
