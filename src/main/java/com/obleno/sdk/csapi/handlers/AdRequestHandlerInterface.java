/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package com.obleno.sdk.csapi.handlers;

public interface AdRequestHandlerInterface {
}
