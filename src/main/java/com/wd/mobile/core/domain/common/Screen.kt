/*
 * Marker type for app screens; it declares no members.
 */
package com.wd.mobile.core.domain.common

interface Screen
