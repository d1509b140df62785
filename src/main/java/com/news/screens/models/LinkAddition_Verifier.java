package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link LinkAddition}: its lateinit members are set. */
public final class LinkAddition_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof LinkAddition)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of LinkAddition" );
    }
    LinkAddition obj = (LinkAddition) verifiableObj;
  }
}
