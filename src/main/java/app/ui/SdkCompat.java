/*
 * Picks one factory per class load from the Android API level: ModernFactory from KitKat on,
 * JellyBeanFactory on Jelly Bean, and LegacyFactory below, which returns null. The no-argument
 * constructor asks that factory for a platform handle built around this object. The query methods
 * here return null or false.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class SdkCompat
{
	private final Object handle;

	private static Factory factory;

	static
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			factory = new ModernFactory();
		}
		else
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				factory = new JellyBeanFactory();
			}
			else
			{
				factory = new LegacyFactory();
			}
		}
	}

	public SdkCompat()
	{
		this.handle = factory.create(this);
	}

	/**
	 * Wraps an existing handle directly, without calling the factory.
	 */
	public SdkCompat(Object handle)
	{
		this.handle = handle;
	}

	public Object getHandle()
	{
		return handle;
	}

	public AccessibilityNodeInfoCompat getItem(int virtualViewId)
	{
		return null;
	}

	public boolean handleEvent(int action, int virtualViewId, Bundle arguments)
	{
		return false;
	}

	public List<AccessibilityNodeInfoCompat> findItems(String search, int virtualViewId)
	{
		return null;
	}

	public AccessibilityNodeInfoCompat getAltItem(int virtualViewId)
	{
		return null;
	}

	interface Factory
	{
		Object create(SdkCompat compat);
	}

	static class LegacyFactory implements Factory
	{
		@Override
		public Object create(SdkCompat compat)
		{
			return null;
		}
	}

	static class JellyBeanFactory extends LegacyFactory
	{
		@Override
		public Object create(SdkCompat compat)
		{
			return RemoteService.wrap(new SearchDataAdapter(this, compat));
		}
	}

	static class ModernFactory extends LegacyFactory
	{
		@Override
		public Object create(SdkCompat compat)
		{
			return NodeProviderBridge.wrap(new ProviderListener(this, compat));
		}
	}
}
