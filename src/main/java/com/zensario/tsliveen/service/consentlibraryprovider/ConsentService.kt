package com.zensario.tsliveen.service.consentlibraryprovider

/**
 * interface used for leveraging the consent library to provide common functionalities to implementing apps
 */
interface ConsentService {
    /**
     * Launches the screen chosen by params; resulting states reach listener.
     */
    fun consentViewScreen(
        params: ConsentAction,
        listener: ConsentServiceListener,
    )
}
