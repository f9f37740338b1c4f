/*
 * Holds a key string and a value string, set once in the constructor and final.
 */
package app.ui;

public final class StringPair2 {

	public StringPair2(String paramString1, String paramString2) {
		this.key = paramString1;
		this.value = paramString2;
	}

	private final String key;
	private final String value;
}
