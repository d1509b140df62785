/*
 * Checks a SignInSignOutParams by running its background color through the validator registered
 * under the ColorString annotation. verify throws IllegalArgumentException for any other
 * Verifiable type. It throws RuntimeException when the map holds no ColorString validator, so
 * callers must register one before verifying.
 */
package com.wd.mobile.frames.frames.signinoutbtn;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class SignInSignOutParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator validator;

    if (!(verifiableObj instanceof SignInSignOutParams)) throw new IllegalArgumentException("expected verifiableObj as instance of SignInSignOutParams");
    SignInSignOutParams obj = (SignInSignOutParams) verifiableObj;

    validator = validators.get(ColorString.class);
    if (validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator.validate(obj.getBackgroundColor());

  }
}
