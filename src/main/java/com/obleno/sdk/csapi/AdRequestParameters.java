/*
 * Holds the settings of one ad request as public mutable fields with defaults: the VAST protocol,
 * the version text 2.0-compliant, a 3000 ms timeout, and empty strings or zeros elsewhere. Two
 * nested enums pair each protocol version or protocol type with its text value, and each can look
 * a constant up from text.
 */
package com.obleno.sdk.csapi;

public class AdRequestParameters {

    public OblenoProtocolType protocolType = OblenoProtocolType.VAST;

    public int timeoutMs = 3000;

    /**
     * Stored as the text value rather than the enum constant; ProtocolVersion.fromString turns
     * such text back into a constant.
     */
    public String protocolVersion = ProtocolVersion.V20_COMPLIANT.value;
    public String publisherId = "";
    public String targetingParams = "";
    public String clientVersion = "";
    public String deviceId = "";
    public String bundleId = "";

    public String serverUrl = "http://phantomTest";
    public int maxAdDuration = 0;
    public String contentId = "";
    public int maxAds = 0;
    public String timeOffset = "";
    public int maxBitrate = 0;
    public String ipAddress = "";
    public String userAgent = "";
    public String latitude = "";
    public String longitude = "";
    public String countryCode = "";
    public String zipCode = "";
    public String gender = "";
    public String age = "";
    public String language = "";
    public String contentCategory = "";
    public String keywords = "";
    public String contentUrl = "";
    public String referrer = "";

    public String adCategory = "";
    public String appName = "";

    public String advertisingId = "";

    public enum ProtocolVersion {
        V40("4.0"),
        V30("3.0"),
        V20_COMPLIANT("2.0-compliant"),
        V20("2.0"),
        V2("2"),
        V16("1.6"),
        V11("1.1"),
        V10("1.0");

        public String value;

        ProtocolVersion(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Compares the text with each value in declaration order, ignoring case: 2.0-COMPLIANT
         * gives V20_COMPLIANT, and 2.0 gives V20, not V2. Null, empty or unmatched text gives
         * null.
         */
        public static ProtocolVersion fromString(String adPart) {
            if (adPart == null || adPart.isEmpty()) {
                return null;
            }
            for (ProtocolVersion version : ProtocolVersion.values()) {
                if (adPart.equalsIgnoreCase(version.value)) {
                    return version;
                }
            }
            return null;
        }
    }

    public enum OblenoProtocolType {
        VAST("VAST"),
        DAAST("DAAST"),
        OBLENO("OBLENO"),
        UNKNOWN("UnKNOWN");

        public String value;

        OblenoProtocolType(String value) {
            this.value = value;
        }


        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Uses the same lookup for protocol types. Because matching ignores case, unknown maps to
         * UNKNOWN, while null, empty or unmatched text returns null rather than UNKNOWN.
         */
        public static OblenoProtocolType getEnum(String adPart) {
            if (adPart == null || adPart.isEmpty()) {
                return null;
            }
            for (OblenoProtocolType type : OblenoProtocolType.values()) {
                if (adPart.equalsIgnoreCase(type.value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
