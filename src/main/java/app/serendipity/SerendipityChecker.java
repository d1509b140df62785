package app.serendipity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

/**
 * Checks whether push notification data carries a CVCQL payload.
 */
public abstract class SerendipityChecker {

    /**
     * @param data   The data hash map of the notification to check.
     * @return true if the conditions for handling the CVCQL payload are met.
     */
    public static boolean isSerendipity(Map data) {
        // A null map, an empty map or a missing body key all count as not a serendipity payload.
        if (data == null || data.isEmpty() || !data.containsKey("pinpoint.jsonBody")) {
            return false;
        }

        String cvcqlPayload = (String) data.get("pinpoint.jsonBody");
        if (!StringUtils.isNotEmpty(cvcqlPayload)) {
            return false;
        }

        // Malformed JSON falls through to false instead of throwing.
        try {
            JSONObject jsonObject = new JSONObject(cvcqlPayload);
            return jsonObject.has("serendipity");
        } catch (JSONException e) {
        }

        return false;
    }
}
