/*
 * Checks a Verifiable that must be a DismissModalAction. verify() rejects any other type, casts
 * the object, then runs the lateinit check followed by the annotated-member check, passing
 * assetsMap to both.
 */
package com.wd.mobile.frames.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class DismissModalAction_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> assetsMap) {
    // A null argument also fails instanceof, so it gets the same IllegalArgumentException.
    if (!(verifiableObj instanceof DismissModalAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of DismissModalAction");
    }
    DismissModalAction obj = (DismissModalAction) verifiableObj;
    verifyLateinitFields(obj, assetsMap);
    verifyAnnotatedMembers(obj, assetsMap);
  }

  private static void verifyLateinitFields(DismissModalAction obj,
      Map<Class<?>, ? extends FieldValidator> assetsMap) {
    // Reading the identifier is the whole check: the value is discarded, and the call matters only
    // for any exception the getter raises.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(DismissModalAction obj,
      Map<Class<?>, ? extends FieldValidator> assetsMap) {
  }
}
