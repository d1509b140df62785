/*
 * Checks a parsed Event. It confirms the object's type, then calls getType and throws the value
 * away, so the getter raising an exception is the only way verification fails after the type
 * check. The annotation step does nothing for Event.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Event_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Null is rejected here as well.
    if (!(verifiableObj instanceof Event)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Event" );
    }
    Event obj = (Event) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Event obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Only the call matters; the result is not examined.
    obj.getType();
  }

  private static void verifyAnnotatedMembers(Event obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
