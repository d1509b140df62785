/*
 * Turns ad verification data into OMID VerificationScriptResource lists.
 * toVerificationScriptResources parses a JSON array into Verification objects and passes them to
 * generateVerificationScriptResources. addTestScripts then appends the optional validation and
 * certification scripts, so test scripts come after parsed ones on every return path. JSON and URL
 * failures are logged and skipped rather than thrown, affecting only the array, entry or
 * verification that failed.
 */
package app.omid

import ads.vast.linear.JavaScriptResource
import ads.vast.linear.Verification
import com.iab.omid.library.obleno.adsession.VerificationScriptResource
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import text.StringUtils
import java.net.MalformedURLException
import java.net.URL

/**
 * OmidUtil has helper functions for converting from ObleNo usable data to OMID usable data.
 */
@Suppress("TooManyFunctions")
object OmidUtil {

	private const val TAG = "CylalixUtil"

	/**
	 * Shared default with both flags off; its fields are var, so changing one affects every later
	 * call that omits omidTestParams.
	 */
	@JvmField
	val DEFAULT_TEST_PARAMS = OmidTestParams()


	/**
	 * When both flags are set, the validation script is appended before the certification script.
	 */
	@JvmStatic
	fun addTestScripts(omidTestParams: OmidTestParams, resources: MutableList<VerificationScriptResource>){
		if (omidTestParams.addVerificationScript) {
			addVerificationValidationScript(resources)
		}
		if (omidTestParams.addComplianceScript) {
			addCertificationScript(resources)
		}
	}

	/**
	 * Converts a raw json array of ad verifications to a list of verification script resources.
	 *
	 * @param adVerificationsJsonString the string to parse
	 * @return the parsed resources plus the requested test scripts; entries that cannot be parsed are skipped.
	 */
	@JvmStatic
	fun toVerificationScriptResources(adVerificationsJsonString: String?, omidTestParams: OmidTestParams = DEFAULT_TEST_PARAMS): MutableList<VerificationScriptResource> {
		val verifications = arrayListOf<Verification>()
		var jsonArray: JSONArray
		// Null, empty or blank input skips parsing, so the result holds only the requested test
		// scripts.
		if (!StringUtils.isEmptyOrBlank(adVerificationsJsonString)) {
			try {
				jsonArray = JSONArray(adVerificationsJsonString)
			} catch (e: JSONException) {
				Logger.e(TAG, "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]", e)
				// A malformed array yields no parsed entries, only the test scripts.
				return generateVerificationScriptResources(verifications).apply { OmidUtil.addTestScripts(omidTestParams, this) }
			}

			val length = jsonArray.length()
			for (i in 0 until length) {
				try {
					// getString throws JSONException for a missing vendor, which drops just this
					// entry and continues with the next index.
					val jsonObj = jsonArray.get(i) as JSONObject
					val vendor = jsonObj.getString("vendor")
					// A missing parameters field becomes an empty string, which
					// generateVerificationScriptResources treats as no parameters.
					val params = jsonObj.optString("parameters")
					val resources = jsonObj.optString("resources")
					verifications.add(Verification(
						javaScriptResources = mutableListOf(JavaScriptResource("omid", null, resources)),
						verificationParameters = params,
						vendor = vendor
					))
				} catch (e: JSONException) {
					Logger.e(TAG, "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]", e)
				}
			}
		}

		return generateVerificationScriptResources(verifications).apply { OmidUtil.addTestScripts(omidTestParams, this) }
	}

	/**
	 * Appends a validation script from a fixed URL with no vendor or parameters; a malformed URL
	 * is logged and nothing is added.
	 */
	fun addVerificationValidationScript(resources: MutableList<VerificationScriptResource>) {
		try {
			val verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL("https://www.media-app.example/static/ads/cylalix-v1_3/omid-validation-verification-script-v1-pinglocal.js"))
			resources.add(verificationScriptResource)
			Logger.d(TAG, "toVerificationScriptResources() adding verificationScriptResource = [${verificationScriptResource.resourceUrl}]")
		} catch (e: MalformedURLException) {
			Logger.e(TAG, "CylalixTracker called with bad VALIDATION_VERIFICATION_URL??? = [https://www.media-app.example/static/ads/cylalix-v1_3/omid-validation-verification-script-v1-pinglocal.js]", e)
		}
	}

	/**
	 * Uses a fixed vendor key, URL and parameters; with a null list the resource is still created
	 * and logged but stored nowhere.
	 */
	fun addCertificationScript(verificationScriptResources: MutableList<VerificationScriptResource>?) {
		try {
			val verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters("iabtechlab.com-omid", URL("https://files.media-app.example/updated-cylalix-files/compliance-js/omid-validation-verification-script-v1-05122023.js"), "iabtechlab-obleno")
			verificationScriptResources?.add(verificationScriptResource)
			Logger.d(TAG, "addCertificationScript() adding addCertificationScript = [${verificationScriptResource.resourceUrl}]")
		} catch (e: MalformedURLException) {
			Logger.e(TAG, "CylalixTracker called with bad CERTIFICATION_URL??? = [https://files.media-app.example/updated-cylalix-files/compliance-js/omid-validation-verification-script-v1-05122023.js]", e)
		}
	}

	/**
	 * Returns a new list; a verification whose javaScriptResources is null contributes nothing.
	 */
	internal fun generateVerificationScriptResources(obleNoVerificationData: List<Verification>): MutableList<VerificationScriptResource> {
		val verificationScriptResources  = arrayListOf<VerificationScriptResource>()
		obleNoVerificationData.forEach { obleNoVerificationData ->
			try {
				val vendorKey = obleNoVerificationData.vendor
				val verificationParams = obleNoVerificationData.verificationParameters
				// toMutableSet drops equal duplicates while keeping first-seen order.
				val resources = obleNoVerificationData.javaScriptResources?.toMutableSet()?.toList()
				// The try wraps this whole loop, so a failure drops that resource and the rest of
				// this verification while earlier ones stay: for resources good, bad, good2 only
				// good is added.
				resources?.forEach { verificationResource ->
					val verificationScriptResource  = when {
						// Parameters are attached only when params and vendor are both non-blank;
						// otherwise the resource is built without them and the vendor is not used.
						verificationParams != null && !StringUtils.isEmptyOrBlank(verificationParams) && !StringUtils.isEmptyOrBlank(vendorKey) -> {
							Logger.d(TAG, "toVerificationScriptResources(): Creating verificationScriptResourceWithParams [vendor = $vendorKey][url = $verificationResource][params = $verificationParams")
							VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, URL(verificationResource.value), verificationParams)
						}
						else -> {
							Logger.d(TAG, "toVerificationScriptResources(): Creating verificationScriptResourceWithoutParams [vendor = $vendorKey][url = $verificationResource]")
							VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(verificationResource.value))
						}
					}

					verificationScriptResources.add(verificationScriptResource)
				}
			} catch (e: MalformedURLException) {
				Logger.e(TAG, "toVerificationScriptResources() called with: Verification = [$obleNoVerificationData]", e)
			} catch (e: Exception) {
				Logger.e(TAG, "toVerificationScriptResources() called with: Verification = [$obleNoVerificationData]", e)
			}
		}

		return verificationScriptResources
	}
}
