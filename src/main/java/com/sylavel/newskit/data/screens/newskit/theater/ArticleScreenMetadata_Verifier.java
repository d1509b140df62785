package com.sylavel.newskit.data.screens.newskit.theater;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link ArticleTheater.ArticleScreenMetadata}: its lateinit members are set. */
public final class ArticleScreenMetadata_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ArticleTheater.ArticleScreenMetadata)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ArticleScreenMetadata" );
    }
    ArticleTheater.ArticleScreenMetadata obj = (ArticleTheater.ArticleScreenMetadata) verifiableObj;
  }
}
