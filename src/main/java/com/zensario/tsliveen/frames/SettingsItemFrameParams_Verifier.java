/*
 * Checks a SettingsItemFrameParams object by running the ColorString validator from the supplied
 * map over its background color.
 */
package com.zensario.tsliveen.frames;

import com.news.annotation.Verifier;
import com.news.screens.models.base.FrameParams;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class SettingsItemFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null object also fails this test, so it ends in the IllegalArgumentException rather than a
    // NullPointerException.
    if(!(verifiableObj instanceof SettingsItemFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of SettingsItemFrameParams");
    }
    FrameParams params = (SettingsItemFrameParams)verifiableObj;
    // The map is keyed by annotation class, and a missing entry stops verification with a
    // RuntimeException before any field is checked.
    FieldValidator validator = validators.get(ColorString.class);
    if(validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(params.getBackgroundColor());
  }
}
