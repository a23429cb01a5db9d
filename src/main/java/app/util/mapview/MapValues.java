/*
 * Presents the values of a CompactHashMap as a Collection backed by that map. Lookups, size,
 * clear, iteration and removal go straight to the map, while adding is refused. Bulk removal
 * checks its argument, calls ensureMutable and then uses the AbstractCollection implementation.
 */
package app.util.mapview;

import app.util.Preconditions;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValues extends AbstractCollection implements Collection {
    public final CompactHashMap map;

    public MapValues(CompactHashMap compactHashMap) {
        this.map = compactHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Preconditions.checkNotNull("elements", collection);
        // The null check comes first, so a null argument fails there rather than with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.map;
        compactHashMap.getClass();
        // The iterator receives mode 2, where the key views in this package pass 0 or 1.
        return new CompactHashMapIterator(compactHashMap, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        CompactHashMap compactHashMap = this.map;
        compactHashMap.ensureMutable();
        int valueIndex = compactHashMap.indexOfValue(obj);
        if (valueIndex < 0) {
            return false;
        }
        // The whole mapping found for the value is removed, key included, so one call drops one
        // entry from the backing map.
        compactHashMap.removeEntryAt(valueIndex);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Preconditions.checkNotNull("elements", collection);
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Preconditions.checkNotNull("elements", collection);
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.map.length;
    }
}
