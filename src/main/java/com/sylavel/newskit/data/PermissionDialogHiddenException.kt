package com.sylavel.newskit.data

/**
 * A permission was refused and the system will not show its dialog again.
 */
class PermissionDialogHiddenException : Exception()
