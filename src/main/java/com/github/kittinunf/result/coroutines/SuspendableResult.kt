/*
 * Holds the outcome of a computation as either a value or a throwable, so suspending code can
 * branch on it with fold, destructuring or get. The companion's of builders turn a nullable value
 * or a suspend block into a Success or a Failure, catching only Exception subclasses; mapError
 * rewrites only the failure side. Success and Failure compare by subclass and payload alone, so a
 * Success never equals a Failure.
 */
package com.github.kittinunf.result.coroutines

/**
 * This class represents a result returned by a function, a holder of [com.github.kittinunf.result.coroutines.SuspendableResult.Success] or [com.github.kittinunf.result.coroutines.SuspendableResult.Failure]
 */
sealed class SuspendableResult<out V : Any?, out E : Throwable> {
    abstract operator fun component1(): V?

    abstract operator fun component2(): E?

    abstract fun get(): V

    /**
     * Calls exactly one of the two suspend lambdas, and the result of that call is returned. The
     * when needs no else branch because the class is sealed and both subclasses are covered.
     */
    suspend fun <X> fold(success: suspend (V) -> X, failure: suspend (E) -> X): X {
        return when (this) {
            is Success -> success(value)
            is Failure -> failure(error)
        }
    }

    class Success<out V : Any?, out E : Throwable>(val value: V) : SuspendableResult<V, E>() {
        override fun component1(): V? = value

        override fun component2(): E? = null

        override fun get(): V = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*, *>) return false

            return value == other.value
        }

        /**
         * A null value hashes to 0, which keeps two Success(null) instances consistent with
         * equals.
         */
        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String {
            return "[Success: $value]"
        }
    }

    class Failure<out V : Any?, out E : Throwable>(val error: E) : SuspendableResult<V, E>() {
        val exception: E
            get() = error

        override fun component1(): V? = null

        override fun component2(): E? = error

        /**
         * Rethrows the stored error, so a caller of get on a failure must be ready to catch it.
         */
        override fun get(): V = throw error

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure<*, *>) return false

            return error == other.error
        }

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String {
            return "[Failure: $error]"
        }
    }

    companion object {
        /**
         * A null value becomes a Failure built by fail, which by default is a bare Exception; for
         * example, of(null) gives a Failure holding a new Exception, while of(3) gives Success(3).
         */
        inline fun <V : Any> of(value: V?, fail: () -> Exception = { Exception() }): SuspendableResult<V, Exception> = when (value) {
            null -> error(fail())
            else -> Success(value)
        }

        fun <E : Throwable> error(ex: E): SuspendableResult<Nothing, E> = Failure(ex)

        /**
         * Throwables that are not Exception subclasses, such as Error, are not caught and
         * propagate out of this call.
         */
        suspend inline fun <V> of(f: suspend () -> V): SuspendableResult<V, Exception> = try {
            Success(f())
        } catch (e: Exception) {
            Failure(e)
        }
    }
}

/** The same result with a failure's error replaced by [transform]'s; a success passes unchanged. */
suspend inline fun <V, E : Throwable, E2 : Throwable> SuspendableResult<V, E>.mapError(
    crossinline transform: suspend (E) -> E2
): SuspendableResult<V, E2> = when (this) {
    is SuspendableResult.Success -> SuspendableResult.Success(value)
    is SuspendableResult.Failure -> SuspendableResult.Failure(transform(error))
}
