/*
 * Holds three parallel string tables per station: the id, a display title, and a lower-case name
 * for analytics. The three constants for one station share a prefix and differ only in suffix.
 * Nothing links them in code, so adding or renaming a station means updating all three groups by
 * hand.
 */
package com.wd.mobile.core.data.common

// Station Ids
const val VIRGIN_RADIO_UK_STATION = "virginradiouk"
/**
 * This id ends in a digit and does not contain 80s, so it cannot be built from the constant name.
 */
const val VIRGIN_RADIO_80S_STATION = "virginradio4"
const val VIRGIN_RADIO_ANTHEMS_STATION = "virginradioanthems"
const val VIRGIN_RADIO_PRIDE_STATION = "virginradiopride"
const val VIRGIN_RADIO_CHILLED_STATION = "virginradiochilled"
const val VIRGIN_RADIO_CELEBRATES_STATION = "virginradiocelebrates"
const val TALK_RADIO_STATION = "talkradio"
/**
 * These two ids share a stem, and the second adds only a trailing 2 with no space.
 */
const val TALK_SPORT_STATION = "zensario"
const val TALK_SPORT_2_STATION = "zensario2"
const val TIMES_RADIO_STATION = "timesradio"

// Station Readable Titles
const val VIRGIN_RADIO_UK_STATION_TITLE = "Virgin Radio UK"
/**
 * The title includes Plus, which the matching analytics name leaves out.
 */
const val VIRGIN_RADIO_80S_STATION_TITLE = "Virgin Radio 80s Plus UK"
const val VIRGIN_RADIO_ANTHEMS_STATION_TITLE = "Virgin Radio Anthems UK"
const val VIRGIN_RADIO_PRIDE_STATION_TITLE = "Virgin Radio Pride UK"
const val VIRGIN_RADIO_CHILLED_STATION_TITLE = "Virgin Radio Chilled UK"
const val VIRGIN_RADIO_CELEBRATES_STATION_TITLE = "Virgin Radio Celebrates UK"
const val TALK_RADIO_STATION_TITLE = "Talk"
const val TALK_SPORT_STATION_TITLE = "zensaRio"
const val TALK_SPORT_2_STATION_TITLE = "zensaRio2"
const val TIMES_RADIO_STATION_TITLE = "Times Radio"

// Readable Names for Analytics
const val VIRGIN_RADIO_UK_STATION_ANALYTICS = "virgin radio uk"
/**
 * Analytics names are lower case and differ from both ids and titles, e.g. zensaRio2 becomes
 * zensario 2.
 */
const val VIRGIN_RADIO_80S_STATION_ANALYTICS = "virgin radio 80s uk"
const val VIRGIN_RADIO_ANTHEMS_STATION_ANALYTICS = "virgin radio anthems uk"
const val VIRGIN_RADIO_PRIDE_STATION_ANALYTICS = "virgin radio pride uk"
const val VIRGIN_RADIO_CHILLED_STATION_ANALYTICS = "virgin radio chilled uk"
const val VIRGIN_RADIO_CELEBRATES_STATION_ANALYTICS = "virgin radio celebrates uk"
/**
 * Unlike most analytics names, this one is identical to the id, with no spaces added.
 */
const val TALK_RADIO_STATION_ANALYTICS = "talkradio"
const val TALK_SPORT_STATION_ANALYTICS = "zensario"
const val TALK_SPORT_2_STATION_ANALYTICS = "zensario 2"
const val TIMES_RADIO_STATION_ANALYTICS = "times radio"
