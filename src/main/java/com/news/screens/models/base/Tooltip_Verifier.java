package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link Tooltip}: its lateinit members are set. */
public final class Tooltip_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof Tooltip)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Tooltip" );
    }
    Tooltip obj = (Tooltip) verifiableObj;
    obj.getIdentifier();
    obj.getText();
  }
}
