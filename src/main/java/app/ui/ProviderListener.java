/*
 * Sits between the platform provider that RemoteService.wrap builds and an SdkCompat provider:
 * each platform query arrives here and goes to SdkCompat, and any AccessibilityNodeInfoCompat it
 * returns is unwrapped with getInfo before going back.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the calls of a NodeProviderBridge provider to the SdkCompat provider, each
 * AccessibilityNodeInfoCompat turned into its getInfo() value.
 */
class ProviderListener implements RemoteService.RemoteListener {
    final SdkCompat.ModernFactory source;
    final SdkCompat provider;

    ProviderListener(SdkCompat.ModernFactory source, SdkCompat provider) {
        this.source = source;
        this.provider = provider;
    }

    @Override
    public boolean onEvent(int virtualViewId, int action, Bundle arguments) {
        return provider.handleEvent(virtualViewId, action, arguments);
    }

    @Override
    public List<Object> getValues(String text, int virtualViewId) {
        // The list is walked as returned, so findItems must not return null and every item in it
        // must be non-null; an empty list gives an empty result.
        List<AccessibilityNodeInfoCompat> items = provider.findItems(text, virtualViewId);
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < items.size(); i++) {
            values.add(items.get(i).getInfo());
        }
        return values;
    }

    @Override
    public Object getValue(int virtualViewId) {
        AccessibilityNodeInfoCompat item = provider.getItem(virtualViewId);
        return item == null ? null : item.getInfo();
    }

    /**
     * Not part of RemoteListener; a null item from getAltItem gives null, as in getValue.
     */
    public Object getFocus(int focus) {
        AccessibilityNodeInfoCompat item = provider.getAltItem(focus);
        return item == null ? null : item.getInfo();
    }
}
