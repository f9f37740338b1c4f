package app.ui;

final class RetryTask implements Runnable {
	
	private FriendListCallback2 screen;
	
	RetryTask(FriendListCallback2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// The menu is closed before the new dialog is shown on the game stage.
		screen.menu.onClose();
		new Dialog2(ClaimPopup.getGame(screen.menu), false).show(ClaimPopup.getGame(screen.menu).stage);
	}
}
