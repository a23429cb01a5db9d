/*
 * Serves several stream filters from one class. Each instance keeps the selector it was built
 * with, and test casts its raw argument to the shape that selector expects before checking it.
 */
package app.listeners;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

// Tests either for a non-empty list or for a map entry whose count is exactly one, depending on the selector
public final class ResultFilterPredicate implements Predicate {
    /**
     * Selectors 1, 3, 4, 6, 9, 10 and 12 expect a Map.Entry with a Long value. Selectors 0, 2, 5,
     * 7, 8, 11 and every other value expect a List.
     */
    public final int selector;

    public ResultFilterPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean test(Object o) {
        // An argument of a different shape than the selector expects throws ClassCastException,
        // and a null entry value throws NullPointerException when unboxed.
        switch (this.selector) {
            case 0:
                return !((List) o).isEmpty();
            case 1:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            case 2:
                return !((List) o).isEmpty();
            case 3:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            case 4:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            case 5:
                return !((List) o).isEmpty();
            case 6:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            case 7:
                return !((List) o).isEmpty();
            case 8:
                return !((List) o).isEmpty();
            case 9:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            case 10:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            case 11:
                return !((List) o).isEmpty();
            case 12:
                return ((Long) ((Map.Entry) o).getValue()).longValue() == 1;
            default:
                return !((List) o).isEmpty();
        }
    }
}
