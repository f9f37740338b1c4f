/*
 * Wraps an edge-glow effect behind an Object handle. A static implementation is chosen once at
 * class load: on SDK 14 and above, EdgeEffectApi14 delegates to EdgeEffectHelper, which works on a
 * real android.widget.EdgeEffect. Below that, EdgeEffectBase holds a null handle and answers as an
 * effect that is always finished and never draws. Each instance creates its handle in the
 * constructor and passes it to every later call.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

public class EdgeEffectCompat {
	private static EdgeEffectImpl IMPL;
	private Object edgeEffect;

	static {
		// The choice is fixed for the life of the process, since IMPL is assigned only here.
		if (Build.VERSION.SDK_INT >= 14) {
			IMPL = new EdgeEffectApi14();
		} else
			IMPL = new EdgeEffectBase();
	}

	public EdgeEffectCompat(Context context) {
		this.edgeEffect = IMPL.create(context);
	}

	public boolean draw(Canvas canvas) {
		return IMPL.draw(edgeEffect, canvas);
	}

	public void finish() {
		IMPL.finish(edgeEffect);
	}

	public boolean isFinished() {
		return IMPL.isFinished(edgeEffect);
	}

	/**
	 * Returns whatever the implementation reports: EdgeEffectHelper always answers true, the
	 * fallback false.
	 */
	public boolean onPull(float deltaDistance) {
		return IMPL.onPull(edgeEffect, deltaDistance);
	}

	public boolean onRelease() {
		return IMPL.onRelease(edgeEffect);
	}

	public void setSize(int width, int height) {
		IMPL.setSize(edgeEffect, width, height);
	}

	interface EdgeEffectImpl {
		Object create(Context context);

		boolean draw(Object object, Canvas canvas);

		void finish(Object object);

		boolean isFinished(Object object);

		boolean onPull(Object object, float deltaDistance);

		boolean onRelease(Object object);

		void setSize(Object object, int width, int height);
	}

	static class EdgeEffectApi14 implements EdgeEffectImpl {
		@Override
		public Object create(Context context) {
			return EdgeEffectHelper.create(context);
		}

		@Override
		public boolean draw(Object object, Canvas canvas) {
			return EdgeEffectHelper.draw2(object, canvas);
		}

		@Override
		public void finish(Object object) {
			EdgeEffectHelper.finish2(object);
		}

		@Override
		public boolean isFinished(Object object) {
			return EdgeEffectHelper.isFinished2(object);
		}

		@Override
		public boolean onPull(Object object, float deltaDistance) {
			return EdgeEffectHelper.onPull2(object, deltaDistance);
		}
        
        @Override
        public boolean onRelease(Object object) {
            return EdgeEffectHelper.onRelease2(object);
        }

		@Override
		public void setSize(Object object, int width, int height) {
			EdgeEffectHelper.setSize2(object, width, height);
		}
	}

	/**
	 * Fallback for older platforms: every call is a no-op or a constant, so the null handle from
	 * create is never dereferenced.
	 */
	static class EdgeEffectBase implements EdgeEffectImpl {
		@Override
		public Object create(Context context) {
			return null;
		}

		@Override
		public boolean draw(Object object, Canvas canvas) {
			return false;
		}

		@Override
		public void finish(Object object) {
		}

		@Override
		public boolean isFinished(Object object) {
			return true;
		}

		@Override
		public boolean onPull(Object object, float deltaDistance) {
			return false;
		}

        @Override
        public boolean onRelease(Object object) {
            return false;
        }

		@Override
		public void setSize(Object object, int width, int height) {
		}
	}
}
