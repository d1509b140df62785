/*
 * Empty marker type that DataError, and so its enums, extends.
 */
package com.wd.mobile.core.domain.common.errors

interface Error
