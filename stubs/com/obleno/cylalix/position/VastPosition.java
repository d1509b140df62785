/*
 * Stand-in for the Open Measurement SDK's Position (unserved OMID SDK, under the name the code
 * imports): where a media ad plays against the content.
 */
package com.obleno.cylalix.position;

public enum VastPosition {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
