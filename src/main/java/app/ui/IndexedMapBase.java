package app.ui;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Base of an index-addressed map, offering live views of its entries, keys and values. */
abstract class IndexedMapBase<K, V> {

	/**
	 * Cached view objects returned for entries, keys and values; each reads the map live, not a
	 * copy.
	 */
	EntrySetView entrySet;
	KeySetView keySet;
	ValuesView values;

	/** Returns the number of entries. */
	protected abstract int size2();

	/** Returns the index of the given <b>key</b>, or a negative value if the key is not present. */
	protected abstract int indexOfKey(Object key);

	/** Returns the <b>which</b> ('key' when 0, 'value' when 1) entry at the given <b>index</b>. */
	protected abstract Object getAt(int index, int which);

	/** Sets the value at the given <b>index</b> to the given <b>value</b>. */
	protected abstract V setValueAt(int index, V value);

	/** Removes the item at the given index. */
	protected abstract void removeAt(int index);

	/** Associates the provided <b>key</b> with the <b>value</b> in the map. */
	protected abstract void put(K key, V value);

	/** Returns the index of the given <b>value</b>, or a negative value if the value is not present. */
	protected abstract int indexOfValue(Object value);

	/** Returns the backing map. */
	protected abstract ArrayMapCache getMap();

	/** Removes all entries. */
	protected abstract void clear2();

	/** Returns an object array (of whatever would be returned by calls to #getAt(int, <b>which</b>)). */
	public final Object[] toObjectArray(int which) {
		// The array is a snapshot: later changes to the map do not show in it.
		int                                                      size = size2();
		Object[]                                                 arr  = new Object[size];
		for (int i = 0; i < size; i++)
			arr[i] = getAt(i, which);
		return arr;
	}

	/** Copies the keys or values into the given array, allocating a larger one when it is too small. */
	@SuppressWarnings("unchecked") public final <T> T[] toTypedArray(T[] arr, int which) {
		int                                                      size = size2();
		// When the caller's array is too small, a new one of the same component type and exactly
		// size long is filled instead, leaving the caller's array untouched.
		if (arr.length < size)
			arr = (T[]) Array
			.newInstance(arr.getClass().getComponentType(), size);
		for (int i = 0; i < size; i++)
			arr[i] = (T) getAt(i, which);
		// As in Collection.toArray(T[]), the slot just past the last element is nulled to mark the
		// end. For example, size 3 in an array of 5 sets arr[3] to null and leaves arr[4].
		if (arr.length > size) arr[size] = null;
		return arr;
	}

	/** A Set#equals() method which performs no mutation. */
	public static <T> boolean setsEqual(Set<T> set1, Object known) {
		if (set1 == known) return true;
		if (!(known instanceof Set)) return false;
		Set<T>                                                   set2;
		// Equal size plus containment of every element of the other set means equality, and
		// neither set is changed. A set whose containsAll throws on null or foreign types counts
		// as not equal, as in AbstractSet.equals.
		try {
			set2 = (Set<T>) known;
			return (set1.size() == set2.size())
			&& (set1.containsAll(set2));
		} catch (NullPointerException unused) {
			return false;
		} catch (ClassCastException unused) {
			return false;
		}
	}



	/** Live iterator over the keys or values of the owning map. */
	final class IndexIterator<T> implements Iterator<T> {

		
		private boolean canRemove;
		/**
		 * i is the next index to return. hi is the end bound, fixed at construction and lowered on
		 * each remove.
		 */
		private int hi, i, kind;
		private IndexedMapBase<K, V> owner;

		/** Initializes the object with the given reference of a IndexedMap class. */
		IndexIterator(IndexedMapBase<K, V> owner, int kind) {
			this.owner = owner;
			this.canRemove = false;
			this.kind = kind;
			// Size is read once, so entries added during iteration are not visited.
			hi = owner.size2();
		}

		/** Returns whether another entry is found under the end of the list. */
		public final boolean hasNext() {
			return i < hi;
		}

		/** Returns the next key or value. */
		@SuppressWarnings("unchecked") public final T next() {
			T                                                      ret = (T) owner.getAt(i, kind);
			i++;
			// Allows exactly one remove per next.
			this.canRemove = true;
			return ret;
		}

		/** Removes the current entry if valid (no consecutive calls without advancements). */
		public final void remove() {
			if (!this.canRemove) throw new IllegalStateException();
			// Stepping back before removing targets the entry just returned and keeps the next
			// call on the entry that shifts into its slot. For example, after next returned index
			// 2, i is 3; remove takes index 2, and the former index 3 comes next.
			i--;
			hi--;
			this.canRemove = false;
			owner.removeAt(i);
		}
	}



	/** Entry iterator, which allows entries to be viewed, removed, and set. */
	final class EntryIterator implements java.util.Iterator, java.util.Map.Entry<K, V> {

		private int last; // the last index to visit
		private boolean valid; // whether 'this' entry is valid
		private int i; // the current index
		private IndexedMapBase<K, V> owner; // the owning IndexedMap

		/** Initializes an entry iterator, as a lightweight wrapper around the given map. */
		EntryIterator(IndexedMapBase<K, V> map) {
			owner = map;
			valid = false;
			// last is the highest index, which is -1 for an empty map. i starts at -1 so the first
			// next lands on 0.
			last = map.size2() - 1;
			i = -1;
		}

		/** Returns whether another entry is found above the current index. */
		public final boolean hasNext() {
			return i < last;
		}

		/** Removes the current entry. */
		public final void remove() {
			if (!valid) throw new IllegalStateException();
			// The index steps back after removing, so the following next lands on the entry that
			// shifted into this slot.
			owner.removeAt(i);
			i--;
			last--;
			// Until next is called again, getKey, getValue, setValue, equals, hashCode and
			// toString throw.
			valid = false;
		}

		/** Returns the current entry, which is the key/value pair at the current index. */
		@SuppressWarnings("unchecked") public final Object next() {
			i++;
			valid = true;
			// The iterator returns itself as the entry. Its key and value follow the current
			// index, so an entry kept past the next call to next or remove reads another position.
			return this;
		}

		/** Returns the current key. */
		@SuppressWarnings("unchecked") public final K getKey() {
			if (!valid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			return (K) owner.getAt(i, 0);
		}

		/** Returns the current value. */
		@SuppressWarnings("unchecked") public final V getValue() {
			if (!valid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			return (V) owner.getAt(i, 1);
		}

		/** Overrides the value in the current cell with the given <b>value</b>. */
		@SuppressWarnings("unchecked") public final V setValue(V value) {
			if (!valid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			return (V) owner.setValueAt(i, value);
		}

		/** Returns true if the given <b>object</b> is a Map.Entry instance and is
		 *  consistent with the current entry. */
		public final boolean equals(Object other) {
			if (!valid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			if (!(other instanceof java.util.Map.Entry<?, ?>)) return false;
			java.util.Map.Entry<?, ?>                          e2 = (java.util.Map.Entry<?, ?>) other;
			return
			ArrayUtils.objectsEqual(e2.getKey(), owner.getAt(i, 0))
			&& ArrayUtils.objectsEqual(e2.getValue(), owner.getAt(i, 1));
		}

		/** Returns a hashcode for this map-entry (to fulfill the entry contract). This hashcode
		 *  is generated from the current key and value. */
		public final int hashCode() {
			if (!valid) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			Object                                             k = owner.getAt(i, 0),
			v = owner.getAt(i, 1);
			// Same formula as Map.Entry.hashCode: key hash XOR value hash, with null counting as
			// 0.
			return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
		}

		/** Returns the current entry as key=value. */
		public final String toString() {
			return getKey() + "=" + getValue();
		}
	}

	/** View of a IndexedMap's values. */
	final class ValuesView implements java.util.Collection<V> {
		
		private IndexedMapBase<K, V> owner; // the owner
		ValuesView(IndexedMapBase<K, V> map) {
			owner = map;
		}
		/**
		 * A value cannot be added without a key.
		 */
		public final boolean add(V obj) {
			throw new UnsupportedOperationException();
		}
		public final boolean addAll(Collection<? extends V> c) {
			throw new UnsupportedOperationException();
		}
		public final void clear() {
			// Clearing the values clears the whole map, keys included.
			owner.clear2();
		}
		
		public final boolean contains(Object value) {
			return owner.indexOfValue(value) >= 0;
		}
		public final boolean containsAll(Collection<?> c) {
			for (Object obj : c) if (!contains(obj)) return false;
			return true;
		}
		public final boolean isEmpty() {
			return owner.size2() == 0;
		}
		public final Iterator<V> iterator() {
			return new IndexIterator<V>(owner, 1);
		}
		/**
		 * Removes only the first entry whose value matches, as found by indexOfValue.
		 */
		public final boolean remove(Object value) {
			int                                                      i;
			if ((i = owner.indexOfValue(value)) >= 0) {
				owner.removeAt(i);
				return true;
			}
			return false;
		}
		public final boolean removeAll(Collection<?> c) {
			int                                                      i , hi;
			boolean                                                  r = false;
			// After a removal the same index is checked again, because the next entry shifted into
			// it; hi shrinks along with the map.
			for (i = 0, hi = owner.size2(); i < hi; i++) if (c.contains(owner.getAt(i, 1))) {
				owner.removeAt(i);
				i--;
				hi--;
				r = true;
			}
			return r;
		}
		public final boolean retainAll(Collection<?> c) {
			int                                                      i , hi;
			boolean                                                  r = false;
			for (i = 0, hi = owner.size2(); i < hi; i++) if (!c.contains(owner.getAt(i, 1))) {
				owner.removeAt(i);
				i--;
				hi--;
				r = true;
			}
			return r;
		}
		public final int size() {
			return owner.size2();
		}
		public final Object[] toArray() {
			return owner.toObjectArray(1);
		}
		public final <T> T[] toArray(T[] arr) {
			return owner.toTypedArray(arr, 1);
		}
	}

	/** View of a IndexedMap's keys. */
	final class KeySetView implements java.util.Set<K> {
		
		private IndexedMapBase<K, V> owner; // the owner
		KeySetView(IndexedMapBase<K, V> map) {
			owner = map;
		}
		public final boolean add(K obj) {
			throw new UnsupportedOperationException();
		}
		public final boolean addAll(Collection<? extends K> c) {
			throw new UnsupportedOperationException();
		}
		public final void clear() {
			owner.clear2();
		}
		
		public final boolean contains(Object key) {
			return owner.indexOfKey(key) >= 0;
		}
		public final boolean containsAll(Collection<?> c) {
			// Key lookups here go through the backing map rather than indexOfKey.
			Map                                                      map = owner.getMap();
			for (Object obj : c) if (!map.containsKey(obj)) return false;
			return true;
		}
		public final boolean isEmpty() {
			return owner.size2() == 0;
		}
		public final Iterator<K> iterator() {
			return new IndexIterator<K>(owner, 0);
		}
		public final boolean remove(Object key) {
			int                                                      i;
			if ((i = owner.indexOfKey(key)) >= 0) {
				owner.removeAt(i);
				return true;
			}
			return false;
		}
		public final boolean removeAll(Collection<?> c) {
			Map                                                      map;
			// Returns whether the map shrank. Keys of c that are absent leave the size unchanged.
			int                                                      hi = (map = owner.getMap()).size();
			for (Object obj : c) map.remove(obj);
			return hi != map.size();
		}
		public final boolean retainAll(Collection<?> c) {
			Map                                                      map;
			int                                                      hi = (map = owner.getMap()).size();
			// Removal goes through the backing key set's own iterator while it is being walked.
			for (Iterator i = map.keySet().iterator(); i.hasNext();) if (!c.contains(i.next())) i.remove();
			return hi != map.size();
		}
		public final int size() {
			return owner.size2();
		}
		public final Object[] toArray() {
			return owner.toObjectArray(0);
		}
		public final <T> T[] toArray(T[] arr) {
			return owner.toTypedArray(arr, 0);
		}

		/** A Set#equals() method which performs no mutation. */
		public final boolean equals(Object other) {
			return IndexedMapBase.this.setsEqual(this, other);
		}
		
		/** Returns the hash code for this set. */
		public final int hashCode() {
			// Sum of key hashes with null as 0, as Set.hashCode requires; int overflow wraps
			// around.
			int                                                      i = owner.size2() - 1,
			h = 0;
			while (i >= 0) {
				Object                                                   k = owner.getAt(i, 0);
				h += k == null ? 0 : k.hashCode();
				i--;
			}
			return h;
		}
	}

	/** View of a IndexedMap's Map.Entry's. */
	final class EntrySetView implements java.util.Set {
		
		private IndexedMapBase<K, V> owner; // the owner
		EntrySetView(IndexedMapBase<K, V> map) {
			owner = map;
		}
		public final boolean add(Object obj) {
			throw new UnsupportedOperationException();
		}
		/**
		 * Every entry of c is put into the map. The result is true only when the size grew, so
		 * entries that only replace the value of an existing key report false.
		 */
		public final boolean addAll(Collection c) {
			int                                                      hi = owner.size2();
			for (Map.Entry                                           e : (Collection<Map.Entry>) c) owner.put((K) e.getKey(), (V) e.getValue());
			return hi != owner.size2();
		}
		public final void clear() {
			owner.clear2();
		}
		
		public final boolean contains(Object e) {
			if (!(e instanceof java.util.Map.Entry)) return false;
			Map.Entry                                          e2;
			int                                                i;
			// An entry is contained only when its key is present and the stored value equals its
			// value.
			if ((i = owner.indexOfKey((e2 = (Map.Entry) e).getKey())) < 0) return false;
			return ArrayUtils.objectsEqual(
					owner.getAt(i, 1), e2.getValue());
		}
		public final boolean containsAll(Collection c) {
			for (Object obj : c) if (!contains(obj)) return false;
			return true;
		}
		public final boolean isEmpty() {
			return owner.size2() == 0;
		}
		public final Iterator<Map.Entry<K, V>> iterator() {
			return new EntryIterator(owner);
		}
		public final boolean remove(Object e) {
			throw new UnsupportedOperationException();
		}
		public final boolean removeAll(Collection c) {
			throw new UnsupportedOperationException();
		}
		public final boolean retainAll(Collection c) {
			throw new UnsupportedOperationException();
		}
		public final int size() {
			return owner.size2();
		}
		public final Object[] toArray() {
			throw new UnsupportedOperationException();
		}
		public final Object[] toArray(Object[] arr) {
			throw new UnsupportedOperationException();
		}

		/** A Set#equals() method which performs no mutation. */
		public final boolean equals(Object other) {
			return IndexedMapBase.this.setsEqual(this, other);
		}
		
		/** Returns the hash code for this set. */
		public final int hashCode() {
			// Sum over entries of key hash XOR value hash, matching Set.hashCode over Map.Entry
			// hashes.
			int                                                      i = owner.size2() - 1,
			h = 0;
			while (i >= 0) {
				Object k = owner.getAt(i, 0),
				v = owner.getAt(i, 1);
				h += (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
				i--;
			}
			return h;
		}
	}
}
