/*
 * Checks a FinishAccountDeletionAction after it is read. verify first confirms the runtime type,
 * then reads the lateinit identifier, then runs the annotated-member step. Both steps work on the
 * same cast object, in that order.
 */
package com.zensario.tsliveen.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class FinishAccountDeletionAction_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof is also false for null, so a null argument or another Verifiable type stops here
    // with IllegalArgumentException instead of failing later at the cast.
    if (!(verifiableObj instanceof FinishAccountDeletionAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of FinishAccountDeletionAction");
    }
    FinishAccountDeletionAction obj = (FinishAccountDeletionAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(FinishAccountDeletionAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Reading the property fails if it was never initialised.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(FinishAccountDeletionAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
