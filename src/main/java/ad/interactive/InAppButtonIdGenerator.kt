package ad.interactive

import com.obleno.interactivead.internal.model.InAppButton

/**
 * Ids come from the counter on InAppButton, so all generators share one sequence.
 */
class InAppButtonIdGenerator {
  // Advances the shared button id counter and returns the new value.
  internal fun getNewId(): Int {
    InAppButton.idCounter = InAppButton.idCounter + 1
    return InAppButton.idCounter
  }
}
