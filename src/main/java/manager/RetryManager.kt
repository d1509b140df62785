package manager

import android.os.Handler
import android.os.Looper
import obleno.core.HttpRequest
import obleno.core.Result2
import tasks.RetryTask
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.locks.ReentrantLock

/** Requests that failed for want of a network, retried with exponential backoff. */
object RetryManager {
    val lock = ReentrantLock()
    val requestFailMap = mutableMapOf<HttpRequest, RetryTask>()
    val handler = Handler(Looper.getMainLooper())

    /** A failure to reach the host at all (no answer), as opposed to an HTTP error answer. */
    fun failedWithNoInternet(result: Result2): Boolean =
        result is Result2.Failure && (result.failure is UnknownHostException || result.failure is IOException)

    /** 2^count seconds, at most 10 minutes, in milliseconds. */
    fun exponentialBackoffTimeDelay(retryCount: Int): Long = minOf(1000L shl minOf(retryCount, 20), 600_000L)
}
