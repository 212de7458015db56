/*
 * Drives TouchImageView with synthetic finger events on a 1000x1000 view showing a 1000x1000
 * image, so fitScale is 1 and zoom 1 shows the whole image. touch builds one event with every
 * finger on y = 500, and pinch and drag chain such events into gestures. The tests check the zoom,
 * its bounds and panning through getCurrentZoom, getZoomedRect and getScrollPosition.
 */
package com.tordenor.borutoUzumakiWallpapers.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    private TouchImageView view;
    private int moves;
    /**
     * Advanced by 1000 ms for each event, so every event is later than the one before.
     */
    private long time;

    @Before
    public void setUp() {
        view = new TouchImageView(RuntimeEnvironment.getApplication(), null);
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(1000);
        image.setIntrinsicHeight(1000);
        view.setImageDrawable(image);
        // Laying the view out gives it its size, so onSizeChanged runs with the drawable already
        // set and computes fitScale = min(1000/1000, 1000/1000) = 1.
        view.layout(0, 0, 1000, 1000);
        view.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                moves++;
            }
        });
    }

    /** Pointers on the line y = 500, at the given x positions. */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 500;
        }
        time += 1000;
        view.onTouchEvent(MotionEvent.obtain(0, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers about the view's centre, moving through the given distances apart. */
    private void pinch(float... spans) {
        touch(MotionEvent.ACTION_DOWN, 500 - spans[0] / 2);
        // The action carries pointer index 1, so the second finger is the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500 - spans[0] / 2, 500 + spans[0] / 2);
        // The tests' expectations show the zoom following the last span over the second, e.g.
        // 1000/500 = 2, not 1000/400.
        for (float span : spans) {
            touch(MotionEvent.ACTION_MOVE, 500 - span / 2, 500 + span / 2);
        }
        float last = spans[spans.length - 1];
        // The second finger lifts first; the first finger then ends the gesture.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500 - last / 2, 500 + last / 2);
        touch(MotionEvent.ACTION_UP, 500 - last / 2);
    }

    private void drag(float dx) {
        touch(MotionEvent.ACTION_DOWN, 500);
        touch(MotionEvent.ACTION_MOVE, 500 + dx);
        touch(MotionEvent.ACTION_UP, 500 + dx);
    }

    @Test
    public void pinchZoomsAboutItsFocus() {
        // At zoom 1 the image fills the view, so the visible part is the whole image.
        assertEquals(new RectF(0, 0, 1, 1), view.getZoomedRect());
        moves = 0;

        pinch(400, 500, 1000);

        assertEquals(2f, view.getCurrentZoom(), 0.001f);
        assertTrue(view.isZoomed());
        assertTrue(moves > 0);
        // Zoom 2 about the centre gives a shown width of 2000 and transX = 500 - 500*2 = -500, so
        // image x 500..1500 of 2000 is in view, which is 0.25..0.75.
        assertEquals(new RectF(0.25f, 0.25f, 0.75f, 0.75f), view.getZoomedRect());
        assertEquals(new PointF(0.5f, 0.5f), view.getScrollPosition());
    }

    @Test
    public void zoomStaysWithinItsBounds() {
        // Spans 300 to 1500 ask for zoom 5, which is clamped to MAX_ZOOM 4.
        pinch(200, 300, 1500);
        assertEquals(4f, view.getCurrentZoom(), 0.001f);

        // Each pinch multiplies the zoom by 300/900: 4 becomes 1.33, then 0.44, clamped to 1. A
        // single pinch would leave the image zoomed.
        pinch(1000, 900, 300);
        pinch(1000, 900, 300);
        assertEquals(1f, view.getCurrentZoom(), 0.001f);
        assertFalse(view.isZoomed());
    }

    @Test
    public void dragPansOnlyZoomedImageAndStopsAtItsEdges() {
        moves = 0;
        // At zoom 1 the drag is ignored and update never runs, so onMove is not called.
        drag(100);
        assertEquals(0, moves);
        assertEquals(new PointF(0.5f, 0.5f), view.getScrollPosition());

        pinch(400, 500, 1000);
        // At zoom 2, transX goes from -500 to -400, so the centre is at (500 + 400) / 2000 = 0.45.
        drag(100);
        assertEquals(0.45f, view.getScrollPosition().x, 0.001f);
        // A further +1000 would put transX at 600. keepInside stops it at 0, so image x 0..0.5 is
        // in view and y stays 0.25..0.75.
        drag(1000);
        assertEquals(new RectF(0, 0.25f, 0.5f, 0.75f), view.getZoomedRect());
    }
}
