/*
 * Resolves the session ID for a key and passes it to the callback. A stored session within the
 * expiration interval keeps its ID, an expired one gets a fresh UUID and start time, and an
 * unknown key gets a new stored session.
 */
package com.obleno.core.rad

import app.rad.RadEventStore
import app.rad.RadSessionManager
import entity.RadSessionEntity

class SessionIdResolver(
  private val sessionKey: String,
  private val callback: (String) -> Unit,
  private val timeMillis: Long
) {
  operator fun invoke() {
    var sessionId = ""
    val existingSession = RadEventStore.getSession(sessionKey)
    if (existingSession != null) {
      // With timestamp 1000 and interval 500, the ID is reused up to timeMillis 1499 and rotates
      // at 1500.
      if (timeMillis < existingSession.timestamp + RadSessionManager.sessionExpirationTimeInterval) {
        sessionId = existingSession.sessionId
      } else {
        sessionId = java.util.UUID.randomUUID().toString()
        existingSession.timestamp = timeMillis
        existingSession.sessionId = sessionId
      }
      existingSession.lastread = timeMillis
      RadEventStore.updateSession(existingSession)
    } else {
      sessionId = java.util.UUID.randomUUID().toString()
      val newSession = RadSessionEntity(sessionKey, sessionId, timeMillis, timeMillis)
      RadEventStore.insertSession(newSession)
    }
    callback(sessionId)
  }
}
