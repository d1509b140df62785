/*
 * Checks a parsed FrameParams. The getter-read step has no fields for this type. The annotated
 * step looks up the validator registered under the ColorString annotation class and passes it the
 * background color. A map without that entry makes every FrameParams fail verification whatever
 * its color.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class FrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Null also fails this test.
    if (!(verifiableObj instanceof FrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of FrameParams" );
    }
    FrameParams obj = (FrameParams) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(FrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }

  private static void verifyAnnotatedMembers(FrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The map is keyed by annotation class, so the caller must register a validator under
    // ColorString.class.
    FieldValidator _colorString = validators.get(ColorString.class);
    if (_colorString != null) {
      // Any failure from the validator propagates unchanged to the caller of verify.
      _colorString.validate(obj.getBackgroundColor());
    } else {
      // Failing here means a missing validator never lets the color pass unchecked.
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
  }
}
