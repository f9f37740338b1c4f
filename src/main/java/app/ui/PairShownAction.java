package app.ui;

/**
 * Closing the pair popup of an opponent finishes the trick collection that announced it.
 */
final class PairShownAction implements ClickAction {
	private TweenSoundCallback owner;
	private final VoidCallback callback;

	PairShownAction(TweenSoundCallback owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void perform() {
		callback.onDone();
	}
}
