/*
 * Stand-in for the Open Measurement SDK's VerificationScriptResource (unserved OMID SDK, under the
 * obfuscated name the code imports). Holds a verification script's vendor, URL and parameters.
 */
package k4;

import java.net.URL;

public final class g {
    public final String a;
    public final URL b;
    public final String c;

    private g(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.a = vendorKey;
        this.b = resourceUrl;
        this.c = verificationParameters;
    }

    public static g createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.trim().isEmpty()) throw new IllegalArgumentException("vendorKey is empty");
        if (resourceUrl == null) throw new IllegalArgumentException("resourceUrl is null");
        if (verificationParameters == null || verificationParameters.trim().isEmpty()) throw new IllegalArgumentException("verificationParameters is empty");
        return new g(vendorKey, resourceUrl, verificationParameters);
    }

    public static g createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) throw new IllegalArgumentException("resourceUrl is null");
        return new g(null, resourceUrl, null);
    }
}
