package app.omid

import k4.b_2
import k4.g

object OmidSessionFactory {
    /** A new ad session over the verification scripts. */
    fun create(verificationScriptResources: List<g>): b_2 = b_2.createAdSession(verificationScriptResources)
}
