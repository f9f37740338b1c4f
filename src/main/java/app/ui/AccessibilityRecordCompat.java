/*
 * Static wrappers over Android's AccessibilityRecord that pass records around as plain Object.
 * obtain returns a pooled record, and each setter casts its argument back to AccessibilityRecord
 * before setting the from index, item count, scrollable flag or to index.
 */
package app.ui;

import android.view.accessibility.AccessibilityRecord;

class AccessibilityRecordCompat {

	public static Object obtain() {
		return AccessibilityRecord.obtain();
	}

	/**
	 * The argument must be a record from obtain or another AccessibilityRecord, or the cast throws
	 * ClassCastException; the same holds for every setter below.
	 */
	public static void setFromIndex2(Object accessibilityRecord, int value) {
		((AccessibilityRecord) accessibilityRecord).setFromIndex(value);
	}

	public static void setItemCount2(Object accessibilityRecord, int value) {
		((AccessibilityRecord) accessibilityRecord).setItemCount(value);
	}

	public static void setScrollable2(Object accessibilityRecord, boolean value) {
		((AccessibilityRecord) accessibilityRecord).setScrollable(value);
	}

	public static void setToIndex2(Object accessibilityRecord, int value) {
		((AccessibilityRecord) accessibilityRecord).setToIndex(value);
	}
}
