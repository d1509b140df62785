package com.sylavel.newskit.data.screens.newskit.theater;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link CollectionTheater.CollectionTheaterScreenMetadata}: its lateinit members are set. */
public final class CollectionTheaterScreenMetadata_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof CollectionTheater.CollectionTheaterScreenMetadata)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of CollectionTheaterScreenMetadata" );
    }
    CollectionTheater.CollectionTheaterScreenMetadata obj = (CollectionTheater.CollectionTheaterScreenMetadata) verifiableObj;
  }
}
