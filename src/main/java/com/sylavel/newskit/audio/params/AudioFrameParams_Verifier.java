package com.sylavel.newskit.audio.params;

import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;

import java.util.Map;

/** Checks a parsed {@link AudioFrameParams}: its lateinit members are set. */
public final class AudioFrameParams_Verifier implements Verifier {

  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof AudioFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of AudioFrameParams" );
    }
    AudioFrameParams obj = (AudioFrameParams) verifiableObj;
    obj.getMedia();
  }
}
