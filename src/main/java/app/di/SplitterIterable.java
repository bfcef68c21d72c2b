/*
 * Exposes the pieces that a splitter cuts from a fixed character sequence as an Iterable. The
 * split runs again on every iterator() call, and toString prints the pieces as a bracketed list.
 */
package app.di;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class SplitterIterable implements Iterable<String> {

    public final TextSplitter splitter;
    public final CharSequence sequence;

    public SplitterIterable(TextSplitter splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    public final Iterator<String> iterator() {
        return this.splitter.split(this.sequence);
    }

    /**
     * Builds "[a, b]" for the pieces "a" and "b", and "[]" when there are none; a null piece
     * throws NullPointerException.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder().append('[');
        // Appendable.append declares IOException, which a StringBuilder never throws
        Appendable appendable = builder;
        Iterator<String> iterator = iterator();
        try {
            // The first piece is written with no leading separator, and each later piece gets ", "
            // before it.
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Objects.requireNonNull(next);
                appendable.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    appendable.append(", ");
                    next = iterator.next();
                    Objects.requireNonNull(next);
                    appendable.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return builder.append(']').toString();
    }
}
