/*
 * Lists event kinds whose string form is the lowercase constant name, and maps strings back to
 * constants ignoring case.
 */
package app.ui;

import android.annotation.SuppressLint;

public enum AnalyticsEvent {
	Analytics,VideoPlan,VideoViewed,Unsent;

	@Override @SuppressLint("DefaultLocale")
	public String toString() {
		return name().toString().toLowerCase(); 
	}

	@SuppressLint("DefaultLocale")
	public static AnalyticsEvent getValueOf(String string) {
		// Input is lowercased first, so "VIDEOPLAN" gives VideoPlan; anything unmatched returns
		// null.
		if (VideoPlan.toString().equals(string.toLowerCase())) return VideoPlan;
		if (VideoViewed.toString().equals(string.toLowerCase())) return VideoViewed;
		if (Unsent.toString().equals(string.toLowerCase())) return Unsent;
		return null;
	}
}
