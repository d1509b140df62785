/*
 * Declares the data access operations over sessions and events: single-entity insert, update and
 * delete for each type, lookups and listings, and bulk deletes and unlocks.
 */
package app.database;

import entity.RadEventEntity;

import entity.RadSessionEntity;

import java.util.List;

public interface TrackingDao {

    void insert(RadSessionEntity radSessionEntity);

    void update(RadSessionEntity radSessionEntity);

    void delete(RadSessionEntity radSessionEntity);

    void insert(RadEventEntity radEventEntity);

    void update(RadEventEntity radEventEntity);

    void delete(RadEventEntity radEventEntity);

    RadSessionEntity findSession(String podcastUrl);

    List<RadSessionEntity> getAllSessions();

    /**
     * Takes a list of event ids to remove several events in one call.
     */
    void deleteEventsFromList(List<Integer> eventsId);

    void unlockEvents();

    List<RadEventEntity> getAllEvents();

    List<RadEventEntity> fetchEventsByTrackingUrl(String trackingUrl, int limit);

    void deleteAllEvents();

    void deleteAllSessions();

    List<String> getTrackingUrls();

    /**
     * Both age-based deletes take two longs, matching the two placeholders of the age-based delete
     * statements in this package.
     */
    void deleteOlderEvents(long currentTimestamp, long timestamp);

    void deleteOlderSessions(long currentTimestamp, long timestamp);
}
