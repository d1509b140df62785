/*
 * Turns a macro into its provider value as a string, giving an empty string for null input.
 */
package com.obleno.core.macro

import macros.MacroValueProvider

class MacroValueMapper : Function1<Any?, String> {
    override fun invoke(macro: Any?): String = macro?.let {  MacroValueProvider.macroValue(it) } ?: ""
}
