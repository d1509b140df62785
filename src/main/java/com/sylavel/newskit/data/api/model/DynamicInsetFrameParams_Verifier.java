package com.sylavel.newskit.data.api.model;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link DynamicInsetFrameParams}: its lateinit members are set. */
public final class DynamicInsetFrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof DynamicInsetFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of DynamicInsetFrameParams" );
    }
    DynamicInsetFrameParams obj = (DynamicInsetFrameParams) verifiableObj;
  }
}
