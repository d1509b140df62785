/*
 * Checks a parsed Navigation.NavigationItem, the nested type inside Navigation. It rejects other
 * types and null, then reads the name and the theater id in that order, discarding both. An
 * exception from either getter ends verification, and there are no annotated members.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NavigationItem_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A NavigationGroup or a plain Navigation fails this test.
    if (!(verifiableObj instanceof Navigation.NavigationItem)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Navigation.NavigationItem" );
    }
    Navigation.NavigationItem obj = (Navigation.NavigationItem) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Navigation.NavigationItem obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // If the name read throws, the theater id is never read.
    obj.getName();
    obj.getTheaterId();
  }

  private static void verifyAnnotatedMembers(Navigation.NavigationItem obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
