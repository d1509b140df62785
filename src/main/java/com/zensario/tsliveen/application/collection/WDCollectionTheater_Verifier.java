/*
 * Checks a WDCollectionTheater. The instanceof test throws IllegalArgumentException for other
 * objects. Then id and type are read as required properties, id first, and the annotated-member
 * step does nothing.
 */
package com.zensario.tsliveen.application.collection;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDCollectionTheater_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if (!(verifiableObj instanceof WDCollectionTheater)) {
    	throw new IllegalArgumentException("expected verifiableObj as instance of WDCollectionTheater");
    }
    WDCollectionTheater castObj = (WDCollectionTheater) verifiableObj;
    verifyLateinitFields(castObj, validatorMap);
    verifyAnnotatedMembers(castObj, validatorMap);
  }

  private static void verifyLateinitFields(WDCollectionTheater castObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Return values are ignored. Only a failure from a getter, such as one for an unset value,
    // affects the result.
    castObj.getId();
    castObj.getType();
  }

  /**
   * Empty, so the validator map has no effect on this type.
   */
  private static void verifyAnnotatedMembers(WDCollectionTheater castObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }
}
