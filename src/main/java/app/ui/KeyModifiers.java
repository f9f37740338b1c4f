/*
 * Static pass-throughs to Android's KeyEvent meta-state helpers, for normalizing a meta state and
 * testing its modifier keys.
 */
package app.ui;

import android.view.KeyEvent;

class KeyModifiers {

    public static int normalizeMetaState(int metaState) {
        return KeyEvent.normalizeMetaState(metaState);
    }

    public static boolean hasModifiers(int metaState, int modifiers) {
        return KeyEvent.metaStateHasModifiers(metaState, modifiers);
    }

    public static boolean hasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }
}
