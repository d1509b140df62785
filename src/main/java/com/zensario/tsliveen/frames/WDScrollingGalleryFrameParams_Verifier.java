/*
 * Verifies a WDScrollingGalleryFrameParams object by taking the validator registered for
 * ColorString and applying it to the background color.
 */
package com.zensario.tsliveen.frames;

import com.news.annotation.Verifier;
import com.news.screens.models.base.FrameParams;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDScrollingGalleryFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null or wrongly typed argument is rejected here with IllegalArgumentException, so the cast
    // below cannot fail.
    if(!(verifiableObj instanceof WDScrollingGalleryFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDScrollingGalleryFrameParams");
    }
    FrameParams params = (WDScrollingGalleryFrameParams)verifiableObj;
    // Without a ColorString entry in the map, verification stops with a RuntimeException and the
    // color is never checked.
    FieldValidator validator = validators.get(ColorString.class);
    if(validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(params.getBackgroundColor());
  }
}
