/*
 * Checks a parsed ChangeBackgroundAction. Anything else, including null, is rejected with
 * IllegalArgumentException. The background and identifier getters are then called with their
 * results discarded, so only an exception from them fails verification. There are no annotated
 * members to validate.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class ChangeBackgroundAction_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ChangeBackgroundAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ChangeBackgroundAction" );
    }
    // The cast cannot fail here because the instanceof test above has passed.
    ChangeBackgroundAction obj = (ChangeBackgroundAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(ChangeBackgroundAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // If this getter throws, the identifier is never read.
    obj.getBackground();
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(ChangeBackgroundAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
