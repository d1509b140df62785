/*
 * Checks a NavigationAction. A Verifiable of any other type fails with IllegalArgumentException.
 * Otherwise the object is cast, its identifier is read as a required property, and then the empty
 * annotated-member step runs. The validator map is carried along unused.
 */
package com.zensario.tsliveen.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NavigationAction_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if (!(verifiableObj instanceof NavigationAction)) {
    	throw new IllegalArgumentException("expected verifiableObj as instance of NavigationAction");
    }
    NavigationAction castObj = (NavigationAction) verifiableObj;
    verifyLateinitFields(castObj, validatorMap);
    verifyAnnotatedMembers(castObj, validatorMap);
  }

  private static void verifyLateinitFields(NavigationAction castObj, Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Only the side effect of calling the getter matters. Any exception it throws for a missing
    // identifier reaches the caller of verify.
    castObj.getIdentifier();
  }

  /**
   * Has no body, so nothing is checked against validatorMap.
   */
  private static void verifyAnnotatedMembers(NavigationAction castObj, Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }
}
