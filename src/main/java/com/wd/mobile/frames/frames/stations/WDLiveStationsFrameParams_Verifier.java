/*
 * Checks a WDLiveStationsFrameParams after it has been read. verify rejects any other type and
 * then runs the lateinit check, which has nothing to check. Last, it hands the background colour
 * to the validator registered for ColorString.
 */
package com.wd.mobile.frames.frames.stations;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDLiveStationsFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof WDLiveStationsFrameParams))
      throw new IllegalArgumentException("expected verifiableObj as instance of WDLiveStationsFrameParams");
    WDLiveStationsFrameParams obj = (WDLiveStationsFrameParams) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  /**
   * The body is empty because this type has no lateinit fields to check.
   */
  private static final void verifyLateinitFields(WDLiveStationsFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }

  private static final void verifyAnnotatedMembers(WDLiveStationsFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator validator1 = validators.get(ColorString.class);
    // A missing ColorString entry in the map is a setup error, so the code throws rather than skip
    // the colour check.
    if (validator1 == null)
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator1.validate(obj.getBackgroundColor());
  }
}
