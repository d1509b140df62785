package com.news.screens.models.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link BodyFrameParams}: its lateinit members are set. */
public final class BodyFrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof BodyFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of BodyFrameParams" );
    }
    BodyFrameParams obj = (BodyFrameParams) verifiableObj;
    obj.getBody();
  }
}
