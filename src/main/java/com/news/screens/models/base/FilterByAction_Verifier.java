/*
 * Checks a parsed FilterByAction. After rejecting any other Verifiable, it reads the filter and
 * then the identifier through their getters and ignores both values. Any exception they throw
 * reaches the caller of verify, and no annotation-based validators apply.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class FilterByAction_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof also excludes null.
    if (!(verifiableObj instanceof FilterByAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of FilterByAction" );
    }
    FilterByAction obj = (FilterByAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(FilterByAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Read before the identifier, so a failure here skips the identifier read.
    obj.getFilter();
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(FilterByAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
