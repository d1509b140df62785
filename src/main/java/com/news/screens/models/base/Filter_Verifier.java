/*
 * Checks a parsed Filter. verify insists on a Filter instance, then reads the key and the value
 * and discards both, so a getter exception is what signals a bad object. The annotation step has
 * nothing to check.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Filter_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null argument fails here too.
    if (!(verifiableObj instanceof Filter)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Filter" );
    }
    Filter obj = (Filter) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Filter obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // If the key read throws, the value is never read.
    obj.getKey();
    obj.getValue();
  }

  private static void verifyAnnotatedMembers(Filter obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
