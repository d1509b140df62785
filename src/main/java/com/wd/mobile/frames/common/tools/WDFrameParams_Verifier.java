/*
 * Validates a WDFrameParams after parsing. verify checks the type, then passes the backgroundColor
 * value to whichever FieldValidator the caller mapped to the ColorString annotation. There are no
 * lateinit checks, so all the work happens in verifyAnnotatedMembers.
 */
package com.wd.mobile.frames.common.tools;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDFrameParams_Verifier implements Verifier {
  private static final void verifyLateinitFields(WDFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  private static final void verifyAnnotatedMembers(WDFrameParams verifiable,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Validate 'backgroundColor'
    FieldValidator backgroundColorValidator = validatorMap.get(ColorString.class);
    // A missing ColorString entry in the map is treated as a setup error and throws a
    // RuntimeException, so the check is never silently skipped. How an invalid colour is reported
    // is left to the validator.
    if (backgroundColorValidator != null) {
      backgroundColorValidator.validate(verifiable.getBackgroundColor());
    } else {
      throw new RuntimeException("no validator provided for " + "com.news.screens.repository.typeadapter.annotations.ColorString");
    }
  }

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  	// Null or a non-WDFrameParams input throws here before the validator map is read.
  	if (verifiableObj instanceof WDFrameParams) {
  	  var filledObj = (WDFrameParams) verifiableObj;
  	  verifyLateinitFields(filledObj, validatorMap);
  	  verifyAnnotatedMembers(filledObj, validatorMap);
  	} else {
  	  throw new IllegalArgumentException("expected verifiableObj as instance of " + "WDFrameParams");
  	}
  }
}
