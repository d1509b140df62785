/*
 * Checks a parsed AppReviewPrompt by first requiring the right type and then reading its end date,
 * id and when-to-show values in that order. The values are ignored, and an exception from any
 * getter aborts the rest and propagates. The annotation step is empty for this type.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class AppReviewPrompt_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // null fails this check too.
    if (!(verifiableObj instanceof AppReviewPrompt)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of AppReviewPrompt" );
    }
    AppReviewPrompt obj = (AppReviewPrompt) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(AppReviewPrompt obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The first getter that throws stops the sequence, so later fields are not read.
    obj.getEndDate();
    obj.getId();
    obj.getWhenToShow();
  }

  private static void verifyAnnotatedMembers(AppReviewPrompt obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
