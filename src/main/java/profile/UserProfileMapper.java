/*
 * Turns a stored nested map back into a UserProfile. Run isValidUserProfileMap first:
 * convertMapToUserProfile checks nothing itself and fails if the bucket map or its entries are
 * missing.
 */
package profile;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class UserProfileMapper {

    @SuppressWarnings("unchecked")
    public static UserProfile convertMapToUserProfile(@Nonnull Map<String, Object> source) {
        // If the experiment_bucket_map key is missing, the size call below throws
        // NullPointerException; if user_id is missing, the id is null.
        String userId = (String) source.get(UserProfileStorage.userIdKey);
        Map<String, Map<String, String>> experimentBucketMapMap = (Map<String, Map<String, String>>)
                (source.get(UserProfileStorage.experimentBucketMapKey));
        Map<String, ExperimentBucket> experimentBucketMap = new HashMap<>(experimentBucketMapMap.size());
        for (Map.Entry<String, Map<String, String>> entry : experimentBucketMapMap.entrySet()) {
            // Each bucket is rebuilt from its variation_id string alone; any other keys in the
            // inner map are dropped.
            ExperimentBucket experimentBucket =
                    new ExperimentBucket(entry.getValue().get(UserProfileStorage.variationIdKey));
            experimentBucketMap.put(entry.getKey(), experimentBucket);
        }
        return new UserProfile(userId, experimentBucketMap);
    }

    @SuppressWarnings("unchecked")
    public static boolean isValidUserProfileMap(@Nonnull Map<String, Object> map) {
        if (!map.containsKey(UserProfileStorage.userIdKey)) return false;
        if (!map.containsKey(UserProfileStorage.experimentBucketMapKey)) return false;
        if (!(map.get(UserProfileStorage.experimentBucketMapKey) instanceof Map)) return false;
        Map<String, Map<String, String>> experimentBucketMapMap;
        try {
            experimentBucketMapMap = (Map<String, Map<String, String>>) (
                    map.get(UserProfileStorage.experimentBucketMapKey));
        } catch (ClassCastException exception) {
            return false;
        }
        for (Object bucketMap : experimentBucketMapMap.values()) {
            if (!(bucketMap instanceof Map)) return false;
            if (!((Map<?, ?>) bucketMap).containsKey(UserProfileStorage.variationIdKey)) return false;
        }
        return true;
    }
}
