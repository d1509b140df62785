package profile;

import com.optimizely.ab.bucketing.Decision;

/**
 * The variation a user was bucketed into for one experiment: Optimizely's served Decision under the
 * name the profile copies use.
 */
public class ExperimentBucket extends Decision {
    public ExperimentBucket(String variationId) {
        super(variationId);
    }
}
