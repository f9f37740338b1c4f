package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class CharacterInputCallback implements TweenCallback {
	private TrumpSeat match;
	private final DealerTable round;
	CharacterInputCallback(TrumpSeat match, DealerTable round) {
		this.match = match;
		this.round = round;
	}
	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		// A bot under autoPlay plays the AI's suggested card and sends it as an event, skipping
		// pending input.
		if (match.profile.isBot && match.context.connected) {
			final char ch = match.ai.leadLetter;
			match.chooseCard(ch);
			match.timerActive = false;
			match.needsLayout = false;
			match.context.send(match.profile.add, "" + ch);
			return;
		}
		// remove consumes the pending input so it is used only once; its first character is the
		// card. With no input chooseTrump runs again instead.
		final String card = match.context.serverParams.remove(match.nickname);
		if (card != null) {
			final char ch = card.charAt(0);
			match.chooseCard(ch);
			match.needsLayout = false;
			match.timerActive = false;
		} else {
			match.chooseTrump(round);
		}
	}
}
