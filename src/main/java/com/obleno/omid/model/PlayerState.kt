package com.obleno.omid.model

/** The state of a video ad's player, as OM measurement is told of it. */
enum class PlayerState { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }
