package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link Image}: its lateinit members are set and its colour strings are valid. */
public final class Image_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof Image)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Image" );
    }
    Image obj = (Image) verifiableObj;
    obj.getUrl();
    FieldValidator _colorString = validators.get(ColorString.class);
    if (_colorString == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    _colorString.validate(obj.getBackgroundColor());
  }
}
