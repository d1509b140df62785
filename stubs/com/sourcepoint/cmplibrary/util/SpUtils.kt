// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary, not served): reads the
// consent that the consent dialog stored on the device, from the "sourcepoint" preferences:
// "<campaign>_applies" (boolean), "gdpr_euconsent" (string), "gdpr_grants" (vendor ids granted,
// a string set), "usnat_consented_to_all" (boolean) and "usnat_consent_string" (string).
package com.sourcepoint.cmplibrary.util

import android.content.Context
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.ConsentString
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SpUsNatConsent
import com.sourcepoint.cmplibrary.model.exposed.UsNatConsent
import com.sourcepoint.cmplibrary.model.exposed.UsNatStatuses

object SpUtils {
    const val PREFERENCES = "sourcepoint"

    @JvmStatic
    fun campaignApplies(context: Context, campaign: CampaignType): Boolean =
        prefs(context).getBoolean("${campaign.name.lowercase()}_applies", false)

    @JvmStatic
    fun userConsents(context: Context): SPConsents {
        val prefs = prefs(context)
        val gdpr = if (campaignApplies(context, CampaignType.GDPR)) {
            SPGDPRConsent(
                GDPRConsent(
                    euconsent = prefs.getString("gdpr_euconsent", "").orEmpty(),
                    grants = prefs.getStringSet("gdpr_grants", emptySet()).orEmpty()
                        .associateWith { GDPRPurposeGrants(granted = true) },
                ),
            )
        } else {
            null
        }
        val usNat = if (campaignApplies(context, CampaignType.USNAT)) {
            SpUsNatConsent(
                UsNatConsent(
                    statuses = UsNatStatuses(prefs.getBoolean("usnat_consented_to_all", false)),
                    consentStrings = prefs.getString("usnat_consent_string", null)
                        ?.let { listOf(ConsentString(it)) }.orEmpty(),
                ),
            )
        } else {
            null
        }
        return SPConsents(gdpr = gdpr, usNat = usNat)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
