/*
 * Verifies a parsed ClosePageAction. After a type check it reads the identifier to make sure it is
 * present. The annotated-member step has nothing to validate for this class.
 */
package com.wd.mobile.frames.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class ClosePageAction_Verifier implements Verifier {
  /**
   * Calling the getter is the test. The result is ignored, and an unset value surfaces only if the
   * getter throws.
   */
  private static final void verifyLateinitFields(ClosePageAction verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Validate 'identifier'
    verifiable.getIdentifier();
  }

  private static final void verifyAnnotatedMembers(ClosePageAction verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  	// The cast is reached only for a ClosePageAction. Null or any other Verifiable is rejected
  	// with an IllegalArgumentException.
  	if (verifiableObj instanceof ClosePageAction) {
  	  var filledObj = (ClosePageAction) verifiableObj;
  	  verifyLateinitFields(filledObj, validatorMap);
  	  verifyAnnotatedMembers(filledObj, validatorMap);
  	} else {
  	  throw new IllegalArgumentException("expected verifiableObj as instance of " + "ClosePageAction");
  	}
  }
}
