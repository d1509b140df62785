package app.event;

import com.optimizely.ab.bucketing.FeatureDecision;
import com.optimizely.ab.config.Experiment;
import com.optimizely.ab.config.ProjectConfig;
import com.optimizely.ab.config.Variation;
import com.optimizely.ab.event.internal.payload.DecisionMetadata;
import com.optimizely.ab.internal.EventTagUtils;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds conversion and impression events
 */
public class EventFactory {

    public static final Logger logger = LoggerFactory.getLogger(EventFactory.class);

    /**
     * Create a conversion event
     * @param projectConfig current project configuration
     * @param userId user id
     * @param eventId the event id
     * @param eventKey the event key
     * @param attributes user attributes
     * @param eventTags event tags
     * @return a conversion event
     */
    public static EpisodesRemoteKeysDao createConversionEvent(@Nonnull ProjectConfig projectConfig,
                                              @Nonnull String userId,
                                              @Nonnull String eventId,
                                              @Nonnull String eventKey,
                                              @Nonnull Map<String, ?> attributes,
                                              @Nonnull Map<String, ?> eventTags) {

        AudienceListType userContext = new AudienceListType.Builder()
            .withUserId(userId)
            .withAttributes(attributes)
            .withProjectConfig(projectConfig)
            .build();

        // Revenue and numeric value are read out of the tags, and the full tag map is still
        // attached unchanged.
        return new EpisodesRemoteKeysDao.Builder()
            .withUserContext(userContext)
            .withEventId(eventId)
            .withEventKey(eventKey)
            .withRevenue(EventTagUtils.getRevenueValue(eventTags))
            .withValue(EventTagUtils.getNumericValue(eventTags))
            .withTags(eventTags)
            .build();
    }

    /**
     *
     * @param projectConfig current project configuration
     * @param experiment the experiment
     * @param variation the variation the user was bucketed into
     * @param userId the user id
     * @param attributes user attributes
     * @param flagKey the flag key
     * @param ruleType the type of rule (either feature test or rollout)
     * @param enabled whether the flag is enabled
     * @return an impression event, or null if none is to be sent
     */
    public static AdMetadataType createImpressionEvent(@Nonnull ProjectConfig projectConfig,
                                                  @Nullable Experiment experiment,
                                                  @Nullable Variation variation,
                                                  @Nonnull String userId,
                                                  @Nonnull Map<String, ?> attributes,
                                                  @Nonnull String flagKey,
                                                  @Nonnull String ruleType,
                                                  @Nonnull boolean enabled) {

        // ignore events for rollouts when send flag decisions is false
        if ((!FeatureDecision.DecisionSource.ROLLOUT.toString().equals(ruleType) &&
            variation != null) ||
            projectConfig.getSendFlagDecisions()) {

            // Reached when flag decisions are sent, or when a non-rollout rule has a variation.
            // With flag decisions on, even a null variation sends an event.
            String variationKey = "";
            String variationId = "";
            String layerId = null;
            String experimentId = null;
            String experimentKey = "";

            // Without a variation, keys and variation id stay empty while layer and experiment id
            // stay null. With a variation but no experiment, all three become empty strings.
            if (variation != null) {
                variationKey = variation.getKey();
                variationId = variation.getId();
                layerId = (experiment != null) ? experiment.getLayerId() : "";
                experimentId = (experiment != null) ? experiment.getId() : "";
                experimentKey = (experiment != null) ? experiment.getKey() : "";
            }

            AudienceListType userContext = new AudienceListType.Builder()
                .withUserId(userId)
                .withAttributes(attributes)
                .withProjectConfig(projectConfig)
                .build();

            // The experiment key doubles as the rule key, so it is empty when no variation was
            // given.
            DecisionMetadata metadata = new DecisionMetadata.Builder()
                .setFlagKey(flagKey)
                .setRuleKey(experimentKey)
                .setRuleType(ruleType)
                .setVariationKey(variationKey)
                .setEnabled(enabled)
                .build();

            return new AdMetadataType.Builder()
                .withUserContext(userContext)
                .withLayerId(layerId)
                .withExperimentId(experimentId)
                .withExperimentKey(experimentKey)
                .withVariationId(variationId)
                .withVariationKey(variationKey)
                .withMetadata(metadata)
                .build();
        }

        // Nothing is sent for this decision, so callers must handle the null.
        return null;
    }
}
