/*
 * Checks a WDSleepTimerFrameParams object by passing its background color to the validator
 * registered under ColorString in the supplied map. Verification fails with an exception when the
 * object is of another type or when the map holds no ColorString validator.
 */
package com.wd.mobile.frames.frames.sleeptimer.customsleeptimer;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDSleepTimerFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The type check runs before the cast below, so a wrong object ends in
    // IllegalArgumentException rather than ClassCastException.
    if (!(verifiableObj instanceof WDSleepTimerFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDSleepTimerFrameParams");
    }
    WDSleepTimerFrameParams model = (WDSleepTimerFrameParams) verifiableObj;
    // Items are read but not validated
    model.getItems();
    // The map is keyed by annotation class, so ColorString.class selects the validator meant for
    // color strings.
    FieldValidator backgroundColorValidator = validators.get(ColorString.class);
    if (backgroundColorValidator != null) {
      backgroundColorValidator.validate(model.getBackgroundColor());
    } else {
      // A missing validator stops verification instead of skipping the check.
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
  }
}
