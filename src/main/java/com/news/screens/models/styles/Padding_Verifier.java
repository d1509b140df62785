package com.news.screens.models.styles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link Padding}: its lateinit members are set. */
public final class Padding_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof Padding)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Padding" );
    }
    Padding obj = (Padding) verifiableObj;
  }
}
