/* Stand-in for the embedded web-view SDK (not served by any registry): the loaded reader plug-in's engine. */
package app.plugin;

public class PluginHolder {
    public Object engine;
}
