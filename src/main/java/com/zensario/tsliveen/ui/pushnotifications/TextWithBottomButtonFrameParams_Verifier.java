/*
 * Checks a TextWithBottomButtonFrameParams object by passing its background colour to the
 * validator registered under ColorString. The type check runs before the map lookup. A wrong type
 * therefore fails with IllegalArgumentException even when the map has no validator, which would
 * otherwise raise RuntimeException.
 */
package com.zensario.tsliveen.ui.pushnotifications;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

@SuppressWarnings("ALL")
public final class TextWithBottomButtonFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if (!(verifiableObj instanceof TextWithBottomButtonFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of TextWithBottomButtonFrameParams");
    }
    TextWithBottomButtonFrameParams obj = (TextWithBottomButtonFrameParams) verifiableObj;
    // Only the background colour is checked, and the lookup happens once for that single field.
    FieldValidator fieldValidator=validatorMap.get(ColorString.class);
    if (fieldValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    fieldValidator.validate(obj.getBackgroundColor());
  }
}
