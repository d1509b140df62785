package com.wd.mobile.frames.frames.fullscreenplayer;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Checks WDFullscreenPlayerFrameParams read from JSON against the FieldValidatorMap, as the WD frames'
 * other verifiers do: the background color through the ColorString validator.
 *
 * @see Verifier
 */
public final class WDFullscreenPlayerFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> extendedValidators) {
    if (!(verifiableObj instanceof WDFullscreenPlayerFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDFullscreenPlayerFrameParams");
    }
    WDFullscreenPlayerFrameParams obj = (WDFullscreenPlayerFrameParams)verifiableObj;
    FieldValidator validator = extendedValidators.get(ColorString.class);
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(obj.getBackgroundColor());
  }
}
