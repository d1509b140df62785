/*
 * Holds the bottom navigation bar's background and border colors as integers.
 */
package com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation

data class BottomNavigationColor(val background: Int, val border:Int)
