package com.zensario.tsliveen;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String ALEXA_AUTH_PATH = "/accountlinking/v1/amazon/alexa/tenants/wls/application-groups/{app}/account/authorize";
  public static final String APPLICATION_ID = "com.zensario.tsliveen";

  public static final String BRANCH_VENDOR_ID = "YOUR_BRANCH_VENDOR_ID";
  public static final String BRIGHTCOVE_ACCOUNT_ID = "YOUR_BRIGHTCOVE_ACCOUNT_ID";
  public static final String BRIGHTCOVE_POLICY_ID = "YOUR_BRIGHTCOVE_POLICY_KEY";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zensarioProd";
  public static final String FLAVOR_app = "zensario";
  public static final String FLAVOR_env = "prod";
  public static final String MANIFEST_URL = "manifest/manifest.json";
  public static final String ONE_SIGNAL_DEV_ID = "YOUR_ONESIGNAL_DEV_APP_ID";
  public static final String ONE_SIGNAL_ID = "YOUR_ONESIGNAL_APP_ID";

  public static final String API_KEY_OPTIMIZELY = "YOUR_OPTIMIZELY_SDK_KEY";

  public static final String PUBLICATION = "zensario-v10";
  public static final String PUBLICATION_URL = "apps/%s";
  public static final String REMOTE_MEDIA_URL = "apps/%s/automotive/audio";
  public static final String SEARCH_URL = "search?q=%s";
  /**
   * Value: "apps/{app}/theaters/{theater}"
   */
  public static final String THEATER_URL = "apps/{app}/theaters/{theater}";
  public static final int VERSION_CODE = 30078;
  public static final String VERSION_NAME = "55.0.0.30078";
}
