package app.ui;

/**
 * Map from int keys to objects. The keys stay sorted in keys[0..count) for binary search. Removal
 * only marks a slot with the tombstone, and gc compacts the arrays later.
 */
public class SparseObjectArray<E> implements Cloneable {
	/**
	 * Sentinel for removed slots. It is distinct from every stored value, including null.
	 */
	private static final Object tombstone = new Object();

	private boolean garbage = false;
	private int[] keys;
	private Object[] values;
	private int count;

	public Object clone() {
		return copy();
	}

	/**
	 * Creates a new SparseObjectArray containing no values.
	 */
	public SparseObjectArray(int capacity) {
		if (capacity == 0) {
			keys = ArrayUtils.EMPTY_INTS;
			values = ArrayUtils.EMPTY_OBJECTS;
		} else {
			capacity = ArrayUtils.idealIntArraySize(capacity);
			keys = new int[capacity];
			values = new Object[capacity];
		}
		count = 0;		
	}

	/**
	 * Creates a new SparseObjectArray containing no values.
	 */
	public SparseObjectArray() {
		this(10);
	}	

	/**
	 * Creates a copy of the SOA and returns it.
	 */
	public SparseObjectArray<E> copy() {
		SparseObjectArray<E> clone = null;
		try {
			// Both arrays are cloned, so inserts and removals on the copy leave this instance
			// alone. The stored values themselves are shared.
			clone = (SparseObjectArray<E>) super.clone();
			clone.keys = keys.clone();
			clone.values = values.clone();
		} catch (CloneNotSupportedException cnse) {
			/* ignore */
		}
		return clone;
	}

	/**
	 * Gets the Object associated with the specified key. If the key does not
	 * exist in this collection, the method returns null.
	 */
	public E get(int key) {
		return get(key, null);
	}

	/**
	 * Gets the Object associated with the specified key. If the key does not
	 * exist in this collection, the method returns the specified default value.
	 */
	public E get(int key, E valueIfKeyNotFound) {
		final int i = ArrayUtils.binarySearch(keys, count, key);
		// A tombstoned slot counts as missing.
		if (i < 0 || values[i] == tombstone) {
			return valueIfKeyNotFound;
		} else {
			return (E) values[i];
		}
	}

	/**
	 * Removes the specified key and its associated value from this data
	 * structure if it exists. If none exists, this method performs no
	 * operation.
	 */
	public void remove(int key) {
		final int i = ArrayUtils.binarySearch(keys, count, key);
		if (i >= 0 && values[i] != tombstone) {
			// The key stays in place, so the sort order holds. garbage tells later calls to
			// compact.
			values[i] = tombstone;
			garbage = true;
		}
	}

	/**
	 * Alias for the remove(int) method. Removes the specified key and its
	 * associated value from this data structure if it exists. If none exists,
	 * this method performs no operation.
	 */
	public void delete(int key) {
		remove(key);
	}

	/**
	 * Garbage collects all of the unused values. This is done as deleted values
	 * are just marked for deletion but are not actually removed from the
	 * values/keys array immediately.
	 */
	private void gc() {
		// Moves live entries to the front in their original order. Vacated value slots are nulled;
		// stale keys past count are never read.
		final int n = count;
		int o = 0;
		int[] ks = keys;
		Object[] vs = values;

		for (int i = 0; i < n; i++) {
			final Object val = vs[i];

			if (val != tombstone) {
				if (i != o) {
					ks[o] = ks[i];
					vs[o] = val;
					vs[i] = null;
				}

				o++;
			}
		}

		garbage = false;
		count = o;
	}

	/**
	 * Adds a mapping from the specified key to the specified value, replacing
	 * the previous mapping from the specified key if there was one.
	 */
	public void put(int key, E value) {
		int i = ArrayUtils.binarySearch(keys, count, key);

		if (i >= 0) {
			values[i] = value;
		} else {
			// A negative search result encodes the insertion point as ~i. For example, key 7 in
			// keys 2, 5, 9 gives index 2.
			i = ~i;

			// The tombstoned key at i is greater than key and the key before it is smaller, so
			// reusing the slot keeps the keys sorted.
			if (i < count && values[i] == tombstone) {
				keys[i] = key;
				values[i] = value;
				return;
			}

			// Compacting happens only when the arrays are full, to avoid growing them. Compaction
			// shifts indices, so the search is repeated.
			if (garbage && count >= keys.length) {
				gc();

				// Search again because indices may have changed.
				i = ~ArrayUtils.binarySearch(keys, count, key);
			}

			if (count >= keys.length) {
				int n = ArrayUtils.idealIntArraySize(count + 1);

				int[] nkeys = new int[n];
				Object[] nvalues = new Object[n];

				System.arraycopy(keys, 0, nkeys, 0, keys.length);
				System.arraycopy(values, 0, nvalues, 0, values.length);

				keys = nkeys;
				values = nvalues;
			}

			// Shifts the tail right by one to open slot i.
			if (count - i != 0) {
				System.arraycopy(keys, i, keys, i + 1, count - i);
				System.arraycopy(values, i, values, i + 1, count - i);
			}

			keys[i] = key;
			values[i] = value;
			count++;
		}
	}

	/**
	 * Returns the number of key-value mappings that this SparseObjectArray
	 * currently stores.
	 */
	public int size() {
		// Compacts first, so only live entries are counted.
		if (garbage) {
			gc();
		}

		return count;
	}

	/**
	 * Given an index in the range <code>0...size()-1</code>, returns the key
	 * from the <code>index</code>th key-value mapping that this
	 * SparseObjectArray stores.
	 */
	public int keyAt(int index) {
		// Compacts first, so indices 0..size()-1 address live entries only.
		if (garbage) {
			gc();
		}

		return keys[index];
	}

	/**
	 * Given an index in the range <code>0...size()-1</code>, returns the value
	 * from the <code>index</code>th key-value mapping that this
	 * SparseObjectArray stores.
	 */
	public E valueAt(int index) {
		if (garbage) {
			gc();
		}

		return (E) values[index];
	}

	/**
	 * Removes all key-value mappings from this SparseObjectArray.
	 */
	public void clear() {
		// Values are nulled so they can be collected. Keys are left in place because count hides
		// them.
		final int n = count;
		final Object[] vs = values;

		for (int i = 0; i < n; i++) {
			vs[i] = null;
		}

		count = 0;
		garbage = false;
	}

	/**
	 * Returns a String representation of this SparseObjectArray. The format of
	 * the string is
	 * <code>{key-1=value-1, key-2=value-2, ..., key-n=value-n}</code>.
	 */
	public String toString() {
		// size() compacts, so count below covers live entries only.
		if (size() <= 0) {
			return "{}";
		}

		StringBuilder buffer = new StringBuilder(count * 28);
		buffer.append('{');

		for (int i = 0; i < count; i++) {
			if (i > 0) {
				buffer.append(", ");
			}

			int key = keyAt(i);
			buffer.append(key);
			buffer.append('=');

			Object value = valueAt(i);
			// Printing the map itself as a value would make toString call itself without end.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}

		buffer.append('}');
		return buffer.toString();
	}

}
