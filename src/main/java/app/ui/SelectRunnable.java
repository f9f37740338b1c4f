/*
 * Scrolls the lobby's games table to page 1 whenever it is run.
 */
package app.ui;

final class SelectRunnable implements Runnable {

		private LobbyScreen menu;

		SelectRunnable(final LobbyScreen menu) {
			this.menu = menu;
		}

		@Override
		public final void run() {
			menu.gamesTable.scrollToPage(1);
		}

	}
