package admanager

import ads.AdsContext

/** An ad manager as its modules (reporting, analytics) see it. */
interface AdBaseManager : AdsContext {
    /** The manager's adapter that reporting hands events back to; null while none is set. */
    val adBaseManagerAdapter: Any?
}
