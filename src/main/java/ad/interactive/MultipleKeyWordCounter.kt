package ad.interactive

import com.obleno.interactivead.internal.model.MultipleKeyWordParams

/**
 * State lives in MultipleKeyWordParams, so every instance shares one counter.
 */
class MultipleKeyWordCounter {
  /**
   * Setting this moves the sequence, so after setting 5 the next getNewId returns 6.
   */
  internal var currentInt: Int
    get() = MultipleKeyWordParams.currentInt
    set(value) {
      MultipleKeyWordParams.currentInt = value
    }

  // Advances the shared keyword counter and returns the new value.
  internal fun getNewId(): Int {
    MultipleKeyWordParams.currentInt = MultipleKeyWordParams.currentInt + 1
    return MultipleKeyWordParams.currentInt
  }
}
