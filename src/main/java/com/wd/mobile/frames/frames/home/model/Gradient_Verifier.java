/*
 * Accepts any Gradient without checking its fields. validatorLookup is never read, so an empty map
 * is fine, and only a non-Gradient argument causes an IllegalArgumentException.
 */
package com.wd.mobile.frames.frames.home.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Gradient_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validatorLookup) {
    if (!(verifiableObj instanceof Gradient)) throw new IllegalArgumentException("expected verifiableObj as instance of Gradient");
    Gradient transformedObj = (Gradient)verifiableObj;
  }
}
