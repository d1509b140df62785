package com.zensario.tsliveen.service.consentlibraryprovider

/**
 * The possible actions available on the Consent Library
 * [ConsentAction.LaunchPrivacyManager] - launch the consent library's Privacy Manager screen,
 * [ConsentAction.LaunchConsentScreen] - launch the consent library's Consent screen.
 */
sealed class ConsentAction {
    /**
     * Adding a subclass breaks the exhaustive when in consentViewScreen until handled there.
     */
    object LaunchPrivacyManager : ConsentAction()
    object LaunchConsentScreen : ConsentAction()
}
