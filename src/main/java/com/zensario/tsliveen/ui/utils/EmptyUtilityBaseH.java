/*
 * Abstract class with no members, usable only as a base type.
 */
package com.zensario.tsliveen.ui.utils;

public abstract class EmptyUtilityBaseH {
}
