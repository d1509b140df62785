package branchtracking

import javax.inject.Inject

/**
 * Maps player events to Branch events for BranchTrackingUseCase; MediaService holds it through
 * the use case.
 */
class BranchTrackingMapper @Inject constructor()
