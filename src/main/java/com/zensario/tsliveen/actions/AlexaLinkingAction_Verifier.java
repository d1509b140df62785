/*
 * Checks that a Verifiable is an AlexaLinkingAction and then runs the lateinit and
 * annotated-member checks on it, in that order.
 */
package com.zensario.tsliveen.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class AlexaLinkingAction_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> verifiers) {
    // check verifiableObject type
    if (!(verifiableObj instanceof AlexaLinkingAction)) {
      // A wrong type fails fast here, before any field is touched.
      throw new IllegalArgumentException("expected verifiableObj as instance of AlexaLinkingAction");
    }
    AlexaLinkingAction verifiable = (AlexaLinkingAction) verifiableObj;
    verifyLateinitFields(verifiable, verifiers);
    verifyAnnotatedMembers(verifiable, verifiers);
  }

  private static void verifyAnnotatedMembers(AlexaLinkingAction v,
      Map<Class<?>, ? extends FieldValidator> verifiers) {
  }

  private static void verifyLateinitFields(AlexaLinkingAction v,
      Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The returned value is discarded; the call is made only for any exception the getter throws
    // when the value is unset.
    v.getIdentifier();
  }
}
