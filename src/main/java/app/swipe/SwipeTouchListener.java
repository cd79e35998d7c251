/*
 * Turns a touch stream into repeated directional swipe callbacks and taps. ACTION_DOWN records the
 * start point and begins tracking; once the finger is more than 10 px from the start on either
 * axis the gesture counts as moved, and each later event whose step since the previous event is
 * small fires swipe callbacks along the dominant axis and rebases the start point. ACTION_UP ends
 * tracking, and if the gesture never moved, onClick runs. Subclasses override the callbacks, and
 * every event is consumed.
 */
package app.swipe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public class SwipeTouchListener implements View.OnTouchListener {
    public boolean hasMoved;
    public float lastX = Float.NaN;
    public float lastY = Float.NaN;
    public float startX;
    public float startY;
    public boolean enabled = true;
    public boolean isTracking;

    public void onSwipeDown() {
        throw null;
    }

    public void onSwipeLeft() {
        throw null;
    }

    public void onSwipeRight() {
        throw null;
    }

    public void onSwipeUp() {
        throw null;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Captured before ACTION_UP clears hasMoved, so the tap check at the end still sees
        // whether this gesture moved.
        boolean wasMoved = this.hasMoved;
        int action = motionEvent.getActionMasked();
        // On UP, resetting last to NaN makes the next gesture start with zero delta.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                this.isTracking = false;
                this.hasMoved = false;
                this.lastX = Float.NaN;
                this.lastY = Float.NaN;
            }
        } else {
            this.enabled = true;
            this.isTracking = true;
            this.hasMoved = false;
            this.startX = motionEvent.getX();
            this.startY = motionEvent.getY();
        }

        float dx, dy;
        if (Float.isNaN(this.lastX) && Float.isNaN(this.lastY)) {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();

            dx = 0.0f;
            dy = 0.0f;
        } else {
            // Per-event movement is rounded to whole pixels; a 2.4 px step gives 2 and passes the
            // 2 px limit below, while a 2.6 px step gives 3 and does not.
            dx = MathKt.roundToInt(motionEvent.getX() - this.lastX);
            dy = MathKt.roundToInt(motionEvent.getY() - this.lastY);

            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
        }

        float xDistFromStart = motionEvent.getX() - this.startX;
        float yDistFromStart = motionEvent.getY() - this.startY;

        Intrinsics.checkNotNullParameter(
                "dx = " +
                        dx +
                        ", dy = " +
                        dy +
                        " === xDistFromStart = " +
                        xDistFromStart +
                        ", yDistFromStart = " +
                        yDistFromStart +
                        " ", "msg");

        if (this.isTracking && !this.hasMoved && (Math.abs(xDistFromStart) > 10.0f || Math.abs(yDistFromStart) > 10.0f)) {
            this.hasMoved = true;
        }

        if (this.isTracking && this.hasMoved && this.enabled) {
            // Swipes are only counted on events where the finger moved at most 2 px on both axes
            // since the previous event, so the count is taken when movement slows or pauses.
            if (Math.abs(dx) > 2.0f || Math.abs(dy) > 2.0f) {
            } else {
                // One swipe is fired for every 150 px travelled from the start point along the dominant axis
                int swipeCount;
                // A tie between the axes goes to the vertical branch.
                if (Math.abs(xDistFromStart) > Math.abs(yDistFromStart)) {
                    swipeCount = (int) (Math.abs(xDistFromStart) / 150.0f);
                    if (swipeCount > 0) {
                        for (int i = 0; i < swipeCount; i = i + 1) {
                            if (xDistFromStart > 0.0f) {
                                onSwipeRight();
                            } else {
                                onSwipeLeft();
                            }
                        }
                    }
                } else {
                    swipeCount = (int) (Math.abs(yDistFromStart) / 150.0f);
                    if (swipeCount > 0) {
                        for (int i = 0; i < swipeCount; i = i + 1) {
                            if (yDistFromStart > 0.0f) {
                                onSwipeDown();
                            } else {
                                onSwipeUp();
                            }
                        }
                    }
                }

                // Rebasing start to the current position restarts the count; xDistFromStart -320
                // with yDistFromStart 40 fires onSwipeLeft twice, and the leftover 20 px is
                // dropped rather than carried over.
                if (swipeCount > 0) {
                    this.startX = this.lastX;
                    this.startY = this.lastY;
                }
            }
        } else if (!this.isTracking && !wasMoved) {
            onClick();
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public void onClick() {
        throw null;
    }
}
