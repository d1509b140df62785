package com.news.screens.models.styles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link FrameStyle.Layout}: its lateinit members are set and its colour strings are valid. */
public final class Layout_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof FrameStyle.Layout)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Layout" );
    }
    FrameStyle.Layout obj = (FrameStyle.Layout) verifiableObj;
    FieldValidator _colorString = validators.get(ColorString.class);
    if (_colorString == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    _colorString.validate(obj.getBackgroundColor());
  }
}
