/*
 * Declares PollingDefaults, a class with no members.
 */
package app.sensor

class PollingDefaults
