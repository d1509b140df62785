/*
 * Checks a parsed MessageOverlayFrameParams object: any other type, or null, is rejected with
 * IllegalArgumentException. The validator registered under ColorString is then run on the
 * background color, the only field checked.
 */
package com.wd.mobile.frames.frames.messageoverlay.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MessageOverlayFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof MessageOverlayFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MessageOverlayFrameParams");
    }

    MessageOverlayFrameParams params = (MessageOverlayFrameParams) verifiableObj;
    // The map is keyed by annotation class. A missing ColorString entry makes the method throw a
    // RuntimeException instead of skipping validation.
    FieldValidator fieldValidator = validators.get(ColorString.class);
    if (fieldValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    fieldValidator.validate(params.getBackgroundColor());
  }
}
