/*
 * Checks a HomeScreenFrameParams object with two validators taken from the lookup map: the
 * ColorString validator on its background colour, then the AnimationResource validator on its live
 * animation name.
 */
package com.wd.mobile.frames.frames.home.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.wd.mobile.frames.verifiers.AnimationResource;

import java.util.Map;

public final class HomeScreenFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorLookup) {
    if (!(verifiableObj instanceof HomeScreenFrameParams)) throw new IllegalArgumentException("expected verifiableObj as instance of HomeScreenFrameParams");
    HomeScreenFrameParams transformedObj = (HomeScreenFrameParams)verifiableObj;
    // Validators are looked up and applied one after the other. A missing AnimationResource entry
    // is therefore found only after the colour has already passed validation, and a failing colour
    // stops the check before it.
    FieldValidator fv_0 = validatorLookup.get(ColorString.class);
    if (fv_0 == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    fv_0.validate(transformedObj.getBackgroundColor());
    FieldValidator fv_1 = validatorLookup.get(AnimationResource.class);
    if (fv_1 == null) throw new RuntimeException("no validator provided for com.wd.mobile.frames.verifiers.AnimationResource");
    fv_1.validate(transformedObj.getLiveAnimationName());
  }
}
