/*
 * Pairs an item sequence with a non-negative count, and each iterator call hands this object to a
 * new LimitedIterator.
 */
package app.util;

import app.iteration.LimitedIterator;

import java.util.Iterator;

public final class LimitedIterable implements ItemSequence {
    public final ItemSequence source;
    public final int limit;

    public LimitedIterable(ItemSequence sequence, int count) {
        this.source = sequence;
        this.limit = count;
        // Zero is accepted, while a negative count throws here.
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new LimitedIterator(this);
    }
}
