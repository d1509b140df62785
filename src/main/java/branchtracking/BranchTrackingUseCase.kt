package branchtracking

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import com.wd.mobile.core.domain.branch.BranchRepository
import javax.inject.Inject

/**
 * Branch tracking of playback, injected into MediaService with the Branch and analytics
 * repositories it reports through.
 */
class BranchTrackingUseCase @Inject constructor(
    private val branchRepository: BranchRepository,
    private val branchTrackingMapper: BranchTrackingMapper,
    private val analyticsRepository: AnalyticsRepository
)
