package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/** Checks a parsed {@link VimeoAuthConfig}: its lateinit members are set. */
public final class VimeoAuthConfig_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof VimeoAuthConfig)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of VimeoAuthConfig" );
    }
    VimeoAuthConfig obj = (VimeoAuthConfig) verifiableObj;
    obj.getAccessToken();
  }
}
