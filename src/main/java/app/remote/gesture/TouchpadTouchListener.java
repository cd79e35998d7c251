/*
 * Turns raw touches on a touchpad view into remote-control actions. All gesture state (touching,
 * dragging, multi-touch, down and last positions, start time, repeat task) lives in fields of the
 * given RemoteFragment, so events must arrive in order from one view. Mode 0 sends accelerated
 * pointer moves through SamsungRemoteController.sendEmit and turns a tap into an ENTER key on the
 * fragment's host controller. Any other mode drives the MouseControl capability of CastManager's
 * connected device. There, one-finger drags move the pointer, taps click, and multi-finger drags
 * send one scroll on release and may start a repeating timer task while held. Each action is also
 * logged as a Firebase Analytics event.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MouseControl;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;
import app.remote.SamsungRemoteController;
import app.remote.SamsungSocket;
import app.remote.control.RemoteCommands;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;



import java.util.HashMap;
import java.util.TimerTask;

import keys.KeyDirection;

import app.controllers.RemoteController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class TouchpadTouchListener implements View.OnTouchListener {
    // 0 = Samsung touchpad, otherwise the Connect SDK mouse touchpad
    public final int mode;
    public final RemoteFragment remoteFragment;

    /**
     * The listener holds no gesture state of its own, so two listeners built on the same fragment
     * share and overwrite the same fields.
     */
    public TouchpadTouchListener(RemoteFragment remoteFragment, int mode) {
        this.mode = mode;
        this.remoteFragment = remoteFragment;
    }

    /**
     * Returns true in both modes, so the view consumes every event and keeps getting the rest of
     * the gesture. Each event runs through the same steps: update state from the action, compute
     * the step since the last event, decide dragging, then move, tap or scroll.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The remote scrolls: a drag that starts on the touchpad stays with the touchpad.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch(mode){
            case 0: {
                RemoteFragment remoteFragment = this.remoteFragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                // Throws if the fragment is null, before any state is touched.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                // Read before the up event clears dragging, so the tap check below still knows
                // whether this gesture dragged.
                boolean wasDragging = remoteFragment.dragging;
                switch (motionEvent.getActionMasked()) {
                    // Only a down event records the start time and the start point, and the drag
                    // threshold and scroll offsets are measured from this point.
                    case MotionEvent.ACTION_DOWN:
                        remoteFragment.touching = true;
                        remoteFragment.lastEventTime = motionEvent.getEventTime();
                        remoteFragment.downX = motionEvent.getX();
                        remoteFragment.downY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture ends like a release but does not tap.
                        wasDragging = true;
                    // Cancel falls through to here. Setting lastX and lastY to NaN makes this
                    // event report a zero step, because the delta below sees no previous position.
                    case MotionEvent.ACTION_UP:
                        remoteFragment.touching = false;
                        remoteFragment.dragging = false;
                        remoteFragment.lastX = Float.NaN;
                        remoteFragment.lastY = Float.NaN;
                        break;
                }
                // With no previous position the step is zero. Otherwise each axis is rounded to
                // whole pixels: a move of 2.4 px gives 2 and 0.4 px gives 0, so drift under half a
                // pixel per event sends nothing.
                boolean noLastPosition = Float.isNaN(remoteFragment.lastX) && Float.isNaN(remoteFragment.lastY);
                float deltaX = noLastPosition ? 0.0f : MathKt.roundToInt(motionEvent.getX() - remoteFragment.lastX);
                float deltaY = noLastPosition ? 0.0f : MathKt.roundToInt(motionEvent.getY() - remoteFragment.lastY);
                // This is stored even on an up event, so the next down event sees a real last
                // position. That does no harm, because a down event is never past the threshold
                // from itself.
                remoteFragment.lastX = motionEvent.getX();
                remoteFragment.lastY = motionEvent.getY();
                float abs = Math.abs(motionEvent.getX() - remoteFragment.downX);
                float abs2 = Math.abs(motionEvent.getY() - remoteFragment.downY);
                boolean touching = remoteFragment.touching;
                // Dragging starts once the finger is more than 10 px from the down point on
                // either axis.
                if (touching && !remoteFragment.dragging && (abs > 10.0f || abs2 > 10.0f)) {
                    // The event that crosses the threshold already counts as a drag, so its own
                    // step is sent below.
                    remoteFragment.dragging = true;
                }
                if (touching && remoteFragment.dragging) {
                    // Moves are sent when either axis changed. For a step of 10 px, 10^1.1 is
                    // about 12.6, so larger steps move proportionally further.
                    if (deltaX != 0.0f || deltaY != 0.0f) {
                        // Accelerate the movement: sign(delta) * round(|delta|^1.1)
                        float moveX = ((float) (deltaX >= 0.0f ? 1 : -1)) * MathKt.roundToInt(Math.pow((double) Math.abs(deltaX), 1.1));
                        // For example, a step of -3 px gives 3^1.1 ≈ 3.35, rounded to 3, so -3. A
                        // zero step keeps the sign +1 and stays 0.
                        float moveY = ((float) (deltaY >= 0.0f ? 1 : -1)) * MathKt.roundToInt(Math.pow((double) Math.abs(deltaY), 1.1));
                        // The move is a nested map. Position holds integer x and y plus the
                        // current wall-clock time, and it is wrapped with Cmd Move and
                        // TypeOfRemote ProcessMouseDevice and emitted on ms.remote.control.
                        HashMap<String, Object> position = new HashMap<>();
                        position.put("x", (int) moveX);
                        position.put("y", (int) moveY);
                        position.put("Time", System.currentTimeMillis());
                        HashMap<String, Object> command = new HashMap<>();
                        command.put("Cmd", "Move");
                        command.put("Position", position);
                        command.put("TypeOfRemote", "ProcessMouseDevice");
                        SamsungRemoteController.sendEmit(command, "ms.remote.control");
                        // Event names are cut to at most 40 characters, so this 18-character name
                        // is unchanged.
                        String substring2 = "zz_send_mouse_move".substring(0, Math.min(18, 40));
                        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        Bundle bundle2 = new Bundle();
                        FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        // If the analytics field is null, an exception is raised after the move
                        // was already sent, and onTouch exits without returning true.
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent(substring2, bundle2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                } else if (!touching && !wasDragging) {
                    // This runs only on an up event from a gesture that never dragged, which is a
                    // tap. ENTER is sent only when the fragment has a host controller, but the tap
                    // is logged either way.
                    RemoteController host = remoteFragment.host;
                    if (host != null) {
                        host.sendKey(KeyDirection.ENTER, false);
                    }
                    String substring = "zz_tap_enter".substring(0, Math.min(12, 40));
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent(substring, bundle);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                // Keeps dragging cleared whenever no finger is down.
                if (!remoteFragment.touching) {
                    remoteFragment.dragging = false;
                }
                return true;
            }
            default: {
                RemoteFragment remoteFragment = this.remoteFragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                boolean wasDragging = remoteFragment.dragging;
                // wasMultiTouch is read before the update. After that, multiTouch stays true for
                // the rest of the gesture once any event has more than one pointer, and only an up
                // event clears it.
                boolean wasMultiTouch = remoteFragment.multiTouch;
                remoteFragment.multiTouch = wasMultiTouch || motionEvent.getPointerCount() > 1;
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        remoteFragment.touching = true;
                        remoteFragment.lastEventTime = motionEvent.getEventTime();
                        remoteFragment.downX = motionEvent.getX();
                        remoteFragment.downY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture ends like a release but neither clicks nor scrolls.
                        wasDragging = true;
                        wasMultiTouch = false;
                    // Cancel falls through to here. multiTouch is cleared too, so the next gesture
                    // starts as single-touch.
                    case MotionEvent.ACTION_UP:
                        remoteFragment.touching = false;
                        remoteFragment.dragging = false;
                        remoteFragment.multiTouch = false;
                        remoteFragment.lastX = Float.NaN;
                        remoteFragment.lastY = Float.NaN;
                        break;
                }
                boolean noLastPosition = Float.isNaN(remoteFragment.lastX) && Float.isNaN(remoteFragment.lastY);
                float deltaX = noLastPosition ? 0.0f : MathKt.roundToInt(motionEvent.getX() - remoteFragment.lastX);
                float deltaY = noLastPosition ? 0.0f : MathKt.roundToInt(motionEvent.getY() - remoteFragment.lastY);
                remoteFragment.lastX = motionEvent.getX();
                remoteFragment.lastY = motionEvent.getY();
                float abs3 = Math.abs(motionEvent.getX() - remoteFragment.downX);
                float abs4 = Math.abs(motionEvent.getY() - remoteFragment.downY);
                boolean touching = remoteFragment.touching;
                // This uses the same 10 px threshold as mode 0. A multi-finger gesture that stays
                // inside it is treated as a tap and clicks on release.
                if (touching && !remoteFragment.dragging && (abs3 > 10.0f || abs4 > 10.0f)) {
                    remoteFragment.dragging = true;
                }
                if (touching && remoteFragment.dragging) {
                    if (deltaX != 0.0f || deltaY != 0.0f) {
                        // Accelerate the movement: sign(delta) * round(|delta|^1.1)
                        float moveX = ((float) (deltaX >= 0.0f ? 1 : -1)) * MathKt.roundToInt(Math.pow((double) Math.abs(deltaX), 1.1));
                        float moveY = ((float) (deltaY >= 0.0f ? 1 : -1)) * MathKt.roundToInt(Math.pow((double) Math.abs(deltaY), 1.1));
                        // A one-finger drag moves the pointer by the accelerated step. Nothing is
                        // sent when no device is connected or the device lacks MouseControl, but
                        // the move is still logged.
                        if (!remoteFragment.multiTouch) {
                            double moveXDouble = moveX;
                            double moveYDouble = moveY;
                            ConnectableDevice device = CastManager.connectedDevice;
                            if (device != null) {
                                MouseControl mouseControl = device.getCapability(MouseControl.class);
                                if (mouseControl != null) {
                                    mouseControl.move(moveXDouble, moveYDouble);
                                }
                            }
                            String substring = "zz_send_mouse_move".substring(0, Math.min(18, 40));
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle = new Bundle();
                            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                            if (firebaseAnalytics != null) {
                                firebaseAnalytics.logEvent(substring, bundle);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                        } else {
                            // Multi-finger drag: repeat the offset periodically while held
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The scroll offset is the total distance from the down point, not the
                            // step since the last event. For example, down at (100,200) and now at
                            // (100,260) gives scrollX 0 and scrollY 60.
                            remoteFragment.scrollX = (int) (motionEvent.getX() - remoteFragment.downX);
                            remoteFragment.scrollY = (int) (motionEvent.getY() - remoteFragment.downY);
                            // lastEventTime is set only on down, and MotionEvent times use the
                            // uptimeMillis clock, so this fires once the gesture has lasted over a
                            // second. The null check keeps one task per gesture. The task first
                            // runs after 100 ms, then every 750 ms.
                            if (uptimeMillis - remoteFragment.lastEventTime > 1000L && remoteFragment.scrollRepeatTask == null) {
                                FragmentRefreshTask refreshTask = new FragmentRefreshTask(remoteFragment);
                                remoteFragment.scrollRepeatTask = refreshTask;
                                remoteFragment.timer.schedule(refreshTask, 100L, 750L);
                            }
                        }
                    }
                } else if (!touching && !wasDragging) {
                    // A tap clicks the connected device's mouse, including a multi-finger tap that
                    // never passed the threshold.
                    ConnectableDevice device = CastManager.connectedDevice;
                    if (device != null) {
                        MouseControl mouseControl = device.getCapability(MouseControl.class);
                        if (mouseControl != null) {
                            mouseControl.click();
                        }
                    }
                    String substring3 = "zz_send_mouse_click".substring(0, Math.min(19, 40));
                    Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle3 = new Bundle();
                    FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics3 != null) {
                        firebaseAnalytics3.logEvent(substring3, bundle3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else if (!touching && wasDragging && wasMultiTouch) {
                    // A multi-finger drag that ends in an up event sends one scroll of the total
                    // offset from the down point to the release point. For example, down at
                    // (100,200) and up at (100,350) gives (0,150). getX and getY read pointer
                    // index 0.
                    float x = motionEvent.getX() - remoteFragment.downX;
                    RemoteCommands.sendMouseScroll(x, motionEvent.getY() - remoteFragment.downY);
                    Intrinsics.checkNotNullParameter("sending scroll " + x + " ," + (motionEvent.getY() - remoteFragment.downY), "msg");
                }
                if (!remoteFragment.touching) {
                    remoteFragment.dragging = false;
                    // Cancelling on release stops the repeats from a multi-finger drag. Setting
                    // scrollRepeatTask to null lets the next gesture schedule a new task.
                    TimerTask refreshTask = remoteFragment.scrollRepeatTask;
                    if (refreshTask != null) {
                        refreshTask.cancel();
                        remoteFragment.scrollRepeatTask = null;
                    }
                }
                return true;
            }
        }
    }
}
