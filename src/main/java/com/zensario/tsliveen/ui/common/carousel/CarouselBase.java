/*
 * Declares an empty abstract type that gives its subclasses no fields or methods.
 */
package com.zensario.tsliveen.ui.common.carousel;

public abstract class CarouselBase {
}
