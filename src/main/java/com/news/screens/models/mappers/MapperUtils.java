/*
 * Resolves which style and layout settings a container uses by checking three sources in turn: the
 * screen, the theater passed in, and the app's theater with that theater's id. Styles are taken as
 * one object. Each of the four layout properties falls back on its own, so the result can mix
 * layout parts from different sources.
 */
package com.news.screens.models.mappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.news.screens.models.base.App;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.Screen;
import com.news.screens.models.base.Theater;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FramesDivider;
import com.news.screens.models.styles.Layouts;
import com.news.screens.models.styles.Style;

import java.util.List;

public class MapperUtils {

	/**
	 * Add computed styles / layout object to parameters.
	 *
	 * <p>Computation order is as follow :
	 * <ol><li>screen</li><li>overriden theater</li><li>initial theater</li></ol>
	 *
	 * <p>each layouts property falls back on its own, styles are taken as a whole
	 *
	 * @return will create a new object
	 */
	@NonNull
    public static ContainerParams populateLayoutAndStyles(
		@NonNull final ContainerParams params,
		@NonNull final Screen<?> screen,
		@Nullable final Theater<?, ?> theater,
		@Nullable final App<?> app
	) {
		final ContainerParams ret = new ContainerParams(params);

		// A null theater gives a null id, and that null id is still passed to app.getTheater
		// below.
		final String theaterId = Optional.ofNullable(theater).map(Theater::getId).orElse(null);

		final Style appStyles = Optional.ofNullable(app).map(application -> application.getTheater(theaterId)).map(Theater::getStyles).orElse(null);
		final Optional<Layouts> appLayouts = Optional.ofNullable(app).map(application -> application.getTheater(theaterId)).map(Theater::getLayouts);
		final Optional<Layouts> overridenLayouts = Optional.ofNullable(theater).map(Theater::getLayouts);
		// Optional.map wraps each getter result with ofNullable, so a Layouts whose property is
		// null gives an empty Optional, and that property falls through to the next source.
		final Optional<Layouts> screenLayouts = Optional.ofNullable(screen.getLayouts());

		// Styles
		ret.setStyle(Optional.ofNullable(screen.getStyles())
			.orElse(Optional.ofNullable(theater).map(Theater::getStyles).orElse(appStyles))
		);

		// Layouts
		ret.setFrameLayouts(
			screenLayouts.map(Layouts::getFrameLayouts).orElse(
			overridenLayouts.map(Layouts::getFrameLayouts).orElse(
			appLayouts.map(Layouts::getFrameLayouts).orElse(null)))
		);
		// Example: the screen's Layouts has a divider but no portrait layout, and the theater has
		// a portrait layout; the result takes the divider from the screen and the portrait layout
		// from the theater.
		ret.setFramesDivider(
			screenLayouts.map(Layouts::getFramesDivider).orElse(
			overridenLayouts.map(Layouts::getFramesDivider).orElse(
			appLayouts.map(Layouts::getFramesDivider).orElse(null)))
		);
		ret.setPortraitLayout(
			screenLayouts.map(Layouts::getPortraitLayout).orElse(
			overridenLayouts.map(Layouts::getPortraitLayout).orElse(
			appLayouts.map(Layouts::getPortraitLayout).orElse(null)))
		);
		ret.setLandscapeLayout(
			screenLayouts.map(Layouts::getLandscapeLayout).orElse(
			overridenLayouts.map(Layouts::getLandscapeLayout).orElse(
			appLayouts.map(Layouts::getLandscapeLayout).orElse(null)))
		);
		return ret;
	}
}
