/*
 * Declares BaseMessageCompanion as an empty class with no members or state.
 */
package app.wearable.parcel

class BaseMessageCompanion
