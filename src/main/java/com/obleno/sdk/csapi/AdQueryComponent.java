/*
 * Holds an ad query's start time, name and pixel size, with zero or empty defaults; Builder
 * creates one instance up front.
 */
package com.obleno.sdk.csapi;

public class AdQueryComponent
{
    public int startTime = 0;
    public String name = "";
    public int width = 0;
    public int height = 0;

    public AdQueryComponent() {
    }

    public AdQueryComponent(QueryParameterMap queryParameterMap) {
    }

    public static class Builder {
        public AdQueryComponent query = new AdQueryComponent(null);
    }

}
