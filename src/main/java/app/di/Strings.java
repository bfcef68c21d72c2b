/*
 * Builds prefix, then the decimal form of value, then suffix; length only presizes the builder, so
 * a low guess grows it rather than truncating.
 */
package app.di;

public final class Strings {

    public static String concatenate(int length, String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder(length);
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
