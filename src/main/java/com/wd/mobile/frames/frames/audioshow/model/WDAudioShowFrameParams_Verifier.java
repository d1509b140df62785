/*
 * Checks a WDAudioShowFrameParams object by running the validator registered for ColorString over
 * its background colour. The lookup map is keyed by annotation class, and a missing validator is
 * an error, not a skipped check.
 */
package com.wd.mobile.frames.frames.audioshow.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDAudioShowFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorLookup) {
    // Any other Verifiable type is rejected before the cast, so a mismatched verifier fails with a
    // clear message instead of a ClassCastException.
    if (!(verifiableObj instanceof WDAudioShowFrameParams)) throw new IllegalArgumentException("expected verifiableObj as instance of WDAudioShowFrameParams");
    WDAudioShowFrameParams transformedObj = (WDAudioShowFrameParams)verifiableObj;
    FieldValidator fv_0 = validatorLookup.get(ColorString.class);
    if (fv_0 == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    fv_0.validate(transformedObj.getBackgroundColor());
  }
}
