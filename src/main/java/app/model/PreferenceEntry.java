package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A keyed entry with an enabled flag and a list of items.
 */
public final class PreferenceEntry {

    public final String key;
    public boolean enabled;
    public final List<String> items;

    /**
     * Gets its own empty list.
     */
    public PreferenceEntry(String key, boolean enabled) {
        this.items = new ArrayList();
        this.key = key;
        this.enabled = enabled;
    }

    /**
     * Stores the caller's list itself, not a copy; enabled is false.
     */
    public PreferenceEntry(String key, List items) {
        new ArrayList();
        this.key = key;
        this.enabled = false;
        this.items = items;
    }
}
