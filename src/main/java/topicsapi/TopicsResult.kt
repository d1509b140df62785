package topicsapi

import androidx.privacysandbox.ads.adservices.topics.Topic

/** The outcome of a Topics API call; code is sent with ad requests as the topics status. */
sealed class TopicsResult(val code: Int) {
    data class ResultSuccess(val topics: List<Topic>) : TopicsResult(0)
    object ResultUnknown : TopicsResult(1)
    object ResultNotAuthorised : TopicsResult(2)
    object ResultRateLimited : TopicsResult(3)
    object ResultUserDisabled : TopicsResult(4)
    object ResultApiUnavailable : TopicsResult(5)
}
