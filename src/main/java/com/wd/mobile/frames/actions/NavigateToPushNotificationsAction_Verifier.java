/*
 * Checks that a Verifiable is a NavigateToPushNotificationsAction and then reads its identifier
 * through getIdentifier. Any other type, or null, gets an IllegalArgumentException, since
 * instanceof is false for null.
 */
package com.wd.mobile.frames.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NavigateToPushNotificationsAction_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> vm) {
    if (!(verifiableObj instanceof NavigateToPushNotificationsAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of NavigateToPushNotificationsAction");
    }
    ((NavigateToPushNotificationsAction) verifiableObj).getIdentifier();
  }
}
