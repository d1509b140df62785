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
		// All results are set on ret; params itself is never modified here.
		final ContainerParams ret = new ContainerParams(params);

		// The id of the given theater selects the app's matching theater, which supplies the
		// lowest-priority styles and layouts.
		final String theaterId = Optional.m(theater).k(Theater::getId).o(null);

		// Styles are resolved as one value: the first non-null Style among screen, theater and app
		// theater wins, with no merging.
		final Style appStyles = Optional.m(app).k(application -> application.getTheater(theaterId)).k(Theater::getStyles).o(null);
		final Optional<Layouts> appLayouts = Optional.m(app).k(application -> application.getTheater(theaterId)).k(Theater::getLayouts);
		final Optional<Layouts> overridenLayouts = Optional.m(theater).k(Theater::getLayouts);
		final Optional<Layouts> screenLayouts = Optional.m(screen.getLayouts());

		// Styles
		ret.setStyle(Optional.m(screen.getStyles())
			.o(Optional.m(theater).k(Theater::getStyles).o(appStyles))
		);

		// Layouts
		ret.setFrameLayouts(
			screenLayouts.k(Layouts::getFrameLayouts).o(
			overridenLayouts.k(Layouts::getFrameLayouts).o(
			appLayouts.k(Layouts::getFrameLayouts).o(null)))
		);
		// Each layout property falls back on its own, so a screen that sets only frame layouts
		// still takes its divider from the theater or app theater. The result is null when none of
		// them sets it.
		ret.setFramesDivider(
			screenLayouts.k(Layouts::getFramesDivider).o(
			overridenLayouts.k(Layouts::getFramesDivider).o(
			appLayouts.k(Layouts::getFramesDivider).o(null)))
		);
		ret.setPortraitLayout(
			screenLayouts.k(Layouts::getPortraitLayout).o(
			overridenLayouts.k(Layouts::getPortraitLayout).o(
			appLayouts.k(Layouts::getPortraitLayout).o(null)))
		);
		ret.setLandscapeLayout(
			screenLayouts.k(Layouts::getLandscapeLayout).o(
			overridenLayouts.k(Layouts::getLandscapeLayout).o(
			appLayouts.k(Layouts::getLandscapeLayout).o(null)))
		);
		return ret;
	}
}
