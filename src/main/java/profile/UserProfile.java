/*
 * Holds a user's id and the experiment buckets keyed by experiment. It flattens them into nested
 * plain maps for UserProfileStorage. toMap writes the keys that UserProfileMapper reads back.
 * equals and hashCode both depend on the id and the whole bucket map.
 */
package profile;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * User profile class contains the user Id and a map of experiment buckets.
 */
public class UserProfile {
    @Nonnull
    public final String userId;
    @Nonnull
    public final Map<String, ExperimentBucket> experimentBucketMap;

    /**
     * Stores the caller's map reference as is, so later changes to that map show up in this
     * profile and in its hash.
     */
    public UserProfile(@Nonnull String userId,
                        @Nonnull Map<String, ExperimentBucket> experimentBucketMap) {
        this.userId = userId;
        this.experimentBucketMap = experimentBucketMap;
    }

    /**
     * Maps user_id to the id and experiment_bucket_map to a map from each experiment key to that
     * bucket's own toMap result.
     */
    public Map toMap() {
        final Map<String, Object> outputMap = new HashMap<>(2);
        outputMap.put(UserProfileStorage.userIdKey, userId);

        final Map<String, Map<String, String>> experimentBucketMaps =
                new HashMap<>(experimentBucketMap.size());
        for (Map.Entry<String, ExperimentBucket> entry : experimentBucketMap.entrySet()) {
            experimentBucketMaps.put(entry.getKey(), entry.getValue().toMap());
        }
        outputMap.put(UserProfileStorage.experimentBucketMapKey, experimentBucketMaps);
        return outputMap;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing with getClass means a subclass instance never equals a UserProfile.
        if (!(object != null && getClass() == object.getClass())) return false;

        UserProfile that = (UserProfile) object;
        if (!userId.equals(that.userId)) return false;
        return experimentBucketMap.equals(that.experimentBucketMap);
    }

    @Override
    public int hashCode() {
        // The accumulator starts at 0, so the result is 31 * userId.hashCode() +
        // experimentBucketMap.hashCode(), and equal profiles get equal hashes.
        int prime = 31;
        int accumulator = 0;
        accumulator = prime * accumulator + userId.hashCode();
        accumulator = prime * accumulator + experimentBucketMap.hashCode();
        return accumulator;
    }
}
