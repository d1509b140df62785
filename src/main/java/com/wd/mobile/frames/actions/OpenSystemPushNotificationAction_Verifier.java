package com.wd.mobile.frames.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class OpenSystemPushNotificationAction_Verifier implements Verifier {
  private static final void verifyLateinitFields(OpenSystemPushNotificationAction verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Validate 'identifier'
    verifiable.getIdentifier();
  }

  private static final void verifyAnnotatedMembers(OpenSystemPushNotificationAction verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  	if (verifiableObj instanceof OpenSystemPushNotificationAction) {
  	  var filledObj = (OpenSystemPushNotificationAction) verifiableObj;
  	  verifyLateinitFields(filledObj, validatorMap);
  	  verifyAnnotatedMembers(filledObj, validatorMap);
  	} else {
  	  throw new IllegalArgumentException("expected verifiableObj as instance of " + "OpenSystemPushNotificationAction");
  	}
  }
}
