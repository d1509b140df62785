package errors

/** Reports an SDK error to the Welredor error store. */
interface ErrorReporter {
    fun report(message: String, throwable: Throwable? = null)
}
