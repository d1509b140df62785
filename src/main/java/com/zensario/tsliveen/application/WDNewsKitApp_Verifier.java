/*
 * Checks a WDNewsKitApp. The type test runs first and throws IllegalArgumentException for other
 * objects. Then the id getter is called as the required-property check, and the empty
 * annotated-member step follows.
 */
package com.zensario.tsliveen.application;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDNewsKitApp_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if (!(verifiableObj instanceof WDNewsKitApp)) {
    	throw new IllegalArgumentException("expected verifiableObj as instance of WDNewsKitApp");
    }
    WDNewsKitApp castObj = (WDNewsKitApp) verifiableObj;
    verifyLateinitFields(castObj, validatorMap);
    verifyAnnotatedMembers(castObj, validatorMap);
  }

  private static void verifyLateinitFields(WDNewsKitApp castObj, Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // The value is discarded. Calling the getter is the entire check, so any failure it raises for
    // an unset id ends verification.
    castObj.getId();
  }

  /**
   * No members are checked, so the validator map goes unused.
   */
  private static void verifyAnnotatedMembers(WDNewsKitApp castObj, Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }
}
