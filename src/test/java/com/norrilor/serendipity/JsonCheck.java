package com.norrilor.serendipity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;

/** Reads a dotted path ("a.0.b") of a JSON body the stand-in received. */
final class JsonCheck {
    private JsonCheck() {
    }

    static void equalsAt(JsonElement root, String path, String expected) {
        JsonElement at = root;
        for (String part : path.split("\\.")) {
            at = at.isJsonArray() ? at.getAsJsonArray().get(Integer.parseInt(part)) : at.getAsJsonObject().get(part);
        }
        assertEquals(expected, at.getAsString());
    }
}
