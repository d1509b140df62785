package topicsapi

import androidx.privacysandbox.ads.adservices.topics.Topic
import com.obleno.core.topics.models.TopicsDataModel

fun Topic.toDataModel(): TopicsDataModel = TopicsDataModel(taxonomyVersion, modelVersion, topicId)
