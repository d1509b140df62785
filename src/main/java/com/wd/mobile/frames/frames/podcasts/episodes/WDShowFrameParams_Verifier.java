/*
 * Confirms that a WDShowFrameParams object passes the validators held in a map keyed by annotation
 * class. verify accepts only a WDShowFrameParams and casts to it. It then runs the lateinit pass
 * (which has an empty body) and then the annotated-member pass. That pass takes the ColorString
 * validator from the map and applies it to the background colour, so callers must register a
 * ColorString validator.
 */
package com.wd.mobile.frames.frames.podcasts.episodes;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * It is attempting to confirm that the WDShowFrameParams abides by the rules in the
 * FieldValidatorMap.
 *
 * @see Verifier
 */
public final class WDShowFrameParams_Verifier implements Verifier {
  /**
   * This method verifies the WDShowFrameParams abides by the rules in the
   * FieldValidatorMap.
   */
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    // The type guard also catches null, because instanceof returns false for it, so the cast below
    // cannot fail.
    if (!(verifiableObj instanceof WDShowFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDShowFrameParams");
    }
    WDShowFrameParams obj = (WDShowFrameParams)verifiableObj;
    verifyLateinitFields(obj, extendedValidators);
    verifyAnnotatedMembers(obj, extendedValidators);
  }

  private static void verifyAnnotatedMembers(WDShowFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    FieldValidator validator;
    validator = extendedValidators.get(ColorString.class);
    // Without a ColorString validator, verification stops with RuntimeException instead of
    // accepting the colour unchecked.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // Any exception thrown by the validator propagates out of verify.
    validator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(WDShowFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
  }
}
