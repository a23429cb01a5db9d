package app.listeners;

/**
 * Receives the item picked in a ListPicker and its position in the offered list.
 */
public interface ChoicePropertyListener {
    void getDate(String value, int position);
}
