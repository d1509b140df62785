/*
 * A final HashMap subtype from string keys to arbitrary object values.
 */
package com.obleno.sdk.csapi;

import java.util.HashMap;

public final class QueryParameterMap extends HashMap<String, Object> {
}
