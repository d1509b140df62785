/*
 * Checks a WDSleepTimerButtonsFrameParams object after it is read. verify casts the input, reads
 * the portrait layout ID so that an unset lateinit property surfaces, and then runs the validator
 * registered for ColorString on the background color. Both helper steps share the caller's
 * validator map and run in that fixed order, so a missing layout ID fails before any color check.
 */
package com.wd.mobile.frames.frames.sleeptimer.buttons;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifier for com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrameParams
 */
@SuppressWarnings("all")
public final class WDSleepTimerButtonsFrameParams_Verifier implements Verifier {
  /** Verifies a com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrameParams */
  public static final void verify(
      Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // Verifiable object must be an instance of
    // com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrameParams
    if (!(verifiableObj instanceof WDSleepTimerButtonsFrameParams)) {
      // Any other Verifiable type is rejected here rather than failing later with a
      // ClassCastException.
      throw new IllegalArgumentException(
          "expected verifiableObj as instance of WDSleepTimerButtonsFrameParams");
    }
    WDSleepTimerButtonsFrameParams verifiable =
        ((WDSleepTimerButtonsFrameParams) verifiableObj);
    verifyLateinitFields(verifiable, fieldValidators);
    // Validate annotated properties
    verifyAnnotatedMembers(verifiable, fieldValidators);
  };

  /** Verifies lateinit properties by reading them */
  private static final void verifyLateinitFields(
      WDSleepTimerButtonsFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // The value is discarded, because the read is the check: reading an uninitialised Kotlin
    // lateinit property throws UninitializedPropertyAccessException.
    verifiable.getPortraitLayoutID();
  };

  /**
   * Verifies property annotations on a
   * com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrameParams
   */
  private static final void verifyAnnotatedMembers(
      WDSleepTimerButtonsFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // Validate annotated properties
    {
      // Validating backgroundColor
      FieldValidator validator =
          (fieldValidators.get(ColorString.class));
      // The map must hold a ColorString entry; without one the color cannot be checked, and
      // verification stops with a RuntimeException.
      if (validator == null) {
        throw new RuntimeException(
            "no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      validator.validate(verifiable.getBackgroundColor());
    }
  };
}
