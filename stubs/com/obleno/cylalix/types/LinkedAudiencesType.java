/*
 * Stand-in for the Open Measurement SDK's ErrorType (unserved OMID SDK, under the name the code
 * imports): the kind of error an ad session reports.
 */
package com.obleno.cylalix.types;

public enum LinkedAudiencesType {
    GENERIC, VIDEO
}
