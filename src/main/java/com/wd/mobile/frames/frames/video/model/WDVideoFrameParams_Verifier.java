/*
 * Checks a Verifiable at runtime: it must be a WDVideoFrameParams, and its background colour must
 * pass the validator registered for ColorString. The verify method casts the object, then runs the
 * lateinit step and then the annotated-member step.
 */
package com.wd.mobile.frames.frames.video.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDVideoFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObject,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {

    // A wrong type fails here with IllegalArgumentException, before any validator is looked up.
    if (!(verifiableObject instanceof WDVideoFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDVideoFrameParams");
    }
      WDVideoFrameParams obj = (WDVideoFrameParams)verifiableObject;

    verifyLateinitFields(obj, validatorMap);

    verifyAnnotatedMembers(obj, validatorMap);

  }

  private static void verifyLateinitFields(WDVideoFrameParams verifiableObject,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {

  }

  private static void verifyAnnotatedMembers(WDVideoFrameParams verifiableObject,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
      FieldValidator validator;

      // Validators are keyed by annotation class. If the map has no ColorString entry, a
      // RuntimeException is thrown regardless of the colour.
      validator = validatorMap.get(ColorString.class);
      if (validator == null) {
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      // Acceptance of the colour, and how a rejection is reported, rests entirely on the supplied
      // validator.
      validator.validate(verifiableObject.getBackgroundColor());

  }

}
