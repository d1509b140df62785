/*
 * Checks a parsed Navigation. verify confirms the object is a Navigation, then calls getType and
 * ignores the result, so only an exception from that getter fails it. Its nested groups and items
 * are not visited here.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Navigation_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Null fails this test too.
    if (!(verifiableObj instanceof Navigation)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Navigation" );
    }
    Navigation obj = (Navigation) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Navigation obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The type value is not checked against any allowed set here.
    obj.getType();
  }

  private static void verifyAnnotatedMembers(Navigation obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
