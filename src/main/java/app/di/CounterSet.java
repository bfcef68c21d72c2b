/*
 * Plain mutable tallies of items counted by status, with no synchronization.
 */
package app.di;

public final class CounterSet {
    public int total;
    public int pending;
    public int started;
    public int completed;
    public int failed;
    public int cancelled;
    public int skipped;
}
