/*
 * Wraps the BulletSpan constructor so callers build a span from gap width, color and radius, in
 * that order.
 */
package com.zensario.tsliveen.ui.accountdeletion;

import android.text.style.BulletSpan;

public abstract class BulletSpanFactory {
    public static BulletSpan createBulletSpan(int gapWidth, int color, int radius) {
        return new BulletSpan(gapWidth, color, radius);
    }
}
