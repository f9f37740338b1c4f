/*
 * Timeout handler for DoublePopup. When the tween completes it calls setFolded(false), the same
 * outcome as No, and hides the popup without a click sound.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TimerEndCallback implements TweenCallback {
	
	private DoublePopup dialog;
	private final GameTableScreen table;

	TimerEndCallback(DoublePopup dialog, GameTableScreen table) {
		this.dialog = dialog;
		this.table = table;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		table.setFolded(false);
		dialog.hide();
	}
}
