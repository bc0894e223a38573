/*
 * Image view that forces MATRIX scaling in every constructor. On each layout it fits the drawable
 * to the padded height and shifts it so its right edge meets the content's right edge.
 */
package net.syvenia.feature.dashboard.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Displays image with {@link android.widget.ImageView.ScaleType#MATRIX}, scaled to the view's height
 * and aligned to its right edge, so that any overflow is cropped on the left.
 */
public final class LeftCropImageView extends AppCompatImageView {

    public LeftCropImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public LeftCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public LeftCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The matrix is recomputed from the current size on each layout, so a resize reapplies
            // the fit.
            Matrix matrix = getImageMatrix();
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // Example: a 300x200 content area and a 400x100 drawable give scale 2, a scaled width
            // of 800 and a shift of 300 - 800 = -500, so the left 500 pixels fall outside the
            // view.
            float scale = viewHeight / (float) drawableHeight;
            matrix.setScale(scale, scale);
            matrix.postTranslate(viewWidth - (drawableWidth * scale), 0f);
            setImageMatrix(matrix);
        }
    }
}
