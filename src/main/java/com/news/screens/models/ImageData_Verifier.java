package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link ImageData}: its lateinit members are set. */
public final class ImageData_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ImageData)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ImageData" );
    }
    ImageData obj = (ImageData) verifiableObj;
    obj.getImage();
  }
}
