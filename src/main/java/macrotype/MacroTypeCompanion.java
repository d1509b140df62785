package macrotype;

import appstate.AppState;

/** User agents for the [CLIENTUA] and [DEVICEUA] macros. */
public final class MacroTypeCompanion {
    public final String getDeviceUA() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    /** The device's agent with the app suffix the remote config chose, if any. */
    public final String getClientUA(Object context) {
        String suffix = AppState.INSTANCE.getUserAgentSuffix();
        String device = getDeviceUA();
        return suffix == null ? device : device + " " + suffix;
    }
}
