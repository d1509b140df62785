/*
 * Extends ImageView so an image is placed by a fill mode (FIT or COVER) plus horizontal and
 * vertical alignment, and can size itself from a known aspect ratio. applyImageParams or the
 * setters store these settings in fields. On each layout, setFrame passes the new bounds to
 * configureScaleType, which either picks a platform scale type or builds a matrix through
 * setCustomScaleType. When both stored dimensions are set, onMeasure derives the free side from
 * their ratio.
 */
package com.news.screens.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;
import com.news.screens.models.Image;

@SuppressLint("AppCompatCustomView")
public class NCImageView extends ImageView {

	@NonNull
	private FillMode fillMode = FillMode.FIT;

	@NonNull
	private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;

	@NonNull
	private VerticalAlignment verticalAlignment = VerticalAlignment.CENTER;

	/**
	 * A value of -1 in either field makes hasDimensions false, so onMeasure then measures like a
	 * plain ImageView.
	 */
	@NonNull private Integer width = -1;
	@NonNull private Integer height = -1;


	public NCImageView(@NonNull Context context) {
		super(context);
	}

	public NCImageView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NCImageView(@NonNull Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A null image or null field falls back to CENTER, CENTER and FIT. The size is kept only when
	 * both sides are positive; for example, 400x0 sets both fields to -1.
	 */
	public void applyImageParams(Image image) {
		Optional<Image> imageOptional = Optional.ofNullable(image);
		HorizontalAlignment horizontalAlignment = imageOptional.map(Image::getHorizontalAlignment).orElse(null);
		VerticalAlignment verticalAlignment = imageOptional.map(Image::getVerticalAlignment).orElse(null);
		FillMode fillMode = imageOptional.map(Image::getFillMode).orElse(null);

		Integer width = imageOptional.map(Image::getWidth).orElse(0);
		Integer height = imageOptional.map(Image::getHeight).orElse(0);

		this.horizontalAlignment = horizontalAlignment == null ? HorizontalAlignment.CENTER : horizontalAlignment;
		this.verticalAlignment = verticalAlignment == null ? VerticalAlignment.CENTER : verticalAlignment;
		this.fillMode = fillMode == null ? FillMode.FIT : fillMode;

		if(width > 0 && height > 0) {
			this.width = width;
			this.height = height;
		}else {
			this.width = -1;
			this.height = -1;
		}
	}

	void configureScaleType(final int left, final int top, final int right, final int bottom, @NonNull final Drawable drawable) {


		final int myHeight = bottom - top;
		final int myWidth = right - left;

		// Compares the scale each axis would need. Example: a 200x100 view with a 100x100 drawable
		// gives 2 against 1, so byWidth is true.
		boolean byWidth = (myWidth * 1f / drawable.getIntrinsicWidth()) > (myHeight * 1f / drawable.getIntrinsicHeight());

		// alignment ordinals: 0 = start (LEFT / TOP), 1 = CENTER, 2 = end (RIGHT / BOTTOM)
		if (this.fillMode == FillMode.FIT) {
			// FIT scales by the smaller ratio. When byWidth is true the image fills the height and
			// the spare space is horizontal, so horizontal alignment decides where the image sits.
			// The mapping depends on the order in which the enum constants are declared.
			switch ((byWidth ? horizontalAlignment : verticalAlignment).ordinal()) {
				case 0:
					this.setScaleType(ScaleType.FIT_START);
					break;
				case 1:
					this.setScaleType(ScaleType.FIT_CENTER);
					break;
				case 2:
					this.setScaleType(ScaleType.FIT_END);
					break;
			}
		} else {
			// COVER scales by the larger ratio, so the overflow lies on the other axis, and that
			// axis's alignment picks which part stays visible.
			switch ((byWidth ? verticalAlignment : horizontalAlignment).ordinal()) {
				case 0:
					setCustomScaleType(NCImageView.CustomCropMode.CENTER_CROP_START, myWidth, myHeight);
					break;
				case 1:
					this.setScaleType(ScaleType.CENTER_CROP);
					break;
				case 2:
					setCustomScaleType(CustomCropMode.CENTER_CROP_END, myWidth, myHeight);
					break;
			}
		}
	}

	@NonNull
	public FillMode getFillMode() {
		return fillMode;
	}

	@NonNull
	public HorizontalAlignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	@NonNull
	public VerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	boolean hasDimensions() {
		return width != -1 && height != -1;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

		if(!hasDimensions()) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int newW;
		int newH;

		// keep the image's aspect ratio on the side that is not fixed
		if (widthMode == MeasureSpec.EXACTLY) {
			if (heightMode != MeasureSpec.EXACTLY) {
				newW = widthSize;
				// Example: a stored size of 400x300 and an exact width of 200 give a height of
				// floor(200/400*300) = 150.
				newH = (int) Math.floor(widthSize * 1f / width * height);
			} else {
				newW = widthSize;
				newH = heightSize;
			}
		} else if (heightMode == MeasureSpec.EXACTLY) {
			// Example: a stored size of 400x300 and an exact height of 150 give a width of 200.
			newW = (int) Math.floor(heightSize * 1f / height * width);
			newH = heightSize;
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		super.onMeasure(
			MeasureSpec.makeMeasureSpec(newW, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(newH, MeasureSpec.EXACTLY));
	}

	void setCustomScaleType(@NonNull CustomCropMode cropMode, int myWidth, int myHeight) {

		final Drawable drawable = getDrawable();

		boolean byWidth = (myWidth * 1f / drawable.getIntrinsicWidth()) > (myHeight * 1f / drawable.getIntrinsicHeight());

		if (cropMode == CustomCropMode.CENTER_CROP_START || cropMode == CustomCropMode.CENTER_CROP_END) {

			setScaleType(ScaleType.MATRIX);
			Matrix matrix = getImageMatrix();

			float scalex = 0;
			// Uses the larger ratio, so the drawable covers the view. Scaling around pivot 0,0
			// anchors it at the top-left, which shows its start edge.
			if (byWidth) {
				scalex = myWidth * 1f / drawable.getIntrinsicWidth();
			} else {
				scalex = myHeight * 1f / drawable.getIntrinsicHeight();
			}
			float scaley = scalex;

			matrix.setScale(scalex, scaley, 0, 0);
			if (cropMode == CustomCropMode.CENTER_CROP_END) {
				if (byWidth) {
					// END shifts the drawable by the negative overflow. A 100x100 drawable scaled
					// 2x in a 200x100 view is 200 tall, so it moves up by 100 and its bottom half
					// shows.
					matrix.postTranslate(0, myHeight - drawable.getIntrinsicHeight() * scaley);
				} else {
					matrix.postTranslate(myWidth - drawable.getIntrinsicWidth() * scalex, 0);
				}
			}

			setImageMatrix(matrix);
		}
	}

	public void setFillMode(@NonNull FillMode fillMode) {
		this.fillMode = fillMode;
	}

	@Override
	protected boolean setFrame(int left, int top, int right, int bottom) {

		Drawable drawable = getDrawable();

		if (drawable != null) {
			// Runs before super.setFrame so the scale type or matrix is ready for the new bounds.
			// Without a drawable, the current scale type is kept.
			configureScaleType(left, top, right, bottom, drawable);
		}
		return super.setFrame(left, top, right, bottom);
	}

	public void setHeight(@NonNull Integer height) {
		this.height = height;
	}

	public void setHorizontalAlignment(@NonNull HorizontalAlignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public void setVerticalAlignment(@NonNull VerticalAlignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public void setWidth(@NonNull Integer width) {
		this.width = width;
	}

	@NonNull
	public Integer width() {
		return width;
	}

	@NonNull
	public Integer height() {
		return height;
	}

	public enum HorizontalAlignment {
		@SerializedName("LEFT") LEFT,
		@SerializedName("CENTER") CENTER,
		@SerializedName("RIGHT") RIGHT
	}

	public enum VerticalAlignment {
		@SerializedName("TOP") TOP,
		@SerializedName("CENTER") CENTER,
		@SerializedName("BOTTOM") BOTTOM
	}

	public enum FillMode {
		@SerializedName("FIT") FIT,
		@SerializedName("COVER") COVER
	}

	enum CustomCropMode {
		@SerializedName("CENTER_CROP_START") CENTER_CROP_START,
		@SerializedName("CENTER_CROP_END") CENTER_CROP_END
	}
}
