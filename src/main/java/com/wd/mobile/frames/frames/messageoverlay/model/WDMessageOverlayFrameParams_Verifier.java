package com.wd.mobile.frames.frames.messageoverlay.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Checks a WDMessageOverlayFrameParams instance. Any other type throws IllegalArgumentException.
 */
public final class WDMessageOverlayFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof WDMessageOverlayFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDMessageOverlayFrameParams");
    }
    WDMessageOverlayFrameParams verifiable = (WDMessageOverlayFrameParams) verifiableObj;
    // Lateinit fields are checked first, so an unset layout ID fails before colour validation
    // runs.
    verifyLateinitFields(verifiable, validators);
    verifyAnnotatedMembers(verifiable, validators);
  }

  private static void verifyAnnotatedMembers(WDMessageOverlayFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator colorStringValidator = validators.get(ColorString.class);
    if (colorStringValidator == null) {
      // A ColorString validator must be in the map. Without one, verification fails even when the
      // colour is valid.
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    colorStringValidator.validate(verifiable.getBackgroundColor());
  }

  private static void verifyLateinitFields(WDMessageOverlayFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The value is discarded because reading it is the check: an unset lateinit property throws on
    // access.
    verifiable.getPortraitLayoutID();
  }
}
