/*
 * Validates an OpenNewsArticleAction. verify rejects any object of another type, casts it, and
 * then runs the lateinit identifier read before the annotated-member step, both on the one cast
 * instance.
 */
package com.zensario.tsliveen.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class OpenNewsArticleAction_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null argument fails this instanceof test too, so callers get IllegalArgumentException with
    // this message rather than a ClassCastException or NullPointerException.
    if (!(verifiableObj instanceof OpenNewsArticleAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of OpenNewsArticleAction");
    }
    OpenNewsArticleAction obj = (OpenNewsArticleAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(OpenNewsArticleAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Reading the property fails if it was never initialised.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(OpenNewsArticleAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
