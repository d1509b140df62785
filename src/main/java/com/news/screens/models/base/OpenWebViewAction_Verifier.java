/*
 * Checks a parsed OpenWebViewAction. verify rejects anything that is not one, then calls the
 * identifier getter and discards what it returns. The only remaining failure is an exception from
 * that getter, since no annotated members are validated.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class OpenWebViewAction_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Rejects null along with wrong types.
    if (!(verifiableObj instanceof OpenWebViewAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of OpenWebViewAction" );
    }
    OpenWebViewAction obj = (OpenWebViewAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(OpenWebViewAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The identifier is read only for the call's effect; its value is not used.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(OpenWebViewAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
