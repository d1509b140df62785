package com.zensario.tsliveen.utils

import android.view.View
import androidx.annotation.IdRes

/**
 * Hook for UI tests; it leaves the view unchanged.
 */
fun View.setIdForTest(@IdRes id: Int) {
}
