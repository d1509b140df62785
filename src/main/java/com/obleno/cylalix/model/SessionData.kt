package com.obleno.cylalix.model

/** What an OM session starts with: the measured ad's id. */
data class SessionData(val adId: String?)
