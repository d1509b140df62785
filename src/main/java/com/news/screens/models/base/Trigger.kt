package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * Supporting object [Trigger]: Used within "screens" and within "markerPluginForChartbeat". Use many triggers to reference a
 * tooltip as many times as needed on a Screen. The identifier maps to one of the items in the list of "tooltips" under the "Styles" object.
 *
 * Triggers can also be used if you want to configure a single tooltip on a Screen to trigger more than one times under different specific conditions.
 * Triggers can also be used to set a particular tooltip to trigger under the same trigger.
 *
 * @property identifier Required. Maps to a "tooltip" by its name. This ensures you can split up data sets as per your needs in your base code.
 * @property event The event that the trigger is conditioned on. Wnen the specific trigger is met, then its corresponding tooltip shows
 */
open class Trigger : Serializable, Verifiable {
    lateinit var identifier : String

    // bodyEnterBottom - Trigger tooltip when the body content of a Story is w/in the bottom of the screen.
    lateinit var  event : String

    constructor()

    /**
     * Both fields are required. Use this or assign both before the trigger is compared or copied.
     */
    constructor(identifier : String,  event : String ) {
        this.identifier = identifier
        this.event = event
    }

    constructor(from: Trigger) {
        identifier = from.identifier
        event = from.event
    }

    /**
     * Equality uses only identifier and event, so two triggers with the same pair are equal.
     * Comparing a trigger whose fields were never set throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trigger) return false
        if (identifier != other.identifier) return false
        if (event != other.event) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so duplicate triggers collapse in
     * hash-based sets and maps.
     */
    override fun hashCode() = Objects.hash(identifier, event)
}
