/*
 * Lets a view be dragged with one finger, and moved, scaled and rotated with two. onTouch first
 * runs each event through a state machine that tracks two active pointer ids in the
 * ScaleGestureDetector's fields and calls ScaleListener's begin, scale and end callbacks. It then
 * runs a one-finger drag pass that stands down while a gesture is in progress. ScaleListener turns
 * the span and focus changes since the gesture began into a new pivot, translation, scale and
 * rotation for the view. It caches the spans it computes on the detector it shares with onTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.meldazo.lovernameonvalentineband.extra.ScaleGestureDetector;

public final class MultiTouchListener implements View.OnTouchListener
{

    public boolean rotationEnabled = true;
    /**
     * Gates both the one-finger drag and the focus movement applied during two-finger gestures.
     */
    public boolean translationEnabled = true;
    /**
     * When false the factor is 1, but the current scale is still clamped to the bounds below.
     */
    public boolean scaleEnabled = true;
    /**
     * At scale 8 a factor of 1.5 gives 12, which is cut to 10; at 0.6 a factor of 0.5 gives 0.3,
     * which is raised to 0.5.
     */
    public float minScale = 0.5f;
    public float maxScale = 10.0f;

    /**
     * -1 means no pointer; findPointerIndex then finds none, so moves do nothing until the next
     * DOWN.
     */
    private int activePointerId = -1;
    /**
     * Taken at DOWN or at a pointer handover, not on MOVE. Event coordinates are in the view's own
     * frame, which shifts with each translation, so the offset from this point is what remains to
     * move.
     */
    private float lastX;
    private float lastY;

    private ScaleGestureDetector scaleDetector;

    public MultiTouchListener() {
        scaleDetector = new ScaleGestureDetector(new ScaleListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Handle scaling and rotation
        {
            ScaleGestureDetector currentDetector = this.scaleDetector;
            int action = event.getActionMasked();
            // Clears whatever the detector kept from the previous touch stream before any case
            // below reads it.
            if (action == MotionEvent.ACTION_DOWN) {
                currentDetector.reset();
            }

            // An invalid gesture skips this whole pass for the event; the drag pass below still
            // runs.
            if (!currentDetector.invalidGesture) {
                if (currentDetector.gestureInProgress) {
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            currentDetector.setContext(view, event);

                            // Only moves where pressure kept over two thirds of its previous value
                            // reach onScale: 0.8 after 1.0 passes, and 0.5 after 1.0 is skipped.
                            // prevEvent advances only if onScale returns true.
                            if (currentDetector.currPressure / currentDetector.prevPressure > .67f
                                    && currentDetector.listener.onScale(view, currentDetector)) {
                                currentDetector.prevEvent.recycle();
                                currentDetector.prevEvent = MotionEvent.obtain(event);
                            }
                            break;

                        // The last finger lifting mid-gesture clears state without calling
                        // onScaleEnd.
                        case MotionEvent.ACTION_UP:
                            currentDetector.reset();
                            break;

                        // A third finger restarts the gesture and becomes activeId1. activeId0
                        // becomes the old activeId0 if active0MostRecent is true, otherwise the
                        // old activeId1.
                        case MotionEvent.ACTION_POINTER_DOWN: {
                            currentDetector.listener.onScaleEnd(view, currentDetector);
                            int oldActiveId0 = currentDetector.activeId0;
                            int oldActiveId1 = currentDetector.activeId1;
                            currentDetector.reset();

                            currentDetector.prevEvent = MotionEvent.obtain(event);
                            currentDetector.activeId0 =
                                    !currentDetector.active0MostRecent ? oldActiveId1 : oldActiveId0;
                            currentDetector.activeId1 = event.getPointerId(event.getActionIndex());
                            currentDetector.active0MostRecent = false;

                            // If that pointer is missing from this event or is the new one,
                            // another pointer other than activeId1 takes its place.
                            if (event.findPointerIndex(currentDetector.activeId0) < 0
                                    || currentDetector.activeId0 == currentDetector.activeId1) {
                                currentDetector.activeId0 =
                                        event.getPointerId(
                                                ScaleGestureDetector.findNewActiveIndex(event, currentDetector.activeId1, -1));
                            }
                            currentDetector.setContext(view, event);
                            // If onScaleBegin returns false, the detector stays idle until another
                            // second-finger press.
                            currentDetector.gestureInProgress = currentDetector.listener.onScaleBegin(view, currentDetector);
                            break;
                        }

                        case MotionEvent.ACTION_POINTER_UP: {
                            int pointerCount = event.getPointerCount(); // Count has not decremented yet

                            int actionIndex = event.getActionIndex();
                            int actionId = event.getPointerId(actionIndex);

                            boolean gotNewFocusPointer = false;
                            // With more than two fingers, a lifted active pointer is swapped for
                            // another and the gesture restarts on the new pair.
                            if (pointerCount > 2) {
                                if (actionId == currentDetector.activeId0) {
                                    int newIndex =
                                            ScaleGestureDetector.findNewActiveIndex(event, currentDetector.activeId1, actionIndex);
                                    // A result below 0 means no replacement, so gotNewFocusPointer
                                    // stays false and the gesture ends below.
                                    if (newIndex >= 0) {
                                        currentDetector.listener.onScaleEnd(view, currentDetector);
                                        currentDetector.activeId0 = event.getPointerId(newIndex);
                                        currentDetector.active0MostRecent = true;
                                        currentDetector.prevEvent = MotionEvent.obtain(event);
                                        currentDetector.setContext(view, event);
                                        currentDetector.gestureInProgress =
                                                currentDetector.listener.onScaleBegin(view, currentDetector);
                                        gotNewFocusPointer = true;
                                    }
                                } else if (actionId == currentDetector.activeId1) {
                                    int newIndex =
                                            ScaleGestureDetector.findNewActiveIndex(event, currentDetector.activeId0, actionIndex);
                                    if (newIndex >= 0) {
                                        currentDetector.listener.onScaleEnd(view, currentDetector);
                                        currentDetector.activeId1 = event.getPointerId(newIndex);
                                        currentDetector.active0MostRecent = false;
                                        currentDetector.prevEvent = MotionEvent.obtain(event);
                                        currentDetector.setContext(view, event);
                                        currentDetector.gestureInProgress =
                                                currentDetector.listener.onScaleBegin(view, currentDetector);
                                        gotNewFocusPointer = true;
                                    }
                                } else {
                                    // A pointer outside the gesture was lifted, so the gesture goes on
                                    gotNewFocusPointer = true;
                                }
                                currentDetector.prevEvent.recycle();
                                currentDetector.prevEvent = MotionEvent.obtain(event);
                                currentDetector.setContext(view, event);
                            }
                            // Either two fingers were down or no replacement exists, so the focus
                            // moves to the finger that stays. That finger becomes activeId0, so a
                            // later second press starts afresh. With ids 0 and 1 active and 1
                            // lifted, id 0 keeps the focus.
                            if (!gotNewFocusPointer) {
                                currentDetector.setContext(view, event);
                                boolean wasFirstPointer = actionId == currentDetector.activeId0;
                                int newFocusPointerId =
                                        (wasFirstPointer) ? currentDetector.activeId1 : currentDetector.activeId0;
                                int newFocusIndex = event.findPointerIndex(newFocusPointerId);
                                currentDetector.focusX = event.getX(newFocusIndex);
                                currentDetector.focusY = event.getY(newFocusIndex);
                                currentDetector.listener.onScaleEnd(view, currentDetector);
                                currentDetector.reset();
                                currentDetector.activeId0 = newFocusPointerId;
                                currentDetector.active0MostRecent = true;
                            }

                            break;
                        }

                        case MotionEvent.ACTION_CANCEL:
                            // Unlike ACTION_UP, a cancel reports the end to the listener.
                            currentDetector.listener.onScaleEnd(view, currentDetector);
                            currentDetector.reset();
                            break;
                    }
                } else {
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            currentDetector.activeId0 = event.getPointerId(0);
                            currentDetector.active0MostRecent = true;
                            break;
                        }

                        case MotionEvent.ACTION_UP:
                            currentDetector.reset();
                            break;

                        // A second finger starts the gesture as activeId1, and a copy of this
                        // event becomes the start point that later moves are compared with.
                        case MotionEvent.ACTION_POINTER_DOWN: {
                            if (currentDetector.prevEvent != null) {
                                currentDetector.prevEvent.recycle();
                            }
                            currentDetector.prevEvent = MotionEvent.obtain(event);
                            currentDetector.timeDelta = 0;

                            int index1 = event.getActionIndex();
                            int index2 = event.findPointerIndex(currentDetector.activeId0);
                            currentDetector.activeId1 = event.getPointerId(index1);
                            if (index2 < 0 || index2 == index1) {
                                currentDetector.activeId0 =
                                        event.getPointerId(
                                                ScaleGestureDetector.findNewActiveIndex(event, currentDetector.activeId1, -1));
                            }
                            currentDetector.active0MostRecent = false;
                            currentDetector.setContext(view, event);
                            currentDetector.gestureInProgress = currentDetector.listener.onScaleBegin(view, currentDetector);
                            break;
                        }
                    }
                }
            }
        }

        // Handle translation
        if (translationEnabled) {
            ScaleGestureDetector detector = this.scaleDetector;
            int action = event.getAction();
            // action & getActionMasked() equals the masked action. A second finger lifting gives
            // 0x0106, masked 6 (ACTION_POINTER_UP), and 0x0106 & 6 is 6.
            switch (action & event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    int pointerIndex = event.findPointerIndex(activePointerId);

                    if (pointerIndex != -1) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);

                        // During a gesture ScaleListener moves the view by the focus, so dragging
                        // here too would apply the motion twice.
                        if (!detector.gestureInProgress) {
                            translateView(view, x - lastX, y - lastY);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    // The pointer index sits in bits 8 to 15, so 0x0106 gives index 1.
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);

                    if (pointerId == activePointerId) {
                        // The drag passes to index 1 if index 0 lifted, else to index 0. The start
                        // point is re-based on that pointer so the view does not jump on the next
                        // move.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                    activePointerId = -1;
                    break;

                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    break;
            }
        }

        // Returning true for every event keeps the rest of the stream after ACTION_DOWN coming to
        // this listener.
        return true;
    }

    private static void translateView(
            View view, float offset_x, float offset_y ) {
        float[] point = new float[]{offset_x, offset_y};

        // mapVectors applies the view's scale and rotation but not its translation, so an offset
        // in the view's frame becomes one in the parent's. At scale 2, a 10 pixel offset moves the
        // view 20.
        view.getMatrix().mapVectors(point);

        view.setTranslationX(view.getTranslationX() + point[0]);
        view.setTranslationY(view.getTranslationY() + point[1]);

    }

    /**
     * onScale measures each change against the focus and span direction saved at onScaleBegin, not
     * against the previous move.
     */
    final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        private Vector2D prevVector = new Vector2D();
        private float prevFocusX;
        private float prevFocusY;

        @Override
        public final boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            prevFocusX = detector.focusX;
            prevFocusY = detector.focusY;
            prevVector.set(detector.currSpanVector);
            // True lets onTouch mark the gesture as in progress.
            return true;
        }

        @Override
        public final boolean onScale(View view, ScaleGestureDetector detector) {

            TransformInfo info = new TransformInfo();

            float scaleFactor;
            if (scaleEnabled) {
                // The spans and the scale factor are computed lazily and cached on the detector
                if (detector.scaleFactor == -1.0f) {
                    // -1 marks a span not yet computed for this event. Spans of 3 and 4 give 5,
                    // and with a previous span of 10 the factor is 0.5.
                    if (detector.currSpan == -1.0f) {
                        float spanX = detector.currSpanX;
                        float spanY = detector.currSpanY;
                        detector.currSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
                    }
                    float currentSpan = detector.currSpan;
                    if (detector.prevSpan == -1.0f) {
                        float spanX = detector.prevSpanX;
                        float spanY = detector.prevSpanY;
                        detector.prevSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
                    }
                    // Fingers on one point have no span to compare, so the scale is kept.
                    detector.scaleFactor = detector.prevSpan == 0 ? 1.0f : currentSpan / detector.prevSpan;
                }
                scaleFactor = detector.scaleFactor;
            } else {
                scaleFactor = 1.0f;
            }
            info.deltaScale = scaleFactor;
            // angleBetween normalizes both vectors in place, leaving prevVector and the detector's
            // currSpanVector as unit vectors. The result is the turn since gesture start, in
            // degrees.
            info.deltaRotation = rotationEnabled ? Vector2D.angleBetween(prevVector, detector.currSpanVector) : 0.0f;
            info.deltaX = translationEnabled ? detector.focusX - prevFocusX : 0.0f;
            info.deltaY = translationEnabled ? detector.focusY - prevFocusY : 0.0f;
            // The pivot is the focus at gesture start, so scaling and rotation happen about the
            // point between the fingers.
            info.pivotX = prevFocusX;
            info.pivotY = prevFocusY;
            info.minimumScale = minScale;
            info.maximumScale = maxScale;

            float pivotX = info.pivotX;
            float pivotY = info.pivotY;
            // Moving the pivot of a scaled or rotated view shifts it on screen, so the origin is
            // mapped before and after and the shift is removed from the translation. At scale 2,
            // pivotX going from 0 to 50 moves the mapped origin by -50, so translationX grows by
            // 50.
            if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                float[] prevPoint = new float[] {0.0f, 0.0f};
                view.getMatrix().mapPoints(prevPoint);
                view.setPivotX(pivotX);
                view.setPivotY(pivotY);

                float[] currPoint = new float[] {0.0f, 0.0f};
                view.getMatrix().mapPoints(currPoint);

                float offsetX = currPoint[0] - prevPoint[0];
                float offsetY = currPoint[1] - prevPoint[1];
                view.setTranslationX(view.getTranslationX() - offsetX);
                view.setTranslationY(view.getTranslationY() - offsetY);
            }

            translateView(view, info.deltaX, info.deltaY);

            float scale = view.getScaleX() * info.deltaScale;
            scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);

            float rotation = view.getRotation() + info.deltaRotation;
            // 170 plus 20 gives 190, which is stored as -170.
            if (rotation > 180.0f) {
                rotation -= 360.0f;
            } else if (rotation < -180.0f) {
                rotation += 360.0f;
            }

            view.setRotation(rotation);

            // False leaves prevEvent at the gesture start. Because each move also transforms the
            // view, the fingers' positions in its frame drift back toward that start, and the
            // deltas shrink as the view catches up.
            return false;
        }
    }

    final class TransformInfo {
        public float deltaX;
        public float deltaY;
        public float deltaScale;
        public float deltaRotation;
        public float pivotX;
        public float pivotY;
        public float minimumScale;
        public float maximumScale;
    }

}
