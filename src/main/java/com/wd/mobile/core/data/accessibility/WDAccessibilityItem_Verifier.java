/*
 * Checks a built WDAccessibilityItem. verify first rejects any other Verifiable type with
 * IllegalArgumentException. It then reads the three lateinit-backed properties, so an unset one
 * fails before the annotated-member step runs.
 */
package com.wd.mobile.core.data.accessibility;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDAccessibilityItem_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Non-recursive checks of verifiableObj
    if (!(verifiableObj instanceof WDAccessibilityItem)) {
      // The type check comes first because the cast below would otherwise throw
      // ClassCastException; a null argument also fails instanceof and ends up here.
      throw new IllegalArgumentException("expected verifiableObj as instance of "
          + WDAccessibilityItem.class.getSimpleName());
    }
    WDAccessibilityItem verifiable = (WDAccessibilityItem) verifiableObj;
    verifyLateinitFields(verifiable, validators);
    verifyAnnotatedMembers(verifiable, validators);
  }

  // Reading each getter fails if its lateinit field was never set.
  private static void verifyLateinitFields(WDAccessibilityItem verifiable,
      Map<Class<?>, ? extends FieldValidator> validators) {
    verifiable.getDescription();
    verifiable.getPropertyName();
    verifiable.getTraits();
  }

  private static void verifyAnnotatedMembers(WDAccessibilityItem verifiable,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
