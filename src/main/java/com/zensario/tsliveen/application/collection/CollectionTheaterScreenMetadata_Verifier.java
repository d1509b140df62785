/*
 * Checks a CollectionTheaterScreenMetadata. An object of any other type fails with
 * IllegalArgumentException. After the cast, the frames getter and then the id getter are called as
 * required-property checks, and the annotated-member step does nothing.
 */
package com.zensario.tsliveen.application.collection;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class CollectionTheaterScreenMetadata_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if (!(verifiableObj instanceof CollectionTheaterScreenMetadata)) {
    	throw new IllegalArgumentException("expected verifiableObj as instance of CollectionTheaterScreenMetadata");
    }
    CollectionTheaterScreenMetadata castObj = (CollectionTheaterScreenMetadata) verifiableObj;
    verifyLateinitFields(castObj, validatorMap);
    verifyAnnotatedMembers(castObj, validatorMap);
  }

  private static void verifyLateinitFields(CollectionTheaterScreenMetadata castObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Getter order decides which failure surfaces first: if the frames getter throws, the id
    // getter is never reached. Both results are discarded.
    castObj.getFrames();
    castObj.getId();
  }

  /**
   * Does nothing, so validatorMap is never consulted for this type.
   */
  private static void verifyAnnotatedMembers(CollectionTheaterScreenMetadata castObj,
      Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }
}
