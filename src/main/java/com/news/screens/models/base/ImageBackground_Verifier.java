package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link ImageBackground}: it has no lateinit or annotated members to check. */
public final class ImageBackground_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ImageBackground)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ImageBackground" );
    }
  }
}
