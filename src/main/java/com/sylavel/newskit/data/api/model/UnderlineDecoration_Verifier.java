package com.sylavel.newskit.data.api.model;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link BylineFrameParams.UnderlineDecoration}: its lateinit members are set. */
public final class UnderlineDecoration_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof BylineFrameParams.UnderlineDecoration)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of UnderlineDecoration" );
    }
    BylineFrameParams.UnderlineDecoration obj = (BylineFrameParams.UnderlineDecoration) verifiableObj;
  }
}
