package app.ui;

/**
 * Messages for the reasons a Facebook action cannot run.
 */
public enum MessageType {
    LOGIN("You are not logged in");

    private final String text;

    MessageType(String text) {
        this.text = text;
    }

    public String message() {
        return text;
    }
}
