package com.obleno.omid.model

/** What an OM session starts with: the measured ad's id. */
data class SessionData(val adId: String?)
