/*
 * Declares an abstract ad response type with no members of its own.
 */
package com.obleno.sdk.csapi;

public abstract class AdResponse {
}
