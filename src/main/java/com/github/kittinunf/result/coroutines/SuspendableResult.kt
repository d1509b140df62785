package com.github.kittinunf.result.coroutines

/**
 * This class represents a result returned by a function, a holder of [com.github.kittinunf.result.coroutines.SuspendableResult.Success] or [com.github.kittinunf.result.coroutines.SuspendableResult.Failure]
 */
sealed class SuspendableResult {
    abstract fun component1(): Any?

    abstract fun component2(): Exception?

    abstract fun get(): Any?

    suspend fun <X> fold(success: suspend (Any?) -> X, failure: suspend (Exception) -> X): X {
        // The class is sealed, so this when covers every case and needs no else branch.
        return when (this) {
            is Success -> success(value)
            is Failure -> failure(error)
        }
    }

    class Success(val value: Any?) : SuspendableResult() {
        override fun component1(): Any? = value

        override fun component2(): Exception? = null

        override fun get(): Any? = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            return value == other.value
        }

        /**
         * A null value hashes to 0, which matches equals treating two null-valued Successes as
         * equal.
         */
        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String {
            return "[Success: $value]"
        }
    }

    class Failure(val error: Exception) : SuspendableResult() {
        val exception: Exception
            get() = error

        override fun component1(): Any? = null

        override fun component2(): Exception? = error

        /**
         * Reading the value of a Failure rethrows the stored exception rather than returning null.
         */
        override fun get(): Any? = throw error

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            return error == other.error
        }

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String {
            return "[Failure: $error]"
        }
    }

    companion object {
        /**
         * fail is only invoked for a null value; by default the Failure holds a bare Exception
         * with no message.
         */
        inline fun <V> of(value: V, fail: () -> Exception = { Exception() }): SuspendableResult = when (value) {
            null -> error(fail())
            else -> Success(value)
        }

        inline fun <reified E : Exception> error(ex: E): Failure = Failure(ex)

        /**
         * Only Exception subclasses become a Failure; Errors propagate. CancellationException is
         * an Exception, so a cancelled f also yields a Failure here.
         */
        suspend inline fun <V, reified E : Exception> of(f: suspend () -> V): SuspendableResult = try {
            Success(f())
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
