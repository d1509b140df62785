/*
 * Validates a PaginationLoaderFrameParams object using a caller-provided map from annotation class
 * to FieldValidator. verify rejects anything that is not a PaginationLoaderFrameParams, casts it,
 * and then calls the lateinit pass (which has an empty body) before the annotated-member pass. The
 * annotated-member pass fetches the validator registered under ColorString and runs it on the
 * background colour. Verification needs that ColorString entry to be present, or it fails.
 */
package com.wd.mobile.frames.frames.pagination;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * It is attempting to confirm that the PaginationLoaderFrameParams abides by the rules in the
 * FieldValidatorMap.
 *
 * @see Verifier
 */
public final class PaginationLoaderFrameParams_Verifier implements Verifier {
  /**
   * This method verifies the PaginationLoaderFrameParams abides by the rules in the
   * FieldValidatorMap.
   */
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    // Checking the type first keeps the cast below from throwing ClassCastException; null fails
    // the instanceof test and also lands here.
    if (!(verifiableObj instanceof PaginationLoaderFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of PaginationLoaderFrameParams");
    }
    PaginationLoaderFrameParams obj = (PaginationLoaderFrameParams)verifiableObj;
    verifyLateinitFields(obj, extendedValidators);
    verifyAnnotatedMembers(obj, extendedValidators);
  }

  private static void verifyAnnotatedMembers(PaginationLoaderFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    FieldValidator validator;
    validator = extendedValidators.get(ColorString.class);
    // A map without a ColorString validator raises RuntimeException instead of silently passing
    // the object.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // The getter's value is handed over as is, so any exception from the validator leaves verify
    // unchanged.
    validator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(PaginationLoaderFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
  }
}
