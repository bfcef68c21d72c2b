/*
 * Presents the keys of a backing map as a set. Membership, emptiness and size are answered from
 * the live map, so later changes to the map show through.
 */
package app.di;

import java.util.Map;
import java.util.Objects;

public class MapKeySet<K, V> extends BaseSet<K> {
    public final Map<K, V> map;

    public MapKeySet(Map<K, V> map) {
        Objects.requireNonNull(map);
        this.map = map;
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }


    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final int size() {
        return this.map.size();
    }
}
