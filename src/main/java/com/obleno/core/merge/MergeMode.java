/*
 * Two merge modes, OVERRIDE and UNION, each holding the lowercase string ("override" or "union")
 * that getValue returns.
 */
package com.obleno.core.merge;

import mergemode.MergeModeCompanion;

public enum MergeMode {
    OVERRIDE("override"),
    UNION("union");
    
    public static final MergeModeCompanion Companion = new MergeModeCompanion();
    public final String value;

    MergeMode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
