/*
 * Stand-in for the Open Measurement SDK's CreativeType (unserved OMID SDK, under the obfuscated name
 * the code imports).
 */
package com.obleno.cylalix.g;

public enum f {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
