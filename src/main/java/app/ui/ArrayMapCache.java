package app.ui;

import java.util.Map;

/**
 * The Map side of an ArrayMap: IndexedMapBase.getMap gives one, and its class is the lock of
 * ArrayMap's shared array caches.
 */
abstract class ArrayMapCache<K, V> extends ArrayMap<K, V> implements Map<K, V> {
}
