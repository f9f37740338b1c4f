package app.ui;

final class GoOnlineTask2 implements Runnable {
	private RequestCallback owner;

	GoOnlineTask2(RequestCallback requestCallback) {
		owner = requestCallback;
	}

	@Override
	public final void run() {
		// The state is set to ONLINE before goToLobby runs, so that call already sees it.
		owner.owner.game.connectionState = GameContext.ConnectionState.ONLINE;
		owner.owner.goToLobby();
	}
}
