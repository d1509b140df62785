/*
 * Checks a WDSleepTimerListItemFrameParams object. verify rejects any other Verifiable type, calls
 * the items and portrait layout ID getters, then passes the background color to the FieldValidator
 * stored under the ColorString key. Failures show up only as exceptions, since verify returns
 * nothing.
 */
package com.wd.mobile.frames.frames.sleeptimer.listitem;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDSleepTimerListItemFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends
      FieldValidator> fieldValidatorsMap) {
    if (!(verifiableObj instanceof WDSleepTimerListItemFrameParams)) throw new
        IllegalArgumentException("expected verifiableObj as instance of WDSleepTimerListItemFrameParams");
    WDSleepTimerListItemFrameParams wDSleepTimerListItemFrameParams = (WDSleepTimerListItemFrameParams)verifiableObj;
    // The getter calls run before the color check, so an exception from a getter stops
    // verification before any validator is looked up.
    verifyLateinitFields(wDSleepTimerListItemFrameParams, fieldValidatorsMap);
    verifyAnnotatedMembers(wDSleepTimerListItemFrameParams, fieldValidatorsMap);
  }

  private static final void verifyAnnotatedMembers(WDSleepTimerListItemFrameParams
      wDSleepTimerListItemFrameParams, Map<Class<?>, ? extends
      FieldValidator> fieldValidatorsMap) {
    FieldValidator colorStringValidator = fieldValidatorsMap.get(ColorString.class);
    // A map without a ColorString entry fails here whatever the color value is, so every object
    // checked with that map is rejected.
    if (colorStringValidator == null) throw new
        RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    colorStringValidator.validate(wDSleepTimerListItemFrameParams.getBackgroundColor());
  }

  private static final void verifyLateinitFields(WDSleepTimerListItemFrameParams
      wDSleepTimerListItemFrameParams, Map<Class<?>, ? extends
      FieldValidator> fieldValidatorsMap) {
    // The return values are discarded; these calls matter only for any exception the getters
    // raise.
    wDSleepTimerListItemFrameParams.getItems();
    wDSleepTimerListItemFrameParams.getPortraitLayoutID();
  }
}
