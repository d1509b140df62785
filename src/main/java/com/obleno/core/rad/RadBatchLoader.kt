/*
 * Pulls a batch of up to RadConfig.batchSize stored events grouped by session key and registers
 * each group with UploadSessionManager.
 */
package com.obleno.core.rad

import app.rad.RadConfig
import app.rad.RadEventStore
import app.rad.UploadSessionManager

class RadBatchLoader {
  operator fun invoke() {
    val radEventMap = RadEventStore.fetchBatchEvents(RadConfig.batchSize)
    val sessionKeys = radEventMap.keys.iterator()
    while (sessionKeys.hasNext()) {
      val sessionKey = sessionKeys.next()
      val events = radEventMap[sessionKey]
      if (events != null) {
        UploadSessionManager.addSession(sessionKey, events)
      }
    }

    // Starts the upload runner only when the fetch returned something.
    if (!radEventMap.isEmpty()) {
      UploadSessionManager.uploadRunner.run()
    }
  }
}
