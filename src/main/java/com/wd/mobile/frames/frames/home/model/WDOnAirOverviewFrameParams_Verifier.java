/*
 * Checks a WDOnAirOverviewFrameParams before use: verify confirms the type, runs a lateinit step
 * that does nothing here, and then passes the background color to the validator registered for
 * ColorString. Every failure surfaces as an exception.
 */
package com.wd.mobile.frames.frames.home.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDOnAirOverviewFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A wrong type fails here, before any validator is looked up.
    if (!(verifiableObj instanceof WDOnAirOverviewFrameParams)) throw new IllegalArgumentException("expected verifiableObj as instance of WDOnAirOverviewFrameParams");
    WDOnAirOverviewFrameParams target = (WDOnAirOverviewFrameParams) verifiableObj;
    verifyLateinitFields(target, validators);
    verifyAnnotatedMembers(target, validators);
  }

  private static final void verifyLateinitFields(WDOnAirOverviewFrameParams target,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }

  private static final void verifyAnnotatedMembers(WDOnAirOverviewFrameParams target,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator validator;
    // The map is keyed by annotation class; the ColorString entry validates color fields.
    validator = validators.get(ColorString.class);
    // A missing validator is treated as a setup error, so the color is never left unchecked.
    if (validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator.validate(target.getBackgroundColor());
  }
}
