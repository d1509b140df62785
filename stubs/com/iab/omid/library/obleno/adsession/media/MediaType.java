/*
 * Stand-in for the Open Measurement SDK's media type (unserved OMID SDK, named after it, with
 * the SDK's media types): whether a measured session is an audio or a video ad.
 */
package com.iab.omid.library.obleno.adsession.media;

public enum MediaType {
    AUDIO, VIDEO
}
