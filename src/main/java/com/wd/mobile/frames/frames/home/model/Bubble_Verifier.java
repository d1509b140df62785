/*
 * Checks only that the object is a Bubble. The validator map is never read because no Bubble field
 * is checked, so a missing map entry cannot make it fail.
 */
package com.wd.mobile.frames.frames.home.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Bubble_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorLookup) {
    if (!(verifiableObj instanceof Bubble)) throw new IllegalArgumentException("expected verifiableObj as instance of Bubble");
    Bubble transformedObj = (Bubble)verifiableObj;
  }
}
