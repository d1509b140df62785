package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link Trigger}: its lateinit members are set. */
public final class Trigger_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof Trigger)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Trigger" );
    }
    Trigger obj = (Trigger) verifiableObj;
    obj.getIdentifier();
    obj.getEvent();
  }
}
