/*
 * Checks a WDMediaBarFrameParams object against validators that the caller supplies in a map keyed
 * by annotation class. verify type-checks and casts the argument, then runs the lateinit pass
 * (which has an empty body) and then the annotated-member pass. The annotated-member pass looks up
 * the ColorString validator and applies it to the background color. The map must hold a
 * ColorString entry, or verification throws before any field is checked.
 */
package com.wd.mobile.frames.frames.mediabar.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * It is attempting to confirm that the WDMediaBarFrameParams abides by the rules in the
 * FieldValidatorMap.
 *
 * @see Verifier
 */
public final class WDMediaBarFrameParams_Verifier implements Verifier {
  /**
   * This method verifies the WDMediaBarFrameParams abides by the rules in the
   * FieldValidatorMap.
   */
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    // instanceof is false for null, so a null argument also ends here with
    // IllegalArgumentException rather than failing at the cast.
    if (!(verifiableObj instanceof WDMediaBarFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDMediaBarFrameParams");
    }
    WDMediaBarFrameParams obj = (WDMediaBarFrameParams)verifiableObj;
    verifyLateinitFields(obj, extendedValidators);
    verifyAnnotatedMembers(obj, extendedValidators);
  }

  private static void verifyAnnotatedMembers(WDMediaBarFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    FieldValidator validator;
    validator = extendedValidators.get(ColorString.class);
    // A missing entry is treated as a setup error and thrown, not skipped, so a colour string is
    // never left unchecked.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // Whatever the validator throws propagates unchanged out of verify.
    validator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(WDMediaBarFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
  }
}
