/*
 * Checks a parsed Action. Any other Verifiable is rejected with IllegalArgumentException, then the
 * identifier getter is called and its value thrown away. Any exception it raises ends
 * verification, and the annotation step adds no checks here.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Action_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null argument also fails this test and is rejected.
    if (!(verifiableObj instanceof Action)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Action" );
    }
    Action obj = (Action) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Action obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Only the call matters; the returned identifier is not inspected.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(Action obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
