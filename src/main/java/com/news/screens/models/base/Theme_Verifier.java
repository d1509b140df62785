package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link Theme}: its lateinit members are set. */
public final class Theme_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof Theme)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Theme" );
    }
    Theme obj = (Theme) verifiableObj;
    obj.getBarStyles();
  }
}
