/*
 * Serves either the entry set or the key set of a CompactHashMap, chosen by kind when the view is
 * built, and forwards every read and removal to that map. Both kinds refuse additions. The entry
 * kind answers membership through the map's entry checks and removes a mapping only when both key
 * and value match, while the key kind behaves like MapKeySet. Bulk removal and retention check the
 * argument, call ensureMutable and fall back to the inherited ImprovedAbstractSet code.
 */
package app.util.mapview;

import collection.ImprovedAbstractSet;
import app.util.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends ImprovedAbstractSet {
    public final CompactHashMap map;
    // 0: view of the map's entries, otherwise view of its keys
    public final int kind;

    /**
     * Any kind other than 0, such as 1 or -1, gives the key view.
     */
    public MapView(CompactHashMap compactHashMap, int i) {
        super(0);
        this.kind = i;
        this.map = compactHashMap;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.length;
            default:
                return this.map.length;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast runs first, so a non-entry argument throws ClassCastException, a null
                // gets the precondition failure, and anything else ends in
                // UnsupportedOperationException.
                Preconditions.checkNotNull("element", (Map.Entry) obj);
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull("elements", collection);
                throw new UnsupportedOperationException();
            default:
                Preconditions.checkNotNull("elements", collection);
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-entry argument, null included, is simply not contained, so no exception is
                // thrown.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Preconditions.checkNotNull("element", entry);
                return this.map.containsEntry(entry);
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Collection<Object> collection2 = collection;
                Preconditions.checkNotNull("elements", collection2);
                // The entry kind hands the whole collection to the map's containsAllEntries, while
                // the key kind uses the inherited containsAll.
                return this.map.containsAllEntries(collection2);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                compactHashMap.getClass();
                // Mode 0 is used for entries; the key kind passes 1, the same mode MapKeySet uses.
                return new CompactHashMapIterator(compactHashMap, 0);
            default:
                CompactHashMap compactHashMap2 = this.map;
                compactHashMap2.getClass();
                return new CompactHashMapIterator(compactHashMap2, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                Object obj2 = obj;
                if (!(obj2 instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj2;
                Preconditions.checkNotNull("element", entry);
                CompactHashMap compactHashMap = this.map;
                compactHashMap.getClass();
                // This is checked before any lookup, so it is reached even when the entry turns
                // out to be absent.
                compactHashMap.ensureMutable();
                int keyIndex = compactHashMap.indexOfKey(entry.getKey());
                if (keyIndex < 0) {
                    return false;
                }
                Object[] objArr = compactHashMap.valuesArray;
                Preconditions.assertNotNull(objArr);
                // A key match alone is not enough: with the map holding a=1, removing the entry
                // a=2 finds the index of a, sees that 1 differs from 2 and returns false, leaving
                // a=1 in place.
                if (!Preconditions.areEqual(objArr[keyIndex], entry.getValue())) {
                    return false;
                }
                // Only an exact key and value match reaches here, and the whole mapping is
                // removed.
                compactHashMap.removeEntryAt(keyIndex);
                return true;
            default:
                Object obj3 = obj;
                CompactHashMap compactHashMap2 = this.map;
                compactHashMap2.ensureMutable();
                // Key removal works as in MapKeySet: a missing key returns false after the
                // mutability check.
                int keyIndex2 = compactHashMap2.indexOfKey(obj3);
                if (keyIndex2 < 0) {
                    return false;
                }
                compactHashMap2.removeEntryAt(keyIndex2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Collection<Object> collection2 = collection;
                Preconditions.checkNotNull("elements", collection2);
                // Both kinds check mutability up front, so the inherited loop starts only on a map
                // that has passed ensureMutable.
                this.map.ensureMutable();
                return super.removeAll(collection2);
            default:
                Preconditions.checkNotNull("elements", collection);
                this.map.ensureMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Collection<Object> collection2 = collection;
                Preconditions.checkNotNull("elements", collection2);
                this.map.ensureMutable();
                return super.retainAll(collection2);
            default:
                Preconditions.checkNotNull("elements", collection);
                this.map.ensureMutable();
                return super.retainAll(collection);
        }
    }
}
