/*
 * Confirms that a parsed NavigateBack object has its identifier set. verify checks the type first
 * and then runs both verification steps. Only the lateinit step does anything for this class.
 */
package com.wd.mobile.frames.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NavigateBack_Verifier implements Verifier {
  /**
   * The identifier is read purely for its side effect. If the getter throws, for instance on an
   * unset lateinit value, the exception propagates out of verify.
   */
  private static final void verifyLateinitFields(NavigateBack verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Validate 'identifier'
    verifiable.getIdentifier();
  }

  private static final void verifyAnnotatedMembers(NavigateBack verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  	// A null argument or a different type skips both steps and throws IllegalArgumentException.
  	if (verifiableObj instanceof NavigateBack) {
  	  var filledObj = (NavigateBack) verifiableObj;
  	  verifyLateinitFields(filledObj, validatorMap);
  	  verifyAnnotatedMembers(filledObj, validatorMap);
  	} else {
  	  throw new IllegalArgumentException("expected verifiableObj as instance of " + "NavigateBack");
  	}
  }
}
