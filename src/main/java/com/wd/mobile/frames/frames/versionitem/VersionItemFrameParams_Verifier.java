/*
 * Validates a VersionItemFrameParams by passing its background color to the ColorString validator
 * in the map. Any other object type is rejected with IllegalArgumentException, and a map without
 * that validator causes a RuntimeException.
 */
package com.wd.mobile.frames.frames.versionitem;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class VersionItemFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof VersionItemFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of VersionItemFrameParams");
    }
    VersionItemFrameParams model = (VersionItemFrameParams) verifiableObj;
    // Only the background color is checked. The lookup key is the annotation class, and a null
    // result takes the else branch below.
    FieldValidator backgroundColorValidator = validators.get(ColorString.class);
    if (backgroundColorValidator != null) {
      backgroundColorValidator.validate(model.getBackgroundColor());
    } else {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
  }
}
