/*
 * Checks that a parsed AnalyticsTrackingAction is complete. verify confirms the object's type,
 * then reads its identifier and runs the annotation-based checks, of which there are none here.
 */
package com.wd.mobile.frames.actions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class AnalyticsTrackingAction_Verifier implements Verifier {
  /**
   * Reading the identifier is the whole check and its value is discarded. Any failure comes from
   * the getter itself, for example Kotlin throwing on access to an unset lateinit property.
   */
  private static final void verifyLateinitFields(AnalyticsTrackingAction verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Validate 'identifier'
    verifiable.getIdentifier();
  }

  private static final void verifyAnnotatedMembers(AnalyticsTrackingAction verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  	// Any other type, and null, fails the instanceof test and ends in the
  	// IllegalArgumentException.
  	if (verifiableObj instanceof AnalyticsTrackingAction) {
  	  var filledObj = (AnalyticsTrackingAction) verifiableObj;
  	  verifyLateinitFields(filledObj, validatorMap);
  	  verifyAnnotatedMembers(filledObj, validatorMap);
  	} else {
  	  throw new IllegalArgumentException("expected verifiableObj as instance of " + "AnalyticsTrackingAction");
  	}
  }
}
