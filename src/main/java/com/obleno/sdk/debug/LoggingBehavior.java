package com.obleno.sdk.debug;

/** What a log line is about; Logger writes the enabled ones to logcat. */
public enum LoggingBehavior {
    DEVELOPER_ERRORS,
    ERRORS,
    NETWORK_REQUESTS,
    INFORMATIONAL
}
