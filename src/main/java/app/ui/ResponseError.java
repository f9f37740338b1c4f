/*
 * Billing error holding a response code and a message that includes the code's description.
 */
package app.ui;

public final class ResponseError {
	public int code;
	String message;

	public ResponseError(int code, String message) {
		super();
		this.code = code;

		// A blank message becomes just the description; otherwise, e.g., "Timeout" becomes
		// "Timeout (response: <description>)".
		if (message == null || message.trim().length() == 0) {
			this.message = InAppBillingHelper.describeResponse(code);
		} else {
			this.message = message + " (response: "
					+ InAppBillingHelper.describeResponse(code) + ")";
		}
	}

	@Override
	public final String toString() {
		return "" + message;
	}

}
