/*
 * Draws its drawable through a matrix built from one scale, fitScale times currentZoom, and one
 * translation, transX and transY. onSizeChanged measures the drawable and resets the zoom. The
 * scale detector's onScale changes both zoom and translation, while a one-finger move changes only
 * the translation. All three end in update, which clamps the translation, sets the matrix and
 * calls the listener. getScrollPosition and getZoomedRect read the same state back as fractions of
 * the image. The drawable must be set before the view is first sized, because nothing else
 * measures it.
 */
package com.tordenor.borutoUzumakiWallpapers.touch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image starts fitted and centred (zoom 1), zooms between MIN_ZOOM and MAX_ZOOM
 * under a pinch about its focus, and pans under a one-finger drag while zoomed, never past the
 * image's edges.
 */
public class TouchImageView extends ImageView {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    /**
     * Reused for every update. setScale resets it, so the matrix is rebuilt each time from the
     * stored fields and carries no state of its own.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The last position of the finger that drives a drag, in view coordinates; a pan moves the
     * image by the difference from it.
     */
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private OnTouchImageViewListener touchImageViewListener;

    // Image size, the scale that fits it at zoom 1, and where its top left corner sits in the view.
    private float imageWidth;
    private float imageHeight;
    private float fitScale = 1f;
    /**
     * Kept between MIN_ZOOM and MAX_ZOOM by onScale; onSizeChanged resets it to 1.
     */
    private float currentZoom = 1f;
    private float transX;
    private float transY;

    public interface OnTouchImageViewListener {
        void onMove();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new zoom is clamped before the factor is taken, so the translation scales
                // only by the change actually allowed. For example, at zoom 3.5 a detector factor
                // of 1.5 gives zoom 4 and a factor of 4/3.5.
                float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                float factor = zoom / currentZoom;
                currentZoom = zoom;
                // This keeps the image point under the focus still. With the focus at 500, transX
                // 0 and factor 2, transX becomes 500 - 500*2 = -500, and image point 500 stays at
                // view x 500.
                transX = detector.getFocusX() - (detector.getFocusX() - transX) * factor;
                transY = detector.getFocusY() - (detector.getFocusY() - transY) * factor;
                update();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public boolean isZoomed() {
        return currentZoom > MIN_ZOOM;
    }

    /**
     * The image point at the view's centre, as fractions of the image's width and height.
     */
    public PointF getScrollPosition() {
        // For a 1000-wide view at zoom 2 with transX -500, this gives (500 + 500) / 2000 = 0.5.
        return new PointF((getWidth() / 2f - transX) / shownWidth(), (getHeight() / 2f - transY) / shownHeight());
    }

    /**
     * The part of the image in view, as fractions of the image's width and height.
     */
    public RectF getZoomedRect() {
        // Each side is clamped to 0..1. Along an axis where the image is smaller than the view, it
        // is centred with a positive offset and is wholly visible.
        return new RectF(Math.max(0f, -transX / shownWidth()), Math.max(0f, -transY / shownHeight()),
                Math.min(1f, (getWidth() - transX) / shownWidth()), Math.min(1f, (getHeight() - transY) / shownHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        // With no drawable, or none with a size (a Drawable reports -1 by default), the previous
        // measurements stay.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
        // The smaller ratio fits the whole image. A 2000x1000 image in a 1000x1000 view gets
        // min(0.5, 1) = 0.5, is shown at 1000x500 and is centred vertically by update.
        fitScale = Math.min(w / imageWidth, h / imageHeight);
        // A resize discards any zoom. At zoom 1 the image fits both axes, so update re-centres it
        // whatever the old translation was.
        currentZoom = MIN_ZOOM;
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector first, so a pinch is registered before the drag
        // code below checks isInProgress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Follow the finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stays), event.getY(stays));
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single finger, outside a pinch and above zoom 1, pans the image.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && isZoomed()) {
                    transX += event.getX() - last.x;
                    transY += event.getY() - last.y;
                    update();
                }
                // last is updated on every move, even when nothing pans, so the next pan measures
                // from where the finger is now and the image does not jump.
                last.set(event.getX(), event.getY());
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
        // coming to this view.
        return true;
    }

    private float shownWidth() {
        return imageWidth * fitScale * currentZoom;
    }

    private float shownHeight() {
        return imageHeight * fitScale * currentZoom;
    }

    /**
     * Keeps the image inside its edges (centred along an axis where it is smaller than the view),
     * applies the matrix and tells the listener.
     */
    private void update() {
        // The clamp runs after every zoom, pan and resize, so no path can leave the image off its
        // edges.
        transX = keepInside(transX, getWidth(), shownWidth());
        transY = keepInside(transY, getHeight(), shownHeight());
        matrix.setScale(fitScale * currentZoom, fitScale * currentZoom);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
        if (touchImageViewListener != null) {
            touchImageViewListener.onMove();
        }
    }

    /**
     * For a 1000 view showing 2000, trans is held within -1000..0, so a pan to +100 from -50 stops
     * at 0. For a shown size of 500, the result is always (1000 - 500) / 2 = 250, whatever trans
     * was.
     */
    private static float keepInside(float trans, float viewSize, float shownSize) {
        if (shownSize <= viewSize) {
            return (viewSize - shownSize) / 2;
        }
        return Math.max(viewSize - shownSize, Math.min(0f, trans));
    }
}
