/*
 * Immutable value that pairs cached data with the time it was last refreshed. Both fields take
 * part in equals and hashCode, so two entries with equal data but different lastRefresh values are
 * not equal.
 */
package com.norvavik.amedigital.cache;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CacheEntry {
    @NotNull
    private final Object data;
    private final long lastRefresh;

    @NotNull
    public final Object getData() {
        return this.data;
    }

    public final long getLastRefresh() {
        return this.lastRefresh;
    }

    public CacheEntry(@NotNull Object data, long lastRefresh) {
        super();
        this.data = data;
        this.lastRefresh = lastRefresh;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CacheEntry) {
                CacheEntry entry = (CacheEntry) other;
                if (Intrinsics.areEqual(this.data, entry.data) && this.lastRefresh == entry.lastRefresh) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier. The long is folded into an int by XOR-ing its high and low
        // 32 bits; for example lastRefresh 1L<<32 contributes 1.
        int dataHash = (this.data != null ? this.data.hashCode() : 0) * 31;
        return dataHash + (int) (this.lastRefresh ^ this.lastRefresh >>> 32);
    }

    @Override
    public String toString() {
        return "Cache(data=" + this.data + ", lastRefresh=" + this.lastRefresh + ")";
    }
}
