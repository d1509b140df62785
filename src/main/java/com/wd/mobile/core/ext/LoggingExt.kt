package com.wd.mobile.core.ext

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import timber.log.Timber

private val GSON = GsonBuilder().setPrettyPrinting().create()
private const val TAG = "WDAndroid"
/**
 * Only the tagged logLong checks this. While it is false, the tagged JsonObject, Throwable and
 * lambda variants log nothing, but log(priority, msg, tag) and the untagged variants always log.
 */
val ENABLED = false

/**
 * Trace a warning through the standard log mechanism
 */
fun logWarning(msg: String) {
    log(Log.WARN, msg)
}

/**
 * Fully trace a debug message through the standard log mechanism
 */
fun logDebug(tag: String, msg: Any) {
    log(Log.DEBUG, msg, tag)
}

/**
 * Fully trace a debug message through the standard log mechanism
 */
fun logDebug(msg: Any) {
    log(Log.DEBUG, msg)
}

/**
 * Trace a caught throwable as a debug message
 */
fun Throwable.logDebug() {
    log(Log.DEBUG, this)
}

/**
 * Trace a string through the standard log mechanism
 */
fun logError(msg: String) {
    log(Log.ERROR, msg)
}

/**
 * Trace a message through the standard log mechanism
 */
fun logError(msg: Any) {
    log(Log.ERROR, msg)
}

/**
 * Singular log call that does the acting here
 */
fun log(priority: Int, msg: Any, tag: String = TAG) {
    val message: String =
        if (msg is JsonObject) GSON.toJson(msg) else msg.toString()
    // Timber's tag holds only for the next log call on this thread, so both happen in one step.
    with(Timber.Forest.tag(tag)) {
        log(priority, message)
    }
}

/**
 * logs JsonObject in a pretty-print
 */
fun log(priority: Int, msg: JsonObject) {
    // A JsonObject passed without a tag resolves here and logs one entry per line. Typed as Any,
    // it takes the single-entry path.
    logLong(priority, GSON.toJson(msg))
}

/**
 * Splits the message into its lines and logs each line separately.
 * @param msg the string to trace
 */
fun logLong(priority: Int, msg: String) {
    // This splits on \n, \r\n and \r, so an empty message still logs one empty line.
    val lines = msg.lines()
    for (curMsg in lines) {
        log(priority, curMsg)
    }
}

fun log(priority: Int, ex: Throwable) {
    logLong(priority, ex.asString())
}

fun log(priority: Int, tag: String, msg: () -> String) {
    logLong(priority, tag, msg.invoke())
}

fun log(priority: Int, tag: String, msg: JsonObject) {
    logLong(priority, tag, GSON.toJson(msg))
}

fun log(priority: Int, tag: String, ex: Throwable) {
    logLong(priority, tag, ex.asString())
}

fun log(priority: Int, tag: String, msg: String, ex: Throwable) {
    logLong(priority, tag, "$msg\n${ex.asString()}")
}

fun logError(tag: String, msg: Any) {
    log(Log.ERROR, msg, tag)
}

fun logError(tag: String, msg: String) {
    log(Log.ERROR, msg, tag)
}

fun logError(tag: String, msg: JsonObject) {
    // Unlike logError(tag, Any), this goes to a tagged overload that ENABLED gates.
    log(Log.ERROR, tag, msg)
}

fun logError(tag: String, ex: Throwable) {
    log(Log.ERROR, tag, ex)
}

fun logError(tag: String, msg: String, ex: Throwable) {
    log(Log.ERROR, tag, msg, ex)
}

fun logError(msg: JsonObject) {
    log(Log.ERROR, msg)
}

fun logError(ex: Throwable) {
    log(Log.ERROR, ex)
}

fun logError(tag: String, msg: () -> String) {
    logLong(Log.ERROR, tag, msg.invoke())
}


fun logLong(priority: Int, tag: String, msg: String) {
    if (ENABLED) {
        val lines = msg.lines()
        for (curMsg in lines) {
            log(priority, curMsg, tag)
        }
    }
}

/**
 * Converts the Throwable instance to its string representation with the stack trace
 *
 * @param skipRecords The count of the first stack trace records to skip from (starting the count with 0)
 */
fun Throwable.asString(skipRecords: Int = 0): String {
    val builder = StringBuilder()
    asString(
        builder = builder,
        skipDescription = false,
        padding = 0,
        skipRecords = skipRecords
    )
    return builder.toString()
}

private val Throwable.description: String
    get() {
        // canonicalName is null for anonymous and local classes, giving "null: ...".
        return "${this::class.java.canonicalName}: $message"
    }

fun Throwable.asString(
    builder: StringBuilder,
    skipDescription: Boolean,
    padding: Int,
    skipRecords: Int = 0
) {
    val paddingStr = "\t".repeat(padding)

    if (skipDescription.not()) {
        builder.append("$paddingStr${"Exception ".plus(this.description)}")
        builder.append('\n')
    }

    // Frame 0 is the innermost call. Zero or a negative skipRecords keeps all frames.
    this.stackTrace
        .foldIndexed(mutableListOf<StackTraceElement>()) { index, acc, element ->
            if (index >= skipRecords) acc.add(element)
            acc
        }.forEach {
            builder.append("$paddingStr${"\tat $it"}")
            builder.append('\n')
        }

    this.suppressed.forEach {
        builder.append("$paddingStr${"Suppressed: ".plus(it.description)}")
        builder.append('\n')
        // Suppressed throwables indent one tab further, while a cause keeps this indent. Both
        // always keep all their frames.
        it.asString(
            builder = builder,
            skipDescription = true,
            padding = padding + 1
        )
    }

    cause?.let { cause ->
        builder.append("$paddingStr${"Caused by: ".plus(cause.description)}")
        builder.append('\n')
        cause.asString(
            builder = builder,
            skipDescription = true,
            padding = padding
        )
    }
}
