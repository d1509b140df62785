// Stand-in for the NPAW analytics SDK's parameter repository (not served): the SDK hands one in.
package com.npaw.shared.core.params.repository

interface ParamsRepository {
    /** The named params, filled in, merged with the given ones. */
    fun getParams(paramsList: List<String>, params: Map<String, String>): Map<String, String>
}
