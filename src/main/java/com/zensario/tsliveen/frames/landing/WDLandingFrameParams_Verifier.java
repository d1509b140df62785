/*
 * Verifies a WDLandingFrameParams object by applying the ColorString validator taken from the
 * given map to its background color.
 */
package com.zensario.tsliveen.frames.landing;

import com.news.annotation.Verifier;
import com.news.screens.models.base.FrameParams;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDLandingFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null argument also fails instanceof, so it ends in the IllegalArgumentException rather
    // than a NullPointerException.
    if(!(verifiableObj instanceof WDLandingFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDLandingFrameParams");
    }
    FrameParams params = (WDLandingFrameParams)verifiableObj;
    // A missing ColorString validator is treated as a setup error and throws before the background
    // color is looked at.
    FieldValidator validator = validators.get(ColorString.class);
    if(validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(params.getBackgroundColor());
  }
}
