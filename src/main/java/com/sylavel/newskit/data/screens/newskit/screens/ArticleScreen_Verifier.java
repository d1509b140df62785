package com.sylavel.newskit.data.screens.newskit.screens;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link ArticleScreen}: its lateinit members are set. */
public final class ArticleScreen_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof ArticleScreen)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of ArticleScreen" );
    }
    ArticleScreen obj = (ArticleScreen) verifiableObj;
  }
}
