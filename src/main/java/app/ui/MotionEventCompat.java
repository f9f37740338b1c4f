/*
 * Gives the same pointer queries on MotionEvent across Android versions: a static initializer
 * picks one MotionEventImpl by SDK level, and the pointer methods forward to it, while the action
 * masking is done inline. On SDK 5 and above calls go to MotionEventHelper; below that, BaseImpl
 * treats each event as a single pointer with index and id 0.
 */
package app.ui;

import android.os.Build;
import android.view.MotionEvent;

public class MotionEventCompat {
	/**
	 * Set once by the static block below; every pointer method reads it.
	 */
	static MotionEventImpl IMPL;

	public static int getActionMasked(MotionEvent event) {
		// The low byte of the action is the action code, e.g. 0x0105 & 0xff gives 5.
		return event.getAction() & 0xff;
	}

	public static int getActionIndex(MotionEvent event) {
		// Bits 8 to 15 hold the pointer index, e.g. 0x0105 & 0xff00 gives 0x0100, and shifting
		// right by 8 gives 1.
		return (event.getAction() & 0xff00) >> 8;
	}

	public static int findPointerIndex(MotionEvent event, int pointerId) {
		return IMPL.findPointerIndex(event, pointerId);
	}

	public static int getPointerId(MotionEvent event, int pointerIndex) {
		return IMPL.getPointerId(event, pointerIndex);
	}

	public static float getX(MotionEvent event, int pointerIndex) {
		return IMPL.getX(event, pointerIndex);
	}

	public static float getY(MotionEvent event, int pointerIndex) {
		return IMPL.getY(event, pointerIndex);
	}

	public static int getPointerCount(MotionEvent event) {
		return IMPL.getPointerCount(event);
	}

	static {

		if (Build.VERSION.SDK_INT >= 5) {
			IMPL = new EclairImpl();
		} else {
			IMPL = new BaseImpl();
		}
	}

	static class BaseImpl implements MotionEventCompat.MotionEventImpl {
		@Override
		public int findPointerIndex(MotionEvent event, int pointerId) {
			// Only id 0 exists on this path; any other id is reported as not found with -1.
			if (pointerId == 0) {
				return 0;
			} else {
				return -1;
			}
		}

		@Override
		public int getPointerId(MotionEvent event, int pointerIndex) {
			// Index 0 is the sole pointer; any other index throws rather than returning a value.
			if (pointerIndex != 0) {
				throw new IndexOutOfBoundsException(
						"Pre-Eclair does not support multiple pointers");
			} else {
				return 0;
			}
		}

		@Override
		public float getX(MotionEvent event, int pointerIndex) {
			if (pointerIndex != 0) {
				throw new IndexOutOfBoundsException(
						"Pre-Eclair does not support multiple pointers");
			} else {
				return event.getX();
			}
		}

		@Override
		public float getY(MotionEvent event, int pointerIndex) {
			if (pointerIndex != 0) {
				throw new IndexOutOfBoundsException(
						"Pre-Eclair does not support multiple pointers");
			} else {
				return event.getY();
			}
		}

		@Override
		public int getPointerCount(MotionEvent event) {
			return 1;
		}
	}

	/**
	 * Forwards every call unchanged to MotionEventHelper.
	 */
	static class EclairImpl implements MotionEventCompat.MotionEventImpl {
		@Override
		public int findPointerIndex(MotionEvent event, int pointerId) {
			return MotionEventHelper.findPointerIndex(event, pointerId);
		}

		@Override
		public int getPointerId(MotionEvent event, int pointerIndex) {
			return MotionEventHelper.getPointerId(event, pointerIndex);
		}

		@Override
		public float getX(MotionEvent event, int pointerIndex) {
			return MotionEventHelper.getX(event, pointerIndex);
		}

		@Override
		public float getY(MotionEvent event, int pointerIndex) {
			return MotionEventHelper.getY(event, pointerIndex);
		}

		@Override
		public int getPointerCount(MotionEvent event) {
			return MotionEventHelper.getPointerCount(event);
		}
	}

	interface MotionEventImpl {
		int findPointerIndex(MotionEvent event, int pointerId);

		int getPointerId(MotionEvent event, int pointerIndex);

		float getX(MotionEvent event, int pointerIndex);

		float getY(MotionEvent event, int pointerIndex);

		int getPointerCount(MotionEvent event);
	}
}
