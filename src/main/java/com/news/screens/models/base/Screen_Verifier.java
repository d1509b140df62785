/*
 * Checks a parsed Screen. It requires a Screen instance, then reads its frames and its id,
 * ignoring both, so verification fails only if one of these getters throws. The frames themselves
 * are not walked or verified individually here.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Screen_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null object fails this test as well.
    if (!(verifiableObj instanceof Screen)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Screen" );
    }
    Screen obj = (Screen) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Screen obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Frames are read before the id, so a failure here skips the id read.
    obj.getFrames();
    obj.getId();
  }

  private static void verifyAnnotatedMembers(Screen obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
