/*
 * Checks a WDVersionItemFrameParams object. verify rejects any other Verifiable type, calls the
 * portrait layout ID getter, then validates the background color with the FieldValidator stored
 * under the ColorString key. Problems surface only as exceptions, since verify returns nothing.
 */
package com.wd.mobile.frames.frames.versionitem;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDVersionItemFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends
      FieldValidator> fieldValidatorsMap) {
    if (!(verifiableObj instanceof WDVersionItemFrameParams)) throw new
        IllegalArgumentException("expected verifiableObj as instance of WDVersionItemFrameParams");
    WDVersionItemFrameParams wDVersionItemFrameParams = (WDVersionItemFrameParams)verifiableObj;
    // Order matters: an exception from the getter ends verification before the validator map is
    // even read.
    verifyLateinitFields(wDVersionItemFrameParams, fieldValidatorsMap);
    verifyAnnotatedMembers(wDVersionItemFrameParams, fieldValidatorsMap);
  }

  private static final void verifyAnnotatedMembers(WDVersionItemFrameParams
      wDVersionItemFrameParams, Map<Class<?>, ? extends
      FieldValidator> fieldValidatorsMap) {
    FieldValidator colorStringValidator = fieldValidatorsMap.get(ColorString.class);
    // The lookup fails hard when the map has no ColorString validator, regardless of the color
    // value.
    if (colorStringValidator == null) throw new
        RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    colorStringValidator.validate(wDVersionItemFrameParams.getBackgroundColor());
  }

  private static final void verifyLateinitFields(WDVersionItemFrameParams
      wDVersionItemFrameParams, Map<Class<?>, ? extends
      FieldValidator> fieldValidatorsMap) {
    // The result is ignored; only an exception thrown by the getter has any effect.
    wDVersionItemFrameParams.getPortraitLayoutID();
  }
}
