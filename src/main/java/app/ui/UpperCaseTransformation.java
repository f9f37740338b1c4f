/*
 * Android text transformation that shows text on a single line in upper case.
 */
package app.ui;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformation extends SingleLineTransformationMethod {
    private Locale locale;

    public UpperCaseTransformation(Context context) {
        // The locale is read once here, so later configuration changes do not affect it.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence transformation = super.getTransformation(charSequence, view);
        // Locale-aware upper casing matters for letters such as the Turkish i; the result is a
        // plain String, and null passes through as null.
        return transformation != null ? transformation.toString().toUpperCase(this.locale) : null;
    }
}
