/*
 * Checks a parsed Navigation.NavigationGroup, the nested type declared inside Navigation. After
 * the type test, the group's id getter is called and its value ignored, so verification fails only
 * if that getter throws. No annotation-based validation applies to this type.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NavigationGroup_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The test is against the nested type, so a plain Navigation is rejected. null is rejected as
    // well.
    if (!(verifiableObj instanceof Navigation.NavigationGroup)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Navigation.NavigationGroup" );
    }
    Navigation.NavigationGroup obj = (Navigation.NavigationGroup) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(Navigation.NavigationGroup obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Only the call matters; the id value is discarded.
    obj.getId();
  }

  private static void verifyAnnotatedMembers(Navigation.NavigationGroup obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
