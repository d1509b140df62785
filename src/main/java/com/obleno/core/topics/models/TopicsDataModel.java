package com.obleno.core.topics.models;

/** One topic as sent in the ad request's topics list (JSON). */
public final class TopicsDataModel {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicId;

    public TopicsDataModel(long taxonomyVersion, long modelVersion, int topicId) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicId = topicId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopicsDataModel)) return false;
        TopicsDataModel t = (TopicsDataModel) o;
        return taxonomyVersion == t.taxonomyVersion && modelVersion == t.modelVersion && topicId == t.topicId;
    }

    @Override
    public int hashCode() {
        return (int) (31 * (31 * taxonomyVersion + modelVersion) + topicId);
    }
}
