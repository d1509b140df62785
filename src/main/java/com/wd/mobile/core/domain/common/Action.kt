/*
 * Marker type for user actions reported to analytics; it declares no members.
 */
package com.wd.mobile.core.domain.common

interface Action
