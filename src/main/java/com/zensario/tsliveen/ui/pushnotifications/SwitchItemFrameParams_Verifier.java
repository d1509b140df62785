/*
 * Checks a SwitchItemFrameParams object by passing its background colour to the validator
 * registered for the ColorString annotation. verify accepts any Verifiable plus a map from
 * annotation class to validator. It throws IllegalArgumentException for any other type and
 * RuntimeException when the map has no ColorString entry.
 */
package com.zensario.tsliveen.ui.pushnotifications;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

@SuppressWarnings("ALL")
public final class SwitchItemFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if (!(verifiableObj instanceof SwitchItemFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of SwitchItemFrameParams");
    }
    SwitchItemFrameParams obj = (SwitchItemFrameParams) verifiableObj;
    // The map is keyed by annotation class, so the caller must register a validator under
    // ColorString.class; how an invalid colour is reported depends on that validator.
    FieldValidator fieldValidator=validatorMap.get(ColorString.class);
    if (fieldValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    fieldValidator.validate(obj.getBackgroundColor());
  }
}
