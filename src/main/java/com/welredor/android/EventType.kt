package com.welredor.android

/** CLIENT_SIDE events feed the on-device segment engine; SERVER_SIDE events only go to the server. */
enum class EventType { CLIENT_SIDE, SERVER_SIDE }
