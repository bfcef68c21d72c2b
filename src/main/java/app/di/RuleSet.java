/*
 * Treats an ordered array of filters as a value: two sets are equal when their arrays match
 * element by element, in order.
 */
package app.di;

import java.util.Arrays;

public final class RuleSet {
    public final Filter[] filters;
    public int hashCodeCache;

    public RuleSet(Filter... filters) {
        this.filters = filters;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RuleSet.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.filters, ((RuleSet) obj).filters);
    }

    public final int hashCode() {
        // Zero marks the hash as not yet computed; once it is computed, later calls reuse the
        // cached value.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = 527 + Arrays.hashCode(this.filters);
        }
        return this.hashCodeCache;
    }
}
