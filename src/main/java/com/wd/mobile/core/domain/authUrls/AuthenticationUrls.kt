/*
 * Resolves the web pages and API endpoints used for sign-in, profile, preferences and account
 * deletion. Production or staging hosts are chosen by an exact match of buildType against
 * PROD_PREFIX, and for several URLs one of two host families is chosen by matching flavorApp
 * against TIMES_PREFIX. Fixed pages are getters recomputed on each read. The three per-user API
 * URLs are templates containing CPN_PREFIX, which is replaced with the caller's cpn. Those
 * templates are taken from profileUrlSettings by position, and the built-in ones are used only
 * when the list is too short.
 */
package com.wd.mobile.core.domain.authUrls

/**
 * Authentication URLs used by the different organisations.
 * Multiple flavors of the application have a different set of authentication URLs,
 * some of them are fixed and some of them are built on the fly based on user's information (CPN).
 * The build type is also important in this case as there's a difference between the staging and production
 * environments.
 * @param flavorApp The flavor of the application
 * @param buildType The build type of the application
 */
data class AuthenticationUrls(
    val flavorApp: String,
    val buildType: String,
    /** The app's settings user_profile_url, user_verify_profile_url and user_delete_account_url ({CPN} in each). */
    private val profileUrlSettings: List<String> = emptyList(),
) {
    /**
     * The comparison is exact and case-sensitive, so any other flavor string takes the else
     * branches everywhere.
     */
    private fun isTimesRadio() = flavorApp == TIMES_PREFIX

    /**
     * Flavor plays no part here; only a buildType exactly equal to PROD_PREFIX selects production,
     * and any other value gets the staging host.
     */
    val emailVerificationUrl: String
        get() = if (buildType == PROD_PREFIX) {
            "https://join.brand-one.example/verification"
        } else {
            "https://join.staging.brand-one.example/verification"
        }

    /**
     * The choice has two levels, environment first and then flavor, giving four URLs; the
     * flavor-specific ones end in a login path while the others are bare hosts.
     */
    val preferencesUrl: String
        get() = when {
            buildType == PROD_PREFIX -> {
                when {
                    isTimesRadio() -> "https://mypreferences.brand-two.example/login"
                    else -> "https://mypreferences.brand-one.example"
                }
            }
            else -> {
                when {
                    isTimesRadio() -> "https://mypreferences.staging-brand-two.example/login"
                    else -> "https://mypreferences.staging.brand-one.example"
                }
            }
        }

    /**
     * Like emailVerificationUrl, this and repermissioningPageUrl depend only on the environment.
     */
    val profilePageUrl: String
        get() = if (buildType == PROD_PREFIX) {
            "https://join.brand-one.example/profile"
        } else {
            "https://join.staging.brand-one.example/profile"
        }

    val repermissioningPageUrl: String
        get() = if (buildType == PROD_PREFIX) {
            "https://join.brand-one.example/productregservice/product/Sample_Product"
        } else {
            "https://join.staging.brand-one.example/productregservice/product/Sample_Product"
        }

    fun getUserDeleteProfileUrl(cpn: String): String {
        // Index 2 is the third settings entry, following the order user_profile,
        // user_verify_profile, user_delete_account given on the field. With fewer than three
        // entries the built-in template is picked by environment and then flavor, and only the
        // flavor-specific one ends in request-delete.
        val baseUrl = profileUrlSettings.getOrNull(2) ?: when {
            buildType == PROD_PREFIX -> {
                when {
                    isTimesRadio() -> "https://api.publisher.example/account/v1/customers/org/{CPN}/request-delete"
                    else -> "https://api.publisher.example/audio/v2/user-profile/{CPN}/delete"
                }
            }
            else -> {
                when {
                    isTimesRadio() -> "https://api.staging-publisher.example/account/v1/customers/org/{CPN}/request-delete"
                    else -> "https://api.staging-publisher.example/audio/v2/user-profile/{CPN}/delete"
                }
            }
        }

        // replace substitutes every occurrence of the placeholder, and a settings template without
        // it comes back unchanged; for example a cpn of 42 turns the other flavor's production
        // template into .../user-profile/42/delete.
        return baseUrl.replace(CPN_PREFIX, cpn)
    }

    fun getUserProfileUrl(cpn: String): String {
        // An empty settings list always falls through to the defaults, whose flavor-specific
        // variants put an org segment before the placeholder.
        val baseUrl = profileUrlSettings.getOrNull(0) ?: when {
            buildType == PROD_PREFIX -> {
                when {
                    isTimesRadio() -> "https://api.publisher.example/audio/v2/user-profile/org/{CPN}"
                    else -> "https://api.publisher.example/audio/v2/user-profile/{CPN}"
                }
            }
            else -> {
                when {
                    isTimesRadio() -> "https://api.staging-publisher.example/audio/v2/user-profile/org/{CPN}"
                    else -> "https://api.staging-publisher.example/audio/v2/user-profile/{CPN}"
                }
            }
        }

        return baseUrl.replace(CPN_PREFIX, cpn)
    }

    fun getUserVerifyProfileUrl(cpn: String): String {
        // Unlike the other two templates, this fallback ignores flavor and depends only on
        // buildType.
        val baseUrl = profileUrlSettings.getOrNull(1) ?: if (buildType == PROD_PREFIX) {
            "https://api.publisher.example/audio/v2/user-profile/{CPN}/status"
        } else {
            "https://api.staging-publisher.example/audio/v2/user-profile/{CPN}/status"
        }

        return baseUrl.replace(CPN_PREFIX, cpn)
    }

    /**
     * Sign-out uses the same hosts as preferencesUrl with a logout path, chosen in the same
     * environment-then-flavor order.
     */
    val userSignOutUrl: String
        get() = if (buildType == PROD_PREFIX) {
            when {
                isTimesRadio() -> "https://mypreferences.brand-two.example/logout"
                else -> "https://mypreferences.brand-one.example/logout"
            }
        } else {
            when {
                isTimesRadio() -> "https://mypreferences.staging-brand-two.example/logout"
                else -> "https://mypreferences.staging.brand-one.example/logout"
            }
        }
}

/**
 * The get...Url methods replace this placeholder with the caller's cpn, so settings templates must
 * use exactly this spelling.
 */
const val CPN_PREFIX = "{CPN}"
/**
 * Only this exact buildType value selects production URLs.
 */
const val PROD_PREFIX = "prod"
/**
 * This exact flavorApp value selects the second host family for preferences, sign-out and the
 * profile and delete templates.
 */
const val TIMES_PREFIX = "timesradio"
