package com.obleno.core.adFetcher;

/** An ad zone of an ad request, sent as JSON in the zones parameter. */
public final class OblenoAdZone {
    public final String zoneId;

    public OblenoAdZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
