package com.sylavel.newskit.data.screens.newskit.metadata;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link ArticleMetadata}: its lateinit members are set. */
public final class ArticleMetadata_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ArticleMetadata)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ArticleMetadata" );
    }
    ArticleMetadata obj = (ArticleMetadata) verifiableObj;
  }
}
