package com.obleno.core.streaming

typealias AfrConfig = app.stream.afr.AfrConfig
