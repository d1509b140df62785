/*
 * Builds the optional header map for an ad request from the privacy manager's Global Privacy
 * Control consent and the app state's user agent. constructAdRequestHeaders fills a fresh
 * LinkedHashMap through the two helpers, and each helper does nothing when given a null map.
 */
package ad.result;

import java.util.LinkedHashMap;
import java.util.Map;

import appstate.AppState;
import privacy.PrivacyManager;

public abstract class AdRequestHeaders {
  public static final void addGlobalPrivacyControlHeader(Map<String, String> map, boolean globalPrivacyConsent) {
    if (map == null) {
      return;
    }

    // With consent the header is set to "1"; without it, any Sec-GPC entry already in the map is
    // removed.
    if (globalPrivacyConsent) {
      map.put("Sec-GPC", "1");
    } else {
      map.remove("Sec-GPC");
    }
  }

  public static final void addUserAgentHeader(Map<String, String> map, String userAgent) {
    if (map == null) {
      return;
    }

    // A null or blank agent leaves any existing User-Agent untouched.
    if (userAgent == null || userAgent.trim().isEmpty()) {
      return;
    }

    map.put("User-Agent", userAgent);
  }

  public static final Map<String, String> constructAdRequestHeaders() {
    Map<String, String> linkedhashmap = new LinkedHashMap<>();
    PrivacyManager privacymanager = PrivacyManager.INSTANCE;
    addGlobalPrivacyControlHeader(linkedhashmap, privacymanager.getGpcConsent());
    AppState appstate = AppState.INSTANCE;
    addUserAgentHeader(linkedhashmap, appstate.getUserAgent());
    // Callers get null, not an empty map, when consent is off and the user agent is null or blank.
    return linkedhashmap.isEmpty() ? null : linkedhashmap;
  }
}
