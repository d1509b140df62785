/*
 * Checks a parsed MenuItem. Objects of any other type, or null, are rejected, then getId is called
 * and its value dropped. Verification fails only if that call throws, and no annotated members are
 * validated.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MenuItem_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof rejects null along with wrong types.
    if (!(verifiableObj instanceof MenuItem)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MenuItem" );
    }
    MenuItem obj = (MenuItem) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(MenuItem obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The id itself is not inspected.
    obj.getId();
  }

  private static void verifyAnnotatedMembers(MenuItem obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
