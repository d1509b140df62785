/*
 * Stand-in for the QuickPermissions Kotlin library (com.github.quickpermissions, JitPack only, not
 * served here): the options LocationFrame passes, the callbacks for a denied request.
 */
package com.livinglifetechway.quickpermissions_kotlin.util

class QuickPermissionsOptions(
    val permanentDeniedMethod: (() -> Unit)? = null,
    val permissionsDeniedMethod: (() -> Unit)? = null
)
