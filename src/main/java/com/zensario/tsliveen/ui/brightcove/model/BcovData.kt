/*
 * Holds an account id and policy key, which count as usable only when both are non-empty.
 */
package com.zensario.tsliveen.ui.brightcove.model

data class BcovData(val accountId: String, val policyKey: String) {
    val isNotEmpty: Boolean
        get() {
            return accountId.isNotEmpty() && policyKey.isNotEmpty()
        }
}
