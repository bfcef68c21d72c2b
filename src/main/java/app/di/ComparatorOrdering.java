/*
 * Adapts a plain Comparator to the OrderingBase type by forwarding every comparison. Equality,
 * hash and string form all come from the wrapped comparator, so two wrappers around equal
 * comparators are equal.
 */
package app.di;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Serialization succeeds only if the wrapped comparator is serializable too, since it is the only
 * instance field.
 */
public final class ComparatorOrdering<T> extends OrderingBase<T> implements Serializable {
    public final Comparator<T> comparator;

    public ComparatorOrdering(Comparator<T> comparator) {
        Objects.requireNonNull(comparator);
        this.comparator = comparator;
    }

    public final int compare(T left, T right) {
        return this.comparator.compare(left, right);
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof ComparatorOrdering) && this.comparator.equals(((ComparatorOrdering) obj).comparator);
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return this.comparator.hashCode();
    }

    public final String toString() {
        return this.comparator.toString();
    }
}
