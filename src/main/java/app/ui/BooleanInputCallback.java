package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class BooleanInputCallback implements TweenCallback {
	private TrumpSeat match;
	BooleanInputCallback(TrumpSeat match) {
		this.match = match;
	}
	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		// A bot under autoPlay always answers false and sends that as an event.
		if (match.profile.isBot && match.context.connected) {
			match.needsLayout = false;
			match.table.setSeatLeftOpen(match, false);
			match.context.send(match.profile.add, "false");
			return;
		}
		// remove consumes the pending answer once, and parseBoolean treats anything but "true" as
		// false. With no answer, decideDouble runs.
		final String result = match.context.serverParams.remove(match.nickname);
		if (result != null) {
			match.needsLayout = false;
			match.table.setSeatLeftOpen(match, Boolean.parseBoolean(result));
		} else {
			match.decideDouble();
		}
	}
}
