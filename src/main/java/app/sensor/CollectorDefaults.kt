/*
 * Declares a class with no members besides an empty companion object.
 */
package app.sensor

class CollectorDefaults {
    companion object
}
