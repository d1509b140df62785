/*
 * Checks a parsed Addition. verify refuses anything that is not an Addition, then calls getType
 * once and discards the result, so verification fails only if that getter throws. No annotated
 * members are validated for this type.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Addition_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Rejects null as well, since instanceof is false for it.
    if (!(verifiableObj instanceof Addition)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Addition" );
    }
    Addition obj = (Addition) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Addition obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The value is not compared against anything; the read itself is the check.
    obj.getType();
  }

  private static void verifyAnnotatedMembers(Addition obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
