package com.news.screens.ui.misc.actionmodeMonitor

import android.widget.TextView

/** Makes a text selectable (or not) while keeping taps working outside of a selection. */
interface ActionModeMonitor {
    fun applyToTextView(textView: TextView, enable: Boolean)
    fun clear(textView: TextView)
}
