/*
 * Leaf node holding a string value plus a priority node. It sorts by String.compareTo and reports
 * type code 4 against LongNode's 3. Its hash text is the priority prefix, the marker string:, and
 * the value in the form the hash version selects. Updating the priority returns a new node and
 * leaves this one unchanged.
 */
package com.google.firebase.database.snapshot;

import util.Utilities;

public class StringNode extends LeafNode {
    public final String value;

    public StringNode(String value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Node updatePriority(Node priority) {
        return new StringNode(this.value, priority);
    }

    @Override
    public int compareToSameType(LeafNode other) {
        StringNode otherStringNode = (StringNode) other;
        // Lexicographic by UTF-16 code units, so "B" sorts before "a"; other must be a StringNode
        // or the cast throws.
        return this.value.compareTo(otherStringNode.value);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String toHashString(HashVersion version) {
        StringBuilder sb = new StringBuilder();
        sb.append(getPriorityPrefix(version));
        sb.append("string:");

        // V1 writes the raw value and V2 writes it through Utilities.encodeString; any other
        // version throws. For example, "abc" under V1 yields the prefix followed by string:abc.
        switch (version) {
            case V1:
                sb.append(value);
                break;
            case V2:
                sb.append(Utilities.encodeString(value));
                break;
            default:
                throw new IllegalArgumentException("Invalid hash version for string node: " + version);
        }
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (!(other instanceof StringNode))
            return false;

        StringNode otherString = (StringNode) other;
        // Both value and priority must match; a null value would throw here and in hashCode.
        return this.value.equals(otherString.value) && this.priority.equals(otherString.priority);
    }

    public int hashCode() {
        return value.hashCode() + priority.hashCode();
    }
}
