/*
 * Answers modifier-key questions about a KeyEvent's meta state through an implementation chosen
 * once by API level when the class loads. Below Honeycomb, the base implementation normalizes the
 * meta state itself and compares it with the requested modifiers. From Honeycomb on, modifier
 * checks go to KeyModifiers and meta-state clearing goes to KeyEventTracker. The static methods
 * only forward to the chosen implementation.
 */
package app.ui;

import android.os.Build;
import android.view.KeyEvent;

public class KeyEventCompat
{

	interface KeyEventImpl
	{
		public boolean metaStateHasModifiers(int paramInt1, int paramInt2);

		public boolean metaStateHasNoModifiers(int paramInt);

		public void clearMetaKeyState(KeyEvent paramKeyEvent);
	}

	static class BaseKeyEventImpl implements KeyEventImpl
	{
		// Clears the left/right bits or the combined bit of one modifier, rejecting a request that names both forms
		private static int updateMetaState(int metaState, int which, int state, int left, int right)
		{
			boolean isPressed = false;
			boolean isComposed = false;
	
			if ((which & state) != 0) {
				isPressed = true;
			}
			
			int isModified = left | right;
			if ((which & isModified) != 0) {
				isComposed = true;
			}
	
			if (isPressed) {
				if (isComposed) {
					throw new IllegalArgumentException("bad arguments");
				}
				// x ^ 0xFFFFFFFF is ~x. When the combined bit was requested, the side bits are
				// cleared, so a generic request matches either side.
				return (metaState & (isModified ^ 0xFFFFFFFF));
			}
			if (isComposed) {
				// When only a side bit was requested, the combined bit is cleared, so that exact
				// side must be present to match.
				return (metaState & (state ^ 0xFFFFFFFF));
			}
			return metaState;
		}

		// Sets the combined shift and alt bits and keeps only the shift, alt and sym bits
		public int normalizeMetaState(int meta)
		{
			if ((meta & (KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON)) != 0) {
				meta |= KeyEvent.META_ALT_ON;
			}
			if ((meta & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
				meta |= KeyEvent.META_SHIFT_ON;
			}
			return (meta & 0xf7);
		}

		@Override
		public boolean metaStateHasModifiers(int metaState, int modifiers)
		{
			metaState = normalizeMetaState(metaState) & 0xf7;
			metaState = updateMetaState(
					metaState,
					modifiers,
					KeyEvent.META_SHIFT_ON,
					KeyEvent.META_SHIFT_LEFT_ON,
					KeyEvent.META_SHIFT_RIGHT_ON);
			metaState = updateMetaState(metaState, modifiers, KeyEvent.META_ALT_ON, KeyEvent.META_ALT_LEFT_ON, KeyEvent.META_ALT_RIGHT_ON);
			
			// Left shift alone normalizes to left shift plus shift. Asking for META_SHIFT_ON
			// clears the side bit and leaves exactly META_SHIFT_ON, which matches. Shift plus alt
			// held while asking for shift alone leaves the alt bits in place and gives false.
			return (metaState == modifiers);
		}

		@Override
		public boolean metaStateHasNoModifiers(int metaState)
		{
			return ((normalizeMetaState(metaState) & 0xf7) == 0);
		}

		@Override
		public void clearMetaKeyState(KeyEvent event) {}
	}

	static class IcsKeyEventImpl extends BaseKeyEventImpl
	{
		@Override
		public void clearMetaKeyState(KeyEvent event)
		{
			KeyEventTracker.trackKeyEvent(event);
		}
	}

	static class HoneycombKeyEventImpl extends KeyEventCompat.IcsKeyEventImpl
	{
		@Override
		public int normalizeMetaState(int meta)
		{
			return KeyModifiers.normalizeMetaState(meta);
		}

		@Override
		public boolean metaStateHasModifiers(int metaState, int modifiers)
		{
			return KeyModifiers.hasModifiers(metaState, modifiers);
		}

		@Override
		public boolean metaStateHasNoModifiers(int metaState)
		{
			return KeyModifiers.hasNoModifiers(metaState);
		}
	}

	static KeyEventImpl impl;

	/**
	 * Chosen once at class load: API 11 and above get the Honeycomb implementation, and every
	 * earlier level gets the base one.
	 */
	static
	{
		int version = Build.VERSION.SDK_INT;
		if (version >= Build.VERSION_CODES.HONEYCOMB) {
			impl = new KeyEventCompat.HoneycombKeyEventImpl();
		} else {
			impl = new KeyEventCompat.BaseKeyEventImpl();
		}
	}
	
	public static boolean hasModifiers(KeyEvent event, int meta)
	{
		return impl.metaStateHasModifiers(event.getMetaState(), meta);
	}

	public static boolean hasNoModifiers(KeyEvent event)
	{
		return impl.metaStateHasNoModifiers(event.getMetaState());
	}
	
	public static void clearMetaKeyState(KeyEvent event)
	{
		impl.clearMetaKeyState(event);
	}
}
