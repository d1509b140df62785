/*
 * Returns the same fixed log text whatever user id is passed in.
 */
package com.welredor.android.engine

internal object FetchedSegmentsMessage : (String) -> String {
    override fun invoke(uId: String) = "Fetched segment information"
}
