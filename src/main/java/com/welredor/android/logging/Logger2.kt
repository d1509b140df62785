package com.welredor.android.logging

/** The logger under the name the error reporter imports. */
typealias Logger2 = Logger
