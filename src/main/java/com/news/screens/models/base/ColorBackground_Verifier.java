package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link ColorBackground}: it has no lateinit or annotated members to check. */
public final class ColorBackground_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ColorBackground)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ColorBackground" );
    }
  }
}
