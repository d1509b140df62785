/*
 * Validates a color-string field value: null passes, non-strings throw, and strings are handed to
 * the color parser.
 */
package com.news.screens.repository.typeadapter.validators

import com.news.screens.util.color.ColorParser

class ColorStringValidator(private val colorParser: ColorParser) : FieldValidator {
    override fun validate(data: Any?) {
        // Any non-null value other than a String is rejected before parsing.
        if (data != null && data !is String) {
            throw IllegalArgumentException("Wrong type for '@ColorString': '${data::class.java}'")
        }
        (data as String?)?.let { colorParser.parse(it) }
    }
}
