/*
 * Stand-in for the Open Measurement SDK's ErrorType (unserved OMID SDK, under its own name and
 * package): the kind of error an ad session reports.
 */
package com.iab.omid.library.obleno.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
