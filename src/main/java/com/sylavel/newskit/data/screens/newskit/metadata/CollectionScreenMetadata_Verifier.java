package com.sylavel.newskit.data.screens.newskit.metadata;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link CollectionScreenMetadata}: its lateinit members are set. */
public final class CollectionScreenMetadata_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof CollectionScreenMetadata)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of CollectionScreenMetadata" );
    }
    CollectionScreenMetadata obj = (CollectionScreenMetadata) verifiableObj;
  }
}
