/*
 * Stand-in for the Open Measurement SDK's Position (unserved OMID SDK, under its own name and
 * package): where a media ad plays against the content.
 */
package com.iab.omid.library.obleno.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
