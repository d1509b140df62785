/*
 * Flags choosing which OMID test scripts get appended; both default off.
 */
package app.omid

data class OmidTestParams(
	var addVerificationScript : Boolean = false,
	var addComplianceScript : Boolean = false
)
