/*
 * Base touch listener with hooks that subclasses override; the defaults do nothing. Each gesture
 * picks one axis once it moves past the system touch slop and keeps it until the next touch-down.
 * It returns true for every event, so the view receives the whole gesture.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches into drags: a sideways drag reports its x distance from the touch-down to
 * scrollBrightness, an up-down drag its y distance to scrollZoom; a touch that did not move is a tap.
 */
public class GestureEventBase implements View.OnTouchListener {
    private float downX;
    private float downY;
    /** 0 while the touch has not moved past the slop, else 'x' or 'y'. */
    private char axis;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Distances run from the touch-down, not from the previous move, so each hook gets the
        // total drag so far.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                axis = 0;
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (axis == 0 && Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    // Ties go to x. With a slop of 24 px, a touch-down at (100,100) and a move to
                    // (130,110) give a hypot of about 31.6 and |30| beats |10|, so the axis is x
                    // and scrollBrightness(30) runs. A later move to (130,200) still reports 30.
                    axis = Math.abs(dx) >= Math.abs(dy) ? 'x' : 'y';
                }
                if (axis == 'x') {
                    scrollBrightness(dx);
                } else if (axis == 'y') {
                    scrollZoom(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A cancelled gesture falls to default and fires no tap.
                if (axis == 0) {
                    onSingleTap(event);
                    onDownThenUp(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void onDown(MotionEvent event) {
    }

    public void scrollBrightness(float dx) {
    }

    public void scrollZoom(float dy) {
    }

    public void onSingleTap(MotionEvent event) {
    }

    public void onDownThenUp(MotionEvent event) {
    }
}
