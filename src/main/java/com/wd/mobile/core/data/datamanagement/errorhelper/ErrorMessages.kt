/*
 * Maps each kind of empty-field validation failure to an exception. Every constant overrides
 * errorMessage to build a new plain Exception with a fixed message. The repository stores that
 * exception and then throws it.
 */
package com.wd.mobile.core.data.datamanagement.errorhelper

enum class ErrorMessages {
    EMPTY_CONSENT_STRING {
        override fun errorMessage(): Exception {
            return Exception("Empty Consent String")
        }
    },
    EMPTY_DEVICE_ID {
        override fun errorMessage(): Exception {
            return Exception("Empty Listener Id")
        }
    },
    EMPTY_GENDER {
        override fun errorMessage(): Exception {
            return Exception("Empty Gender")
        }
    },
    EMPTY_AGE {
        override fun errorMessage(): Exception {
            return Exception("Empty YOB")
        }
    },
    EMPTY_GROUP_IDENTIFIER {
        override fun errorMessage(): Exception {
            return Exception("Empty Group Code")
        }
    };

    /**
     * Returns a new Exception on each call rather than a shared instance, so each throw gets its
     * own stack trace.
     */
    abstract fun errorMessage(): Exception
}
