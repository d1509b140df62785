/*
 * Checks a parsed OpenGalleryAction. After rejecting other types and null, it reads the identifier
 * and then the image data, discarding both values. Whichever getter throws first aborts
 * verification and propagates, and the annotation step has nothing to do.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class OpenGalleryAction_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof also rules out null.
    if (!(verifiableObj instanceof OpenGalleryAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of OpenGalleryAction" );
    }
    OpenGalleryAction obj = (OpenGalleryAction) verifiableObj;
    verifyLateinitFields(obj, validators);
    verifyAnnotatedMembers(obj, validators);
  }

  private static void verifyLateinitFields(OpenGalleryAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A failure here means the image data is never read.
    obj.getIdentifier();
    obj.getImageData();
  }

  private static void verifyAnnotatedMembers(OpenGalleryAction obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
  }
}
