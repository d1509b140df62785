/*
 * Validates an OpenPushNotificationsScreenAction. verify guards the type, casts once, and passes
 * the cast object first to the lateinit check, which touches the identifier, and then to the
 * annotated-member step.
 */
package com.zensario.tsliveen.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class OpenPushNotificationsScreenAction_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The type test runs before the cast, so both null and a wrong Verifiable type surface as
    // IllegalArgumentException with the expected class name in the message.
    if (!(verifiableObj instanceof OpenPushNotificationsScreenAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of OpenPushNotificationsScreenAction");
    }
    OpenPushNotificationsScreenAction obj = (OpenPushNotificationsScreenAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(OpenPushNotificationsScreenAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Reading the property fails if it was never initialised.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(OpenPushNotificationsScreenAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
