package app.event;

/**
 * Common type for event data.
 */

public interface EventInfo {
    /**
     * Per the factory's builders, the user context comes from user id, attributes and project
     * config.
     */
    long getTimestamp();
    String getUUID();
    AudienceListType getUserContext();
}
