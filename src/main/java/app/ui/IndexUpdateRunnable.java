/*
 * Scrolls the lobby's games table to the page at the last index of tags; for example, three tags
 * scroll to page 2.
 */
package app.ui;

final class IndexUpdateRunnable implements Runnable {
    private final String[] tags;
    private LobbyScreen screen;

    IndexUpdateRunnable(LobbyScreen screen, String[] tags) {
        this.screen = screen;
        this.tags = tags;
    }

	@Override
    public void run() {
        screen.gamesTable.scrollToPage(tags.length - 1);
    }
}
