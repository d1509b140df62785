package omid

import consent.ConsentStore

/** The OMID values the SDK announces ([APIFRAMEWORKS], [OMIDPARTNER]), set while OMID is on. */
object OmidSettings {
    val apiFrameworks: String? get() = ConsentStore.apiFrameworks
    val omidPartner: String? get() = ConsentStore.omidPartner
}
