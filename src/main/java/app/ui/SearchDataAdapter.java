/*
 * Adapts SdkCompat to RemoteService.RemoteListener. Event handling and lookups go to the provider,
 * and each returned item is unwrapped to its getInfo() value.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the provider to the RemoteListener interface, turning each AccessibilityNodeInfoCompat item
 * into its getInfo() value.
 */
class SearchDataAdapter
  implements RemoteService.RemoteListener
{
  final SdkCompat.JellyBeanFactory source;
  final SdkCompat provider;

  SearchDataAdapter(SdkCompat.JellyBeanFactory source, SdkCompat provider)
  {
    this.source = source;
    this.provider = provider;
  }

  @Override
  public boolean onEvent(int virtualViewId, int action, Bundle arguments)
  {
    // The boolean result is the provider's, so whether an event is handled is decided there.
    return this.provider.handleEvent(virtualViewId, action, arguments);
  }

  @Override
  public List<Object> getValues(String text, int virtualViewId)
  {
    // Each element is cast to AccessibilityNodeInfoCompat, so a provider list holding anything
    // else throws ClassCastException here.
    List items = this.provider.findItems(text, virtualViewId);
    // A new list is built each call, same length and order as items; an empty provider result
    // gives an empty list.
    ArrayList values = new ArrayList();
    for (int i = 0; i < items.size(); i++)
    {
      AccessibilityNodeInfoCompat item = (AccessibilityNodeInfoCompat)items.get(i);
      values.add(item.getInfo());
    }
    return values;
  }

  @Override
  public Object getValue(int virtualViewId)
  {
    AccessibilityNodeInfoCompat item = this.provider.getItem(virtualViewId);
    // A missing item yields null instead of a wrapper, so callers must check for null.
    if (item == null)
      return null;
    return item.getInfo();
  }
}
