/*
 * Checks a Verifiable at runtime: it must be a WDPodcastFrameParams, and its background colour
 * must pass the validator registered for ColorString. The verify method casts the object, then
 * runs the lateinit step and then the annotated-member step.
 */
package com.wd.mobile.frames.frames.podcast.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDPodcastFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObject,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {

    // A wrong type fails here with IllegalArgumentException, before any validator is looked up.
    if (!(verifiableObject instanceof WDPodcastFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of WDPodcastFrameParams");
    }
      WDPodcastFrameParams obj = (WDPodcastFrameParams)verifiableObject;

    verifyLateinitFields(obj, validatorMap);

    verifyAnnotatedMembers(obj, validatorMap);

  }

  private static void verifyLateinitFields(WDPodcastFrameParams verifiableObject,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {

  }

  private static void verifyAnnotatedMembers(WDPodcastFrameParams verifiableObject,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
      FieldValidator validator;

      // Validators are keyed by annotation class. If the map has no ColorString entry, a
      // RuntimeException is thrown whatever the colour value is.
      validator = validatorMap.get(ColorString.class);
      if (validator == null) {
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      // Whether the colour is accepted, and how a rejection is reported, depends entirely on the
      // supplied validator.
      validator.validate(verifiableObject.getBackgroundColor());

  }

}
