/*
 * Immutable pair of strings, fixed at construction, typed as a ListenerCallback.
 */
package app.ui;

public final class Company implements ListenerCallback {
	private final String first;
	private final String second;

	public Company(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
