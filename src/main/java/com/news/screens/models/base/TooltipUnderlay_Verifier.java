package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link Tooltip.TooltipUnderlay}: its lateinit members are set. */
public final class TooltipUnderlay_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof Tooltip.TooltipUnderlay)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of TooltipUnderlay" );
    }
    Tooltip.TooltipUnderlay obj = (Tooltip.TooltipUnderlay) verifiableObj;
  }
}
