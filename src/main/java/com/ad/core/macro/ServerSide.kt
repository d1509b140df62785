package com.ad.core.macro

/** [SERVERSIDE]: who fires the tracking URLs; 0 is the client itself. */
enum class ServerSide(val rawValue: Int) {
    CLIENT_WITHOUT_SERVER_INTERMEDIARY(0)
}
