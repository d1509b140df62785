/*
 * Verifies a WDSleepTimerHeaderFrameParams object. verify rejects other types, then forces a read
 * of the portrait layout ID so an unset lateinit property throws, and finally passes the
 * background color to the validator registered under ColorString. Both helpers receive the same
 * validator map, and the layout check always runs before the color check.
 */
package com.wd.mobile.frames.frames.sleeptimer.header;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifier for com.wd.mobile.frames.frames.sleeptimer.header.WDSleepTimerHeaderFrameParams
 */
@SuppressWarnings("all")
public final class WDSleepTimerHeaderFrameParams_Verifier implements Verifier {
  /** Verifies a com.wd.mobile.frames.frames.sleeptimer.header.WDSleepTimerHeaderFrameParams */
  public static final void verify(
      Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // Verifiable object must be an instance of
    // com.wd.mobile.frames.frames.sleeptimer.header.WDSleepTimerHeaderFrameParams
    if (!(verifiableObj instanceof WDSleepTimerHeaderFrameParams)) {
      // Guards the cast below, so a caller passing the wrong frame params type gets
      // IllegalArgumentException instead of ClassCastException.
      throw new IllegalArgumentException(
          "expected verifiableObj as instance of WDSleepTimerHeaderFrameParams");
    }
    WDSleepTimerHeaderFrameParams verifiable =
        ((WDSleepTimerHeaderFrameParams) verifiableObj);
    verifyLateinitFields(verifiable, fieldValidators);
    // Validate annotated properties
    verifyAnnotatedMembers(verifiable, fieldValidators);
  };

  /** Verifies lateinit properties by reading them */
  private static final void verifyLateinitFields(
      WDSleepTimerHeaderFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // Only the read matters: an unset lateinit property throws on access, which aborts
    // verification before the color is validated.
    verifiable.getPortraitLayoutID();
  };

  /**
   * Verifies property annotations on a
   * com.wd.mobile.frames.frames.sleeptimer.header.WDSleepTimerHeaderFrameParams
   */
  private static final void verifyAnnotatedMembers(
      WDSleepTimerHeaderFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // Validate annotated properties
    {
      // Validating backgroundColor
      FieldValidator validator =
          (fieldValidators.get(ColorString.class));
      if (validator == null) {
        // A validator map without a ColorString entry is a setup error, reported here as a
        // RuntimeException that names the annotation.
        throw new RuntimeException(
            "no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      validator.validate(verifiable.getBackgroundColor());
    }
  };
}
