package com.sylavel.newskit.data.api.model;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link TagArticleFrameParams}: its lateinit members are set. */
public final class TagArticleFrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof TagArticleFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of TagArticleFrameParams" );
    }
    TagArticleFrameParams obj = (TagArticleFrameParams) verifiableObj;
  }
}
