/*
 * Checks a parsed AccessibilityItem. verify rejects any other Verifiable, then reads the
 * description and property name through their getters and discards the values, so the only effect
 * is any exception a getter throws, which reaches the caller. The annotation step checks nothing
 * for this type.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class AccessibilityItem_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof is also false for null, so a null object gets the same IllegalArgumentException.
    if (!(verifiableObj instanceof AccessibilityItem)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of AccessibilityItem" );
    }
    AccessibilityItem obj = (AccessibilityItem) verifiableObj;
    // The getter reads run first, so a failing read stops verification before the annotation step.
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(AccessibilityItem obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    obj.getDescription();
    obj.getPropertyName();
  }

  private static void verifyAnnotatedMembers(AccessibilityItem obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
