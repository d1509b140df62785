package com.news.screens.models.styles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link FrameLayout}: its lateinit members are set. */
public final class FrameLayout_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof FrameLayout)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of FrameLayout" );
    }
    FrameLayout obj = (FrameLayout) verifiableObj;
    obj.getId();
  }
}
