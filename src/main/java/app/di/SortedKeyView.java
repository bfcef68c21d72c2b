/*
 * Presents the keys of a SortedMap as a SortedSet tied to a MapBackedMultimap owner. Ordering
 * queries go to the map: comparator() is null for natural ordering, and first() and last() throw
 * NoSuchElementException when the map is empty. headSet, subSet and tailSet wrap the matching
 * submap in a new view with the same owner, so they stay live views of one map.
 */
package app.di;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeyView extends KeySetView implements SortedSet {

    public final MapBackedMultimap owner;

    public SortedKeyView(MapBackedMultimap owner, SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    @Override
    public final Comparator comparator() {
        return backingMap().comparator();
    }

    public SortedMap backingMap() {
        return (SortedMap) map;
    }

    @Override
    public final Object first() {
        return backingMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toExclusive) {
        // headMap excludes toExclusive, and the new view writes through to the same backing map.
        SortedMap map = backingMap().headMap(toExclusive);
        return new SortedKeyView(owner, map);
    }

    @Override
    public final Object last() {
        return backingMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromInclusive, Object toExclusive) {
        SortedMap subMap = backingMap().subMap(fromInclusive, toExclusive);
        return new SortedKeyView(owner, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromInclusive) {
        SortedMap tailMap = backingMap().tailMap(fromInclusive);
        return new SortedKeyView(owner, tailMap);
    }
}
