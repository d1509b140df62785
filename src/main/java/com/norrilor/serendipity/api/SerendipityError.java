package com.norrilor.serendipity.api;

/**
 * Why a request the app made did not go through.
 */
public enum SerendipityError {
    /** The user has not enabled the SDK. */
    CONSENT_NOT_GRANTED,
    /** The SDK has not registered with the service yet, or is backing off after errors. */
    NOT_INITIALISED,
    /** The service could not be reached or answered with an error. */
    NETWORK_ERROR
}
