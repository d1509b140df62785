/*
 * Checks a parsed WDOnAirOverviewFrameParams. After confirming the object's type, it looks up the
 * ColorString validator in the supplied map and runs it on the background colour, the only value
 * checked here.
 */
package com.wd.mobile.frames.frames.onairoverview.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class WDOnAirOverviewFrameParams_Verifier implements Verifier {
	/**
	 * Verifies data annotated by some well-known annotations.
	 */
	public static final void verify(final Verifiable verifiableObj, final Map<
			Class<?>, 
			? extends FieldValidator
			> validatorMap) {
		// A null or differently typed Verifiable throws IllegalArgumentException, because
		// instanceof is false for both.
		if (!(verifiableObj instanceof com.wd.mobile.frames.frames.onairoverview.model.WDOnAirOverviewFrameParams)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of WDOnAirOverviewFrameParams");
		}
		final com.wd.mobile.frames.frames.onairoverview.model.WDOnAirOverviewFrameParams value = (com.wd.mobile.frames.frames.onairoverview.model.WDOnAirOverviewFrameParams) verifiableObj;
		
		final FieldValidator v_com_news_screens_repository_typeadapter_annotations_Color = validatorMap.get(ColorString.class);
		// A map with no ColorString key ends verification with a RuntimeException before the
		// colour is read.
		if (v_com_news_screens_repository_typeadapter_annotations_Color == null) {
			throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
		}
		v_com_news_screens_repository_typeadapter_annotations_Color.validate(value.getBackgroundColor());
	}
}
