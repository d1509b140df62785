/*
 * Checks a WDLiveGameFrameParams the same way as the on-air params: a type check, an empty
 * lateinit step, then the ColorString validator applied to the background color. Any failure is
 * thrown to the caller.
 */
package com.wd.mobile.frames.frames.livegame.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDLiveGameFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Rejects any other type before a cast that would otherwise throw ClassCastException.
    if (!(verifiableObj instanceof WDLiveGameFrameParams)) throw new IllegalArgumentException("expected verifiableObj as instance of WDLiveGameFrameParams");
    WDLiveGameFrameParams target = (WDLiveGameFrameParams) verifiableObj;
    verifyLateinitFields(target, validators);
    verifyAnnotatedMembers(target, validators);
  }

  private static final void verifyLateinitFields(WDLiveGameFrameParams target,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }

  private static final void verifyAnnotatedMembers(WDLiveGameFrameParams target,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator validator;
    validator = validators.get(ColorString.class);
    if (validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator.validate(target.getBackgroundColor());
  }
}
