/*
 * Sets up an int-array hash table layout and reports how full each of its regions is. The
 * constructor rounds the requested size up to a power of two and builds an immutable TableState
 * snapshot. It keeps that snapshot in an AtomicReference and copies its array, capacity, count and
 * limit into plain fields. The count methods read only those fields. They view the array as 4-int
 * entries whose fourth int is nonzero when occupied, split into primary, secondary, tertiary and
 * spill regions at offsets derived from hashSize.
 */
package app.util.intmap;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrentIntHashTable
{
    /*
    /**********************************************************************
    /* Encapsulated state
    /**********************************************************************
     */

    private int[] table;

    /**
     * Entry capacity. The int array holds 8 * hashSize ints, which is 2 * hashSize four-int
     * entries.
     */
    private int hashSize;

    /**
     * End of the primary region at 4 * hashSize ints, one entry per hash slot; for hashSize 64
     * this is 256.
     */
    private int primaryEnd;

    /**
     * End of the secondary region at primaryEnd * 1.5; for hashSize 64 that is 256 + 128 = 384,
     * room for hashSize / 2 entries.
     */
    private int secondaryEnd;

    private int size;

    /**
     * Copied from TableState.limit, which is 8 * size - size = 7 * size, the same offset
     * spilloverStart returns.
     */
    private int threshold;

    private final ConcurrentIntHashTable _parent = null;

    private final int _seed;

    private boolean _resizable;

    private final boolean _resizeCopyOnWrite;

    /**
     * Holds the current snapshot; the plain fields above are copies taken from it in the
     * constructor.
     */
    private final AtomicReference<TableState> _state;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    private ConcurrentIntHashTable(int expectedSize, boolean canResize,
            int seed, boolean copyOnWrite)
    {
        _seed = seed;
        _resizable = canResize;
        _resizeCopyOnWrite = copyOnWrite;

        // Need rounding to power of 2
        int size = 16;

        // Requests below 16 keep 16. A power of two is used as is, and anything else is doubled up
        // from 16: a request of 100 goes 16, 32, 64, 128.
        if (expectedSize >= size) { // already a power of 2?
            if ((expectedSize & (expectedSize-1)) != 0) { // nope, compute
                while (size < expectedSize) {
                    size += size;
                }
            } else { // yes, can reuse
                size = expectedSize;
            }
        }
        TableState state = TableState.create(size);
        _state = new AtomicReference<TableState>(state);
        table = state.table;
        hashSize = state.capacity;
        // Offsets are in ints, not entries: primary is [0, 4h), secondary [4h, 6h), tertiary [6h,
        // 7h) and spill from 7h up to 8h.
        primaryEnd = hashSize << 2;
        secondaryEnd = primaryEnd + (primaryEnd >> 1);
        this.size = state.count;
        threshold = state.limit;
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public static ConcurrentIntHashTable create()
    {
        long now = System.currentTimeMillis();
        // Folds the high and low 32 bits of the clock into one int; OR-ing in 1 makes the seed
        // always odd.
        int seed = (((int) now) + ((int) (now >>> 32))) | 1;
        return createWithSeed(seed);
    }

    protected static ConcurrentIntHashTable createWithSeed(int seed) {
        // 64 is already a power of two, so the constructor keeps it and the table starts with 512
        // ints.
        return new ConcurrentIntHashTable(64, true, seed, true);
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    // Offset at which the spill-over area begins (7 * hashSize)
    private final int spilloverStart() {
        int hashSize = this.hashSize;
        // Computes 8h - h without a multiply; for hashSize 64 this is 448, exactly where the
        // tertiary region (384 + 64) ends.
        return (hashSize << 3) - hashSize;
    }

    /**
     * @return Number of occupied entries in the secondary area
     *   (contrast with {@link #countTertiary()})
     */
    public int countSecondary() {
        int count = 0;
        // Starting at offset 3 and stepping by 4 visits the fourth int of each entry, whose
        // nonzero value marks the entry as used.
        int i = primaryEnd + 3;
        for (int end = secondaryEnd; i < end; i += 4) {
            if (table[i] != 0) {
                ++count;
            }
        }
        return count;
    }

    public int remainingCapacity() {
        // Divides the int gap between threshold and the spill start by 4 to get entries; on a
        // fresh table both are 7 * hashSize, so this gives 0.
        return (threshold - spilloverStart()) >> 2;
    }
    /**
     * @return Number of occupied entries in the tertiary area
     *   (contrast with {@link #countSecondary()})
     */
    public int countTertiary() {
        int count = 0;
        int i = secondaryEnd + 3;
        // The region spans hashSize ints, so it has hashSize / 4 entries: 16 for hashSize 64.
        for (int end = i + hashSize; i < end; i += 4) {
            if (table[i] != 0) {
                ++count;
            }
        }
        return count;
    }

    /**
     * @return Number of occupied entries in the first {@code hashSize * 8} slots
     */
    public int countSpilled() {
        int count = 0;
        // Covers all 8 * hashSize ints, so the result includes the primary, secondary and tertiary
        // entries as well as the spill area.
        for (int i = 3, end = hashSize << 3; i < end; i += 4) {
            if (table[i] != 0) {
                ++count;
            }
        }
        return count;
    }

    /*
    /**********************************************************************
    /* Standard methods
    /**********************************************************************
     */

    @Override
    public String toString()
    {
        int primary = countPrimary();
        int secondary = countSecondary();
        int tertiary = countTertiary();
        int rest = remainingCapacity();
        int spill = countSpilled();
        // The four slashed values are primary, secondary, tertiary and remainingCapacity, with
        // their sum in parentheses; the final total is countSpilled.
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
                ConcurrentIntHashTable.class.getName(), size, hashSize,
                primary, secondary, tertiary, rest, (primary+secondary+tertiary+rest), spill);
    }

    public int countPrimary() {
        int count = 0;
        for (int i = 3, end = primaryEnd; i < end; i += 4) {
            if (table[i] != 0) {
                ++count;
            }
        }
        return count;
    }

    /*
    /**********************************************************************
    /* Helper methods
    /**********************************************************************
     */

    /**
     * Immutable snapshot of the table state, held in an {@link AtomicReference}.
     */
    private final static class TableState
    {
        public final int capacity;
        public final int count;
        public final int shift;
        public final String[] keys;
        public final int[] table;
        public final int slots;
        public final int limit;

        public TableState(int cap, int count, int shift, int[] table, String[] keys, int limit, int slots)
        {
            this.capacity = cap;
            this.count = count;
            this.shift = shift;
            this.table = table;
            this.keys = keys;
            this.limit = limit;
            this.slots = slots;
        }

        public static TableState create(int size)
        {
            // For size 64 this gives 512 ints, a limit of 448 (7 * size), 512 slots and a key
            // array of 128 (2 * size).
            int totalSize = size << 3;
            int shift = computeShift(size);
            return new TableState(size, 0, shift, new int[totalSize], new String[size<<1], totalSize - size, totalSize);
        }
    }

    /**
     * Chooses by size / 4: below 64 gives 4, up to 256 gives 5, up to 1024 gives 6, and above that
     * 7. Size 64 yields 4, and size 1024 (a quarter of 256) yields 5.
     */
    static int computeShift(int size) {
        int t = size >> 2;
        if (t < 64) {
            return 4;
        } else if (t <= 256) {
            return 5;
        } else if (t <= 1024) {
            return 6;
        } else {
            return 7;
        }
    }
}
