/*
 * Asks RadEventStore to unlock events, then delete expired ones.
 */
package com.obleno.core.rad

import app.rad.RadEventStore

class RadEventCleanup {
  operator fun invoke() {
    RadEventStore.unlockEvents()
    RadEventStore.deleteExpiredEvents()
  }
}
