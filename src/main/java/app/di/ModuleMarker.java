package app.di;

/**
 * Marks an activity or fragment whose fields the app's injectors fill on creation.
 */
public interface ModuleMarker {
}
