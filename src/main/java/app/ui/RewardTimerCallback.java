/*
 * Tween callback fired when the reward wheel stops. It uses up one stored spin, grants the prize
 * for the landed segment, and updates the spin button and label to show what the player can do
 * next.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class RewardTimerCallback implements TweenCallback {
	
	private DialogScreen screen;

	RewardTimerCallback(DialogScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {		
		// The stored count never goes below zero, and the change is flushed so it persists.
		if (screen.context.assetHolder.assets.getInteger(Labels.spinKey, 0) > 0) {
			screen.context.assetHolder.assets.putInteger(Labels.spinKey,
					screen.context.assetHolder.assets.getInteger(Labels.spinKey, 0) - 1);
			screen.context.assetHolder.assets.flush();
		}

		System.out.println(screen.spins);

		// spins selects the segment. Values 0 to 19 each map to chips or cash; e.g., 16 gives
		// 1,000,000 chips and 18 gives 10 cash. Any other value grants nothing.
		switch (screen.spins) {
		default:
			break;
		case 0:
			screen.awardChips(15000);
			break;
		case 1:
			screen.awardChips(500);
			break;
		case 2:
			screen.awardChips(40000);
			break;
		case 3:
			screen.awardCash(1);
			break;
		case 4:
			screen.awardChips(20000);
			break;
		case 5:
			screen.awardChips(5000);
			break;
		case 6:
			screen.awardCash(5);
			break;
		case 7:
			screen.awardChips(75000);
			break;
		case 8:
			screen.awardChips(100);
			break;
		case 9:
			screen.awardChips(25000);
			break;
		case 10:
			screen.awardChips(1000);
			break;
		case 11:
			screen.awardChips(50000);
			break;
		case 12:
			screen.awardChips(10000);
			break;
		case 13:
			screen.awardCash(2);
			break;
		case 14:
			screen.awardChips(2500);
			break;
		case 15:
			screen.awardCash(3);
			break;
		case 16:
			screen.awardChips(1000000);
			break;
		case 17:
			screen.awardChips(7500);
			break;
		case 18:
			screen.awardCash(10);
			break;
		case 19:
			screen.awardChips(30000);
		}

		// With no spins left, the button becomes the video offer if a video can be watched, and
		// the cash offer otherwise. For example, a count going from 1 to 0 switches the button,
		// while 3 to 2 shows winMessage followed by " : 2".
		if (screen.context.assetHolder.assets.getInteger(Labels.spinKey, 0) == 0) {
			if (screen.context.canWatchVideo()) {
				screen.spinButton.setDrawable(screen.watchDrawable);
				screen.infoLabel.setText(screen.watchText);
			} else {
				screen.spinButton.setDrawable(screen.cashDrawable);
				screen.infoLabel.setText(screen.spendText);
			}
		} else {
			screen.infoLabel.setText(screen.winMessage
							+ " : "
							+ screen.context.assetHolder.assets.getInteger(Labels.spinKey, 0));
		}
	}
}
