/*
 * Stand-in for the Open Measurement SDK's VerificationScriptResource (unserved OMID SDK, under
 * its own name and package). Holds a verification script's vendor, URL and parameters.
 */
package com.iab.omid.library.obleno.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.trim().isEmpty()) throw new IllegalArgumentException("vendorKey is empty");
        if (resourceUrl == null) throw new IllegalArgumentException("resourceUrl is null");
        if (verificationParameters == null || verificationParameters.trim().isEmpty()) throw new IllegalArgumentException("verificationParameters is empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) throw new IllegalArgumentException("resourceUrl is null");
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
