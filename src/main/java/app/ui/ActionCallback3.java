/*
 * Callback with no arguments and no result, run by whoever holds it.
 */
package app.ui;

public interface ActionCallback3
{
	void invoke();
}
