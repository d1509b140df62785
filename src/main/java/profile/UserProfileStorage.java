/*
 * Persistence contract for profile maps, plus the key names shared by UserProfile.toMap and
 * UserProfileMapper; both methods may throw any Exception.
 */
package profile;

import java.util.Map;

public interface UserProfileStorage {
    final String userIdKey = "user_id";
    final String variationIdKey = "variation_id";
    final String experimentBucketMapKey = "experiment_bucket_map";

    Map<String, Object> lookup(String key) throws Exception;

    void save(Map<String, Object> mapData) throws Exception;
}
