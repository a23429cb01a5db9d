/*
 * Abstract subclass of tasks.BaseTask declaring no fields, constructors or methods.
 */
package app.webview.debug;

public abstract class PluginLoadTaskBase extends tasks.BaseTask {}
