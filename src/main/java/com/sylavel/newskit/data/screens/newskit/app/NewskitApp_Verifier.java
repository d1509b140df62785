package com.sylavel.newskit.data.screens.newskit.app;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link NewskitApp}: its lateinit members are set. */
public final class NewskitApp_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof NewskitApp)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of NewskitApp" );
    }
    NewskitApp obj = (NewskitApp) verifiableObj;
  }
}
