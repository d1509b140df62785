package com.sylavel.newskit.frame;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link IndeterminateProgressFrameParams}: its lateinit members are set. */
public final class IndeterminateProgressFrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof IndeterminateProgressFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of IndeterminateProgressFrameParams" );
    }
    IndeterminateProgressFrameParams obj = (IndeterminateProgressFrameParams) verifiableObj;
  }
}
