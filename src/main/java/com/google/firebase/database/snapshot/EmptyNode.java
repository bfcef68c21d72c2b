/*
 * Represents a node with no value and no children as a shared instance. Value reads give null and
 * counts give zero, and any child or path lookup yields the empty node again. Writes produce a new
 * ChildrenNode only when a non-empty, non-priority child is added; otherwise the empty node is
 * kept. Ordering puts the empty node before every non-empty node.
 */
package com.google.firebase.database.snapshot;

import com.google.firebase.database.collection.ArraySortedMap;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.core.Path;

import java.util.Collections;
import java.util.Iterator;

public class EmptyNode extends ChildrenNode {
    /**
     * Shared instance returned by writes that leave the result empty.
     */
    public static final EmptyNode EMPTY_NODE = new EmptyNode();

    @Override
    public Iterator<NamedNode> childIterator() {
        return Collections.<NamedNode>emptyList().iterator();
    }

    @Override
    public int compareTo(Node other) {
        // Compares equal to any empty node and less than all others, so empty nodes sort first.
        return other.isEmpty() ? 0 : -1;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof EmptyNode) {
            return true;
        }

        if (other instanceof Node) {
            Node otherNode = (Node) other;
            // A node of another class is equal when it reports empty and its priority also
            // compares equal to the empty node.
            if (otherNode.isEmpty() && this.equals(otherNode.getPriority())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object exportValue(boolean useExportFormat) {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, consistent with equals treating all EmptyNode instances as
        // equal.
        return 0;
    }

    @Override
    public boolean hasChild(ChildKey childKey) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.<NamedNode>emptyList().iterator();
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public Node getChild(Path path) {
        // Any path below an empty node resolves to the empty node, so callers walking deep paths
        // need no missing-child checks.
        return this;
    }

    @Override
    public Node getImmediateChild(ChildKey childKey) {
        return this;
    }

    @Override
    public Node getPriority() {
        // An empty node is its own priority, which the equals check above relies on.
        return this;
    }

    @Override
    public ChildKey getPredecessorChildName(ChildKey childName) {
        return null;
    }

    @Override
    public Node updateImmediateChild(ChildKey childKey, Node newChildNode) {
        // Adding an empty child, or a child under the priority key, leaves the node empty.
        if (newChildNode.isEmpty()) {
            return this;
        }

        if (childKey.isPriorityChildName()) {
            return this;
        }

        // Starts from a fresh empty map, because an empty node has no existing children to copy.
        ImmutableSortedMap<ChildKey, Node> newChildren = new ArraySortedMap<>(KEY_COMPARATOR);

        if (childKey.isPriorityChildName()) {
            return newChildren.isEmpty() ? EMPTY_NODE : new ChildrenNode(newChildren, newChildNode);
        } else {
            // With a non-priority key and a non-empty child, the map ends with exactly that one
            // entry. For example, key a with a child holding 5 becomes a ChildrenNode {a: 5} with
            // an empty priority.
            if (newChildren.containsKey(childKey))
                newChildren = newChildren.remove(childKey);
            if (!newChildNode.isEmpty())
                newChildren = newChildren.insert(childKey, newChildNode);
            return newChildren.isEmpty() ? EMPTY_NODE : new ChildrenNode(newChildren, EMPTY_NODE);
        }
    }

    @Override
    public Node updateChild(Path path, Node newChild) {
        if (path.isEmpty()) {
            return newChild;
        }

        ChildKey front = path.getFront();
        Path tailPath = path.popFront();
        // Recurses down the path first; the deepest level returns newChild and each level above
        // wraps it as its single child. For path a/b this gives {a: {b: newChild}}, or the empty
        // node if newChild is empty.
        Node tailModifiedValue = this.updateImmediateChild(front, this.updateChild(tailPath, newChild));

        return tailModifiedValue;
    }

    @Override
    public Node updatePriority(Node priority) {
        return this;
    }

    @Override
    public String getHashString() {
        // Both hash forms give an empty string for the empty node.
        return "";
    }

    @Override
    public String toHashString(HashVersion version) {
        return "";
    }

    @Override
    public String toString() {
        return "<Empty Node>";
    }
}
