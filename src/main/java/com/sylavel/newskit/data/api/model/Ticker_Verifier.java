package com.sylavel.newskit.data.api.model;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link TickerListFrameParams.Ticker}: its lateinit members are set. */
public final class Ticker_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof TickerListFrameParams.Ticker)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Ticker" );
    }
    TickerListFrameParams.Ticker obj = (TickerListFrameParams.Ticker) verifiableObj;
    obj.getSymbol();
    obj.getName();
  }
}
