/*
 * Leaf node holding a 64-bit integer together with a priority node. A priority change returns a
 * new node, and equality, hashing and hash text all combine the value with the priority.
 */
package com.google.firebase.database.snapshot;

import util.Utilities;

public class LongNode extends LeafNode {
    public final long value;

    public LongNode(Long value, Node priority) {
        super(priority);
        // Unboxes the Long, so a null value throws NullPointerException here.
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node updatePriority(Node priority) {
        return new LongNode(value, priority);
    }

    @Override
    public int compareToSameType(LeafNode other) {
        LongNode otherLongNode = (LongNode) other;
        // Orders by the raw long values; other must be a LongNode or the cast throws.
        return value < otherLongNode.value ? -1 : value == otherLongNode.value ? 0 : 1;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String toHashString(HashVersion version) {
        return getPriorityPrefix(version) + "number:" + Utilities.formatLong(value);
    }

    public boolean equals(Object other) {
        if (!(other instanceof LongNode)) {
            return false;
        } else {
            LongNode otherLong = (LongNode) other;
            return value == otherLong.value && priority.equals(otherLong.priority);
        }
    }

    public int hashCode() {
        // Folds the high 32 bits into the low ones as Long.hashCode does, then adds the priority's
        // hash; the shift binds tighter than the xor.
        return (int) (value ^ value >>> 32) + priority.hashCode();
    }
}
