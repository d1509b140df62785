/*
 * Stand-in for the Open Measurement SDK's CreativeType (unserved OMID SDK, under its own name
 * and package).
 */
package com.iab.omid.library.obleno.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
