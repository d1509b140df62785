/*
 * Stand-in for the Open Measurement SDK's media type (unserved OMID SDK, under the name the code
 * imports): whether a measured session is an audio or a video ad.
 */
package com.obleno.cylalix.types;

public enum AdMetadataType {
    AUDIO, VIDEO
}
