/*
 * Verifies a SleepTimerButtonsFrameParams by passing its background color to the validator
 * registered under ColorString in the given map. A wrong object type throws
 * IllegalArgumentException, and an absent validator throws RuntimeException.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class SleepTimerButtonsFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof SleepTimerButtonsFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of SleepTimerButtonsFrameParams");
    }
    SleepTimerButtonsFrameParams model = (SleepTimerButtonsFrameParams) verifiableObj;
    // Background color is the only field checked here. A null lookup result means no ColorString
    // validator was registered and leads to the else branch.
    FieldValidator backgroundColorValidator = validators.get(ColorString.class);
    if (backgroundColorValidator != null) {
      backgroundColorValidator.validate(model.getBackgroundColor());
    } else {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
  }
}
