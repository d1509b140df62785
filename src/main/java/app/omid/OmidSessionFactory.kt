package app.omid

import com.iab.omid.library.obleno.adsession.AdSession
import com.iab.omid.library.obleno.adsession.VerificationScriptResource

object OmidSessionFactory {
    /** A new ad session over the verification scripts. */
    fun create(verificationScriptResources: List<VerificationScriptResource>): AdSession = AdSession.createAdSession(verificationScriptResources)
}
