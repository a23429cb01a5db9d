/*
 * Presents the keys of a CompactHashMap as a mutable Set that keeps no storage of its own: size,
 * lookup, iteration and removal all read or change the backing map, so a change made through
 * either one shows in the other. Bulk operations check their argument, call ensureMutable on the
 * map and then hand off to the inherited ImprovedAbstractSet implementation.
 */
package app.util.mapview;

import collection.ImprovedAbstractSet;
import app.util.Preconditions;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends ImprovedAbstractSet implements Serializable {
    public static final MapKeySet EMPTY;
    public final CompactHashMap map;

    static {
        CompactHashMap compactHashMap = CompactHashMap.EMPTY;
        // EMPTY wraps the shared CompactHashMap.EMPTY, so it shares that map instead of owning
        // one.
        EMPTY = new MapKeySet(CompactHashMap.EMPTY);
    }

    public MapKeySet(CompactHashMap compactHashMap) {
        super(0);
        Preconditions.checkNotNull("backing", compactHashMap);
        this.map = compactHashMap;
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }

    @Override
    public final boolean add(Object obj) {
        // The result is true exactly when addKey returns a non-negative number.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Preconditions.checkNotNull("elements", collection);
        this.map.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.map;
        compactHashMap.getClass();
        return new CompactHashMapIterator(compactHashMap, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        CompactHashMap compactHashMap = this.map;
        // This runs before the lookup, so it is reached even when obj is absent and false is
        // returned.
        compactHashMap.ensureMutable();
        int keyIndex = compactHashMap.indexOfKey(obj);
        if (keyIndex < 0) {
            return false;
        }
        // The entry at that index is removed, its value included.
        compactHashMap.removeEntryAt(keyIndex);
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

    public MapKeySet() {
        // Builds a fresh backing map that no other object refers to at this point.
        this(new CompactHashMap());
    }
}
