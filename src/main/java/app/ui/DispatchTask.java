/*
 * Runnable that reports a consume result by passing the first Purchase and the first ResponseError
 * from its two lists to the listener.
 */
package app.ui;

import java.util.ArrayList;

final class DispatchTask implements Runnable {
	
	private ConsumeRunnable owner;
	
	private final InAppBillingHelper.OnConsumeFinishedListener handler;
	private final ArrayList items;
	private final ArrayList keys;
	
	DispatchTask(ConsumeRunnable owner, InAppBillingHelper.OnConsumeFinishedListener handler, ArrayList items,
			ArrayList keys) {
		this.owner = owner;
		this.handler = handler;
		this.items = items;
		this.keys = keys;
	}

	@Override
	public final void run() {
		// Both lists must be non-empty and hold those types; otherwise get or the cast throws.
		handler.onConsumeFinished((Purchase) items.get(0), (ResponseError) keys.get(0));
	}
}
