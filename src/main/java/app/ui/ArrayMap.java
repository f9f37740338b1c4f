/*
 * Stores key/value pairs in two parallel arrays: hashes keeps each key's hash in ascending order,
 * and array keeps that key at slot 2i and its value at slot 2i+1, for count live entries. Lookups
 * binary-search the hashes, then scan the run of equal hashes for an equal key. A null key is
 * stored under hash 0. put and removeAt shift entries to keep the order and grow or shrink the
 * storage. Arrays with 4 or 8 entries are taken from and returned to two static chains shared by
 * all instances, under one class lock.
 */
package app.ui;

import java.util.Map;

public class ArrayMap<K, V> {
    /**
     * Head of a chain of freed 8-entry pairs. Each cached object array links to the next one
     * through slot 0.
     */
    private static Object[] eightCache = null;
    private static int eightCacheSize = 0;
    private static Object[] fourCache = null;
    private static int fourCacheSize = 0;
    /**
     * Each entry's key hash, sorted ascending over the first count slots. Later slots are spare
     * capacity.
     */
    int[] hashes;
    /**
     * Keys and values interleaved, twice the length of hashes. Slots from 2*count onward are kept
     * null.
     */
    public Object[] array;
    int count;

    /**
     * Starts on the shared empty arrays, so nothing is allocated until the first put.
     */
    public ArrayMap() {
        hashes = ArrayUtils.EMPTY_INTS;
        array = ArrayUtils.EMPTY_OBJECTS;
        count = 0;
    }

    /**
     * Returns the entry index of key, or the complement of its insertion point. A negative
     * binary-search result passes through unchanged. If the hash is found but the key differs,
     * equal-hash neighbours are scanned forward and then backward. With no match, ~i points just
     * past the forward run, so a new key joins the end of its hash group. Example: for hashes
     * {3,7,7,9} and an unmatched key with hash 7, the result is ~3.
     */
    final int indexOf(final Object key, final int hash) {
        final int count = this.count;
        if (count == 0) {
            return -1;
        }
        final int binarySearch = ArrayUtils.binarySearch(hashes, count, hash);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (key.equals(array[binarySearch << 1])) {
            return binarySearch;
        }
        int i;
        for (i = binarySearch + 1; i < count && hashes[i] == hash; ++i) {
            if (key.equals(array[i << 1])) {
                return i;
            }
        }
        for (int j = binarySearch - 1; j >= 0 && hashes[j] == hash; --j) {
            if (key.equals(array[j << 1])) {
                return j;
            }
        }
        return ~i;
    }

    /**
     * Same search as indexOf for the null key: it looks for hash 0 and tests key slots with ==,
     * since equals cannot be called on null.
     */
    final int indexOfNull() {
        final int count = this.count;
        if (count == 0) {
            return -1;
        }
        final int binarySearch = ArrayUtils.binarySearch(hashes, count, 0);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (null == array[binarySearch << 1]) {
            return binarySearch;
        }
        int i;
        for (i = binarySearch + 1; i < count && hashes[i] == 0; ++i) {
            if (null == array[i << 1]) {
                return i;
            }
        }
        for (int j = binarySearch - 1; j >= 0 && hashes[j] == 0; --j) {
            if (null == array[j << 1]) {
                return j;
            }
        }
        return ~i;
    }

    /**
     * Sizes 8 and 4 reuse a cached pair when one is available. Any other size, or an empty chain,
     * gets fresh arrays of size and 2*size.
     */
    final void allocArrays(final int size) {
        // Cached arrays keep the next cached array in slot 0 and their hashes in slot 1
        if (size == 8) {
            // freeArrays takes the same ArrayMapCache class lock, so pops and pushes on both
            // chains in this class are serialized.
            synchronized (ArrayMapCache.class) {
                if (ArrayMap.eightCache != null) {
                    final Object[] array = ArrayMap.eightCache;
                    this.array = array;
                    ArrayMap.eightCache = (Object[])array[0];
                    this.hashes = (int[])array[1];
                    // Clearing the link slots leaves the reused array all null, because freeArrays
                    // already nulled the rest.
                    array[1] = null;
                    array[0] = null;
                    --ArrayMap.eightCacheSize;
                    return;
                }
            }
        }
        else if (size == 4) {
            synchronized (ArrayMapCache.class) {
                if (ArrayMap.fourCache != null) {
                    final Object[] array = ArrayMap.fourCache;
                    this.array = array;
                    ArrayMap.fourCache = (Object[])array[0];
                    this.hashes = (int[])array[1];
                    array[1] = null;
                    array[0] = null;
                    --ArrayMap.fourCacheSize;
                    return;
                }
            }
        }
        this.hashes = new int[size];
        this.array = new Object[size << 1];
    }

    /**
     * Pushes a pair onto the chain matching its hashes length (8 or 4) while that chain holds
     * fewer than 10. Other lengths, or a full chain, are simply dropped.
     */
    static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMapCache.class) {
                if (ArrayMap.eightCacheSize < 10) {
                    array[0] = ArrayMap.eightCache;
                    array[1] = hashes;
                    // size is the live entry count, so only slots that may hold entries are
                    // nulled. Example: size 3 clears slots 5 down to 2.
                    for (int i = (size << 1) - 1; i >= 2; --i) {
                        array[i] = null;
                    }
                    ArrayMap.eightCache = array;
                    ++ArrayMap.eightCacheSize;
                }
            }
            return;
        }
        if (hashes.length == 4) {
            synchronized (ArrayMapCache.class) {
                if (ArrayMap.fourCacheSize < 10) {
                    array[0] = ArrayMap.fourCache;
                    array[1] = hashes;
                    for (int j = (size << 1) - 1; j >= 2; --j) {
                        array[j] = null;
                    }
                    ArrayMap.fourCache = array;
                    ++ArrayMap.fourCacheSize;
                }
            }
        }
    }

    /**
     * An empty map is skipped, so the shared empty arrays are never pushed onto a chain.
     */
    public void clear() {
        if (count != 0) {
            freeArrays(hashes, array, count);
            hashes = ArrayUtils.EMPTY_INTS;
            array = ArrayUtils.EMPTY_OBJECTS;
            count = 0;
        }
    }

    public boolean containsKey(final Object key) {
        if (key == null) {
            return indexOfNull() >= 0;
        }
        return this.indexOf(key, key.hashCode()) >= 0;
    }

    /**
     * Linear scan of the odd (value) slots, using equals, or == for null. Slot j maps to entry
     * j>>1; for example, slot 5 is entry 2.
     */
    final int indexOfValue(final Object obj) {
        final int end = count << 1;
        final Object[] array = this.array;
        if (obj == null) {
            for (int i = 1; i < end; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
        }
        else {
            for (int j = 1; j < end; j += 2) {
                if (obj.equals(array[j])) {
                    return j >> 1;
                }
            }
        }
        return -1;
    }

    public boolean containsValue(final Object value) {
        return this.indexOfValue(value) >= 0;
    }

    public V get(final Object key) {
        int index;
        if (key == null) {
            index = this.indexOfNull();
        }
        else {
            index = this.indexOf(key, key.hashCode());
        }
        if (index >= 0) {
            return (V)array[(index << 1) + 1];
        }
        return null;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    /**
     * An existing key has its value replaced in place and the old value returned. Otherwise the
     * entry goes in at the complement index and null is returned.
     */
    public V put(final K k, final V v) {
        int index;
        int hash;
        if (k == null) {
            hash = 0;
            index = this.indexOfNull();
        }
        else {
            hash = k.hashCode();
            index = this.indexOf(k, hash);
        }
        if (index >= 0) {
            final int valueIndex = (index << 1) + 1;
            final V oldValue = (V)array[valueIndex];
            array[valueIndex] = v;
            return oldValue;
        }
        final int insertIndex = ~index;
        // Growth when full: fewer than 4 entries becomes 4, 4 to 7 becomes 8, and from 8 the
        // capacity grows by half (8 to 12, 12 to 18). This way the small cached sizes come first.
        if (count >= hashes.length) {
            int newSize;
            if (count >= 8) {
                newSize = count + (count >> 1);
            }
            else if (count >= 4) {
                newSize = 8;
            }
            else {
                newSize = 4;
            }
            final int[] hashes = this.hashes;
            final Object[] array = this.array;
            this.allocArrays(newSize);
            if (this.hashes.length > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, hashes.length);
                System.arraycopy(array, 0, this.array, 0, array.length);
            }
            // Releasing the old arrays after copying lets a 4- or 8-sized pair return to its
            // chain.
            freeArrays(hashes, array, count);
        }
        // Moving later entries up one slot in both arrays opens a gap and keeps hashes sorted.
        if (insertIndex < count) {
            final int[] hashes2 = this.hashes;
            System.arraycopy(hashes2, insertIndex, hashes2, insertIndex + 1, count - insertIndex);
            System.arraycopy(this.array, insertIndex << 1, this.array, insertIndex + 1 << 1, count - insertIndex << 1);
        }
        this.hashes[insertIndex] = hash;
        this.array[insertIndex << 1] = k;
        this.array[(insertIndex << 1) + 1] = v;
        ++count;
        return null;
    }

    public V remove(final Object key) {
        int index;
        if (key == null) {
            index = this.indexOfNull();
        }
        else {
            index = this.indexOf(key, key.hashCode());
        }
        if (index >= 0) {
            return this.removeAt(index);
        }
        return null;
    }

    /**
     * index must lie in 0..count-1. Removing the only entry releases the arrays and falls back to
     * the shared empty ones.
     */
    public final V removeAt(final int index) {
        final Object old = array[(index << 1) + 1];
        if (count <= 1) {
            freeArrays(hashes, array, count);
            hashes = ArrayUtils.EMPTY_INTS;
            array = ArrayUtils.EMPTY_OBJECTS;
            count = 0;
        }
        else if (hashes.length <= 8 || count >= hashes.length / 3) {
            --count;
            if (index < count) {
                System.arraycopy(hashes, index + 1, hashes, index, count - index);
                System.arraycopy(array, index + 1 << 1, array, index << 1, count - index << 1);
            }
            array[count << 1] = null;
            array[(count << 1) + 1] = null;
        }
        else {
            // Shrink the storage when it is mostly empty
            int newSize;
            // The new size uses count before the decrement. Example: capacity 36 with 11 entries
            // (under 12) shrinks to 16, and capacity 18 with 5 entries shrinks to 8.
            if (count > 8) {
                newSize = count + (count >> 1);
            }
            else {
                newSize = 8;
            }
            final int[] hashes = this.hashes;
            final Object[] array = this.array;
            this.allocArrays(newSize);
            --count;
            if (index > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, index);
                System.arraycopy(array, 0, this.array, 0, index << 1);
            }
            if (index < count) {
                System.arraycopy(hashes, index + 1, this.hashes, index, count - index);
                System.arraycopy(array, index + 1 << 1, this.array, index << 1, count - index << 1);
            }
        }
        return (V)old;
    }

    public int size() {
        return count;
    }

    /**
     * Equal to a java.util.Map of the same size that returns an equal value for every key here. A
     * null value also requires containsKey to be true. A NullPointerException or
     * ClassCastException from the other map counts as not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Map)) {
            return false;
        }
        final Map map = (Map)o;
        if (size() != map.size()) {
            return false;
        }
        try {
            for (int i = 0; i < count; ++i) {
                final Object key = array[i << 1];
                final Object value = array[(i << 1) + 1];
                final Object otherValue = map.get(key);
                if (value == null) {
                    if (otherValue != null || !map.containsKey(key)) {
                        return false;
                    }
                }
                else if (!value.equals(otherValue)) {
                    return false;
                }
            }
        }
        catch (NullPointerException ex) {
            return false;
        }
        catch (ClassCastException ex2) {
            return false;
        }
        return true;
    }

    /**
     * Sums the key hash XOR the value hash over all entries, with null hashing to 0. This follows
     * the java.util.Map hashCode convention.
     */
    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] array = this.array;
        int result = 0;
        int i = 0;
        int valueIndex = 1;
        final int count = this.count;
        while (i < count) {
            final Object value = array[valueIndex];
            int hashCode;
            if (value == null) {
                hashCode = 0;
            }
            else {
                hashCode = value.hashCode();
            }
            result += (hashes[i] ^ hashCode);
            ++i;
            valueIndex += 2;
        }
        return result;
    }

    /**
     * Output looks like {k=v, k=v}, with the builder presized at 28 characters per entry. A key or
     * value that is this map prints "(this Map)" instead of recursing.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder(count * 28);
        sb.append('{');
        for (int i = 0; i < count; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object key = array[i << 1];
            if (key != this) {
                sb.append(key);
            }
            else {
                sb.append("(this Map)");
            }
            sb.append('=');
            final Object value = array[(i << 1) + 1];
            if (value != this) {
                sb.append(value);
            }
            else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
