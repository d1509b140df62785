/*
 * Checks a parsed WDAudioFrameParams before use. The object's type is checked first. Then the
 * validator registered under the ColorString annotation is looked up in the supplied map and run
 * on seven colour values read through the params' getters. A wrong type, or a map with no
 * ColorString entry, stops verification with an exception before any colour is checked.
 */
package com.wd.mobile.frames.frames.minibar.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDAudioFrameParams_Verifier implements Verifier {
	/**
	 * Verifies data annotated by some well-known annotations.
	 */
	public static final void verify(final Verifiable verifiableObj, final Map<
			Class<?>, 
			? extends FieldValidator
			> validatorMap) {
		// Any other Verifiable fails here, and so does null, because instanceof is false for null.
		if (!(verifiableObj instanceof com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of WDAudioFrameParams");
		}
		final com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams value = (com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams) verifiableObj;
		
		value.getMedia();
		
		final FieldValidator v_com_news_screens_repository_typeadapter_annotations_Color = validatorMap.get(ColorString.class);
		// With no ColorString validator in the map, verification throws a RuntimeException before
		// any colour getter is called.
		if (v_com_news_screens_repository_typeadapter_annotations_Color == null) {
			throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
		}
		// The same validator instance checks every colour field in turn; if it throws on one
		// value, the fields after it are not checked.
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getBackgroundColor());
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getControlsBackground());
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getControlsIconColor());
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getProgressIndicatorColor());
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getTrackBackgroundColor());
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getTrackProgressColor());
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getTrackSecondaryProgressColor());
	}
}
