/*
 * Checks a parsed LiveGameFrameParams object: it rejects any other type, then looks up the
 * validator registered for ColorString and runs it on the background color, the only field checked
 * here.
 */
package com.wd.mobile.frames.frames.livegame.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class LiveGameFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null verifiableObj also fails instanceof, so null ends here with the same
    // IllegalArgumentException.
    if (!(verifiableObj instanceof LiveGameFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of LiveGameFrameParams");
    }

    LiveGameFrameParams params = (LiveGameFrameParams) verifiableObj;
    FieldValidator fieldValidator = validators.get(ColorString.class);
    // Without a ColorString entry in the map, the method throws instead of silently skipping the
    // check.
    if (fieldValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    fieldValidator.validate(params.getBackgroundColor());
  }
}
