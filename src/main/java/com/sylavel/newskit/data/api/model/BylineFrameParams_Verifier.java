package com.sylavel.newskit.data.api.model;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link BylineFrameParams}: its lateinit members are set. */
public final class BylineFrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof BylineFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of BylineFrameParams" );
    }
    BylineFrameParams obj = (BylineFrameParams) verifiableObj;
  }
}
