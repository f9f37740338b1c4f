package app.ui;

/**
 * Shared helpers of ArrayMap, SparseObjectArray and IndexedMapBase.
 */
class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Smallest size of at least need ints whose byte count, with a 12-byte array header, is a
     * power of two.
     */
    static int idealIntArraySize(int need) {
        need *= 4;
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                need = (1 << i) - 12;
                break;
            }
        }
        return need / 4;
    }

    static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Searches the first size entries of the sorted array. Returns the index of value, or the
     * complement of the point where it would be inserted.
     */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
