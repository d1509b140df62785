/*
 * Exposes the CCPA, GDPR, GPC and GPP consent values as properties that hold no state of their
 * own. Every get and set goes straight through to the shared ConsentStore, so all instances see
 * the same values.
 */
package com.obleno.sdk

import ccpa.CcpaConfig
import com.obleno.core.privacy.GDPRConsent
import consent.ConsentStore

class OblenoPrivacyConsent {
    var ccpa: CcpaConfig
        get() {
            return ConsentStore.ccpaConfig
        }
        set(value) {
            ConsentStore.ccpaConfig = value
        }

    var gdpr: GDPRConsent
        get() {
            return ConsentStore.gdprConsent
        }
        set(value) {
            ConsentStore.gdprConsent = value
        }

    var gpc: Boolean
        get() {
            return ConsentStore.gpcConsent
        }
        set(value) {
            ConsentStore.gpcConsent = value
        }

    var gpp: String?
        get() {
            return ConsentStore.gppConsent
        }
        set(value) {
            ConsentStore.gppConsent = value
        }
}
