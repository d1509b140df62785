package com.sylavel.newskit.data.api.model;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link SearchResultRequest}: its lateinit members are set. */
public final class SearchResultRequest_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof SearchResultRequest)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of SearchResultRequest" );
    }
    SearchResultRequest obj = (SearchResultRequest) verifiableObj;
    obj.getCollectionId();
    obj.getCursors();
  }
}
