package parser

import duration.DurationParser

fun parseToDurationInDouble(value: String): Double? = DurationParser.parseToDurationInDouble(value)

fun parseToPercentInDouble(value: String): Double? = DurationParser.parseToPercentInDouble(value)
