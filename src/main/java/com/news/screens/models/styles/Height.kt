/*
 * Parses and holds a height as a number plus a unit string, with three named units and a fallback
 * to intrinsic. The String constructor splits input such as "12.5tw" into number 12.5 and unit
 * "tw". Null input, anything containing "intrinsic" and anything it cannot parse all become unit
 * intrinsic with number 0.0, and parse failures are logged. The is* checks classify by unit alone.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects
import java.util.regex.Pattern

import timber.log.Timber

open class Height : Serializable, Verifiable {

    lateinit var unit: String
    var number: Double = 0.0

    constructor()

    constructor(from: Height) : this() {
        this.unit = from.unit
        this.number = from.number
    }

    constructor(height: String?) : this() {
        if (height == null || height.contains(INTRINSIC)) {
            unit = INTRINSIC
            number = 0.0
        } else {
            val matcher = pattern.matcher(height)
            if (matcher.matches()) {
                try {
                    // A match whose number part is empty or a lone dot, as in "ch" or ".tw",
                    // throws here and lands in the catch, so a bare "ch" becomes intrinsic.
                    number = matcher.group(1).toDouble()
                    unit = matcher.group(2)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse height, defaulting to intrinsic: $height")
                    unit = INTRINSIC
                    number = 0.0
                }

            } else {
                Timber.e("Failed to parse height, defaulting to intrinsic: $height")
                unit = INTRINSIC
                number = 0.0
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Height) {
            return false
        }
        if (this.unit != other.unit) {
            return false
        }
        if (this.number != other.number) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(unit, number)
    }

    fun isFrameWidth(): Boolean {
        return FRAME_WIDTH == unit
    }

    fun isIntrinsic(): Boolean {
        return INTRINSIC == unit
    }

    fun isContainerHeight(): Boolean {
        return CONTAINER_HEIGHT == unit
    }

    /**
     * Returns true for any other unit, including the empty unit that a bare number such as "100"
     * produces.
     */
    fun isDPHeight(): Boolean {
        return FRAME_WIDTH != unit && CONTAINER_HEIGHT != unit && INTRINSIC != unit
    }

    companion object {

        /**
         * Matches leading digits with at most one dot, then a tail of non-digits. "-5" fails
         * because a digit follows the non-digit tail.
         */
        private val pattern = Pattern.compile("^(\\d*\\.?\\d*)([^\\d]*)$")

        const val INTRINSIC = "intrinsic"
        const val FRAME_WIDTH = "tw"
        const val CONTAINER_HEIGHT = "ch"

        fun intrinsic(): Height {
            return Height(INTRINSIC)
        }
    }
}
