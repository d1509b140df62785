/*
 * Checks a parsed NavigationAction. verify requires a NavigationAction, then calls the identifier
 * getter purely for its side effect, discarding the value. Any exception from that call
 * propagates, and the annotation step performs no checks for this type.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NavigationAction_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null object is turned away here with the same exception.
    if (!(verifiableObj instanceof NavigationAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of NavigationAction" );
    }
    NavigationAction obj = (NavigationAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(NavigationAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The identifier is read but never compared or stored.
    obj.getIdentifier();
  }

  private static void verifyAnnotatedMembers(NavigationAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
