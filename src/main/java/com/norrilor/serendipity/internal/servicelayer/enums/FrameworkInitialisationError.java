package com.norrilor.serendipity.internal.servicelayer.enums;

/** Why a start-up step failed. */
public enum FrameworkInitialisationError {
    REGISTER_FAIL,
    AUTHENTICATION_FAIL,
    TCF_FAIL,
    /** HTTP 418 from registration: the service asks the device to back off. */
    TEAPOT
}
