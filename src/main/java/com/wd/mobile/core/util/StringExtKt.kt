/*
 * Formatters and extensions that turn LocalDateTime into show labels and parse timestamps; both
 * conversions to and from instants use the device's default zone, and the formatters use the
 * default locale for month, weekday and AM/PM text.
 */
@file:JvmName("StringExtKt")

package com.wd.mobile.core.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * The zone ID is optional in the pattern, but ZonedDateTime.parse needs a zone, so input without
 * one fails to parse.
 */
val ISO_8601_WITH_FRACTIONS: DateTimeFormatter = DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    .appendFraction(ChronoField.NANO_OF_SECOND, 0, 3, false)
    .optionalStart()
    .appendZoneId()
    .toFormatter()

/**
 * For example 5 Mar 24: the day is unpadded, the month is short text, and the two-digit year is
 * based at 2000.
 */
val PODCAST_FORMAT: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.DAY_OF_MONTH)
    .appendLiteral(" ")
    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
    .appendLiteral(" ")
    .appendValueReduced(ChronoField.YEAR, 2, 2, 2000)
    .toFormatter()

/**
 * Pads the 12-hour clock to two digits, so 9 PM renders as 09:00PM in English.
 */
val LIVE_SHOW_TIME: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.CLOCK_HOUR_OF_AMPM, 2)
    .appendLiteral(":")
    .appendValue(ChronoField.MINUTE_OF_HOUR,2)
    .appendText(ChronoField.AMPM_OF_DAY, TextStyle.SHORT)
    .toFormatter()

/**
 * Short weekday, day, short month, a dash and then the show time, e.g. Sat 5 Mar - 09:00PM.
 */
val LIVE_GAME_DATE: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
    .appendLiteral(" ")
    .appendValue(ChronoField.DAY_OF_MONTH)
    .appendLiteral(" ")
    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
    .appendLiteral(" - ")
    .append(LIVE_SHOW_TIME)
    .toFormatter()

/**
 * Uppercases with the root locale, giving SAT 5 MAR - 09:00PM.
 */
fun LocalDateTime.liveGameDate(formatter: DateTimeFormatter = LIVE_GAME_DATE): String =
    format(formatter).uppercase(Locale.ROOT)

/**
 * Drops a ":00" minute part and one leading zero, then lowercases: 09:00PM becomes 9pm, and
 * 09:30PM becomes 9:30pm.
 */
fun LocalDateTime.liveTime(formatter: DateTimeFormatter = LIVE_SHOW_TIME): String =
    format(formatter).replace(":00", "", false)
        .removePrefix("0").lowercase(Locale.ROOT)

fun LocalDateTime.podcastDate(formatter: DateTimeFormatter = PODCAST_FORMAT): String =
     format(formatter)

/**
 * Reads the wall-clock time as being in the device's default zone.
 */
fun LocalDateTime.toEpochMilli(): Long =
    ZonedDateTime.of(this, ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * String extension functions
 */

fun String.toLocalDateTime(formatter: DateTimeFormatter = ISO_8601_WITH_FRACTIONS):LocalDateTime =
    ZonedDateTime.parse(this, formatter)
        .toInstant()
        .run { LocalDateTime.ofInstant(this, ZoneId.systemDefault()) }
