/*
 * Holds settings for an ad request as public mutable fields: base URL, a 3000 ms timeout, output
 * format, and flags.
 */
package com.obleno.sdk.csapi;

import java.util.Random;

public class DFPAdRequestParameters {

    public final String tag = DFPAdRequestParameters.class.getSimpleName();

    public String baseUrl = "https://pubads.g.doubleclick.net/gampad/ads";

    public int timeoutMs = 3000;

    /**
     * Current time in milliseconds followed by a random number below 100.
     */
    public String correlator = "" + System.currentTimeMillis() + (new Random().nextInt(100));

    public String videoPlatform = "vp";

    public boolean testMode = false;

    public String outputFormat = "xml_vast2";

    public boolean allowSkip = true;

}
