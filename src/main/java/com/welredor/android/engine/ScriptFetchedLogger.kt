package com.welredor.android.engine

internal object ScriptFetchedLogger : (String) -> String {
    override fun invoke(script: String) = "Fetched script (${script.length} characters)"
}
