package com.meldazo.lovernameonvalentineband.extra;

import android.view.MotionEvent;
import android.view.View;

import unnamed.Vector2D;

/**
 * State of a two-finger gesture. MultiTouchListener drives it event by event and reads and writes
 * its fields directly; setContext measures the two active pointers in the previous and the current
 * event.
 */
public final class ScaleGestureDetector {

	/**
	 * Callbacks for a gesture. Begin accepts the gesture, onScale reports a step and returns whether
	 * the previous event should move on to the current one.
	 */
	public static class SimpleOnScaleGestureListener {

		public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
			return true;
		}

		public boolean onScale(View view, ScaleGestureDetector detector) {
			// The default false keeps prevEvent, so later spans are measured from the same earlier
			// event.
			return false;
		}

		public void onScaleEnd(View view, ScaleGestureDetector detector) {
		}
	}

	public final SimpleOnScaleGestureListener listener;
	public boolean gestureInProgress;
	public boolean invalidGesture;
	public MotionEvent prevEvent;
	public int activeId0;
	public int activeId1;
	public boolean active0MostRecent;
	public long timeDelta;
	public float focusX;
	public float focusY;
	public float prevSpanX;
	public float prevSpanY;
	public float currSpanX;
	public float currSpanY;
	/** -1 means not yet computed; the listener computes and caches them. */
	public float currSpan;
	public float prevSpan;
	public float scaleFactor;
	public final Vector2D currSpanVector = new Vector2D();
	public float currPressure;
	public float prevPressure;

	public ScaleGestureDetector(SimpleOnScaleGestureListener listener) {
		this.listener = listener;
	}

	/**
	 * Reads both active pointers in prevEvent and in curr. A pointer missing from either event marks
	 * the gesture invalid and ends it.
	 */
	public void setContext(View view, MotionEvent curr) {
		// Cleared on every event so values derived for the previous pair of events are never
		// reused.
		currSpan = -1f;
		prevSpan = -1f;
		scaleFactor = -1f;

		// prevEvent must be set first; reset leaves it null, and findPointerIndex on null throws
		// NullPointerException.
		MotionEvent prev = prevEvent;
		int prevIndex0 = prev.findPointerIndex(activeId0);
		int prevIndex1 = prev.findPointerIndex(activeId1);
		int currIndex0 = curr.findPointerIndex(activeId0);
		int currIndex1 = curr.findPointerIndex(activeId1);

		// findPointerIndex gives -1 for an id that is not in the event, such as a lifted finger.
		if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
			invalidGesture = true;
			if (gestureInProgress) {
				listener.onScaleEnd(view, this);
				gestureInProgress = false;
			}
			return;
		}

		float currX0 = curr.getX(currIndex0);
		float currY0 = curr.getY(currIndex0);
		prevSpanX = prev.getX(prevIndex1) - prev.getX(prevIndex0);
		prevSpanY = prev.getY(prevIndex1) - prev.getY(prevIndex0);
		currSpanX = curr.getX(currIndex1) - currX0;
		currSpanY = curr.getY(currIndex1) - currY0;
		currSpanVector.set(currSpanX, currSpanY);

		// Focus is the midpoint of the two pointers: x at 100 and 300 gives currSpanX 200 and
		// focusX 200.
		focusX = currX0 + currSpanX * 0.5f;
		focusY = currY0 + currSpanY * 0.5f;
		timeDelta = curr.getEventTime() - prev.getEventTime();
		currPressure = curr.getPressure(currIndex0) + curr.getPressure(currIndex1);
		prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1);
	}

	public void reset() {
		if (prevEvent != null) {
			// A recycled event must not be read again, so the field is nulled straight after.
			prevEvent.recycle();
			prevEvent = null;
		}
		gestureInProgress = false;
		invalidGesture = false;
		// -1 matches no pointer id, so lookups fail until new ids are assigned.
		activeId0 = -1;
		activeId1 = -1;
	}

	/**
	 * The index of a pointer that is neither the other active one nor the removed one, or -1.
	 */
	public static int findNewActiveIndex(MotionEvent event, int otherActiveId, int removedPointerIndex) {
		// If otherActiveId is absent this is -1, which no loop index equals, so only the removed
		// index is skipped.
		int otherActiveIndex = event.findPointerIndex(otherActiveId);
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != removedPointerIndex && i != otherActiveIndex) {
				return i;
			}
		}
		return -1;
	}
}
