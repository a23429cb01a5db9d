package tasks;

/** Common base of the debug-plugin tasks; it adds no behaviour of its own. */
public abstract class BaseTask {
}
