package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link ContainerParams}: its lateinit members are set and its colour strings are valid. */
public final class ContainerParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ContainerParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ContainerParams" );
    }
    ContainerParams obj = (ContainerParams) verifiableObj;
    FieldValidator _colorString = validators.get(ColorString.class);
    if (_colorString == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    _colorString.validate(obj.getBackgroundColor());
  }
}
