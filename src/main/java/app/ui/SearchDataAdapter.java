package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.ui.u1d65;

/**
 * Adapts the provider to the RemoteListener interface, turning each u1d65 item into its ˊ() value.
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
    return this.provider.handleEvent(virtualViewId, action, arguments);
  }

  @Override
  public List<Object> getValues(String text, int virtualViewId)
  {
    // Results keep the provider's order. An empty result gives an empty list, never null.
    List items = this.provider.findItems(text, virtualViewId);
    ArrayList values = new ArrayList();
    for (int i = 0; i < items.size(); i++)
    {
      u1d65 item = (u1d65)items.get(i);
      values.add(item.ˊ());
    }
    return values;
  }

  @Override
  public Object getValue(int virtualViewId)
  {
    u1d65 item = this.provider.getItem(virtualViewId);
    // An id with no item maps to null rather than throwing.
    if (item == null)
      return null;
    return item.ˊ();
  }
}
