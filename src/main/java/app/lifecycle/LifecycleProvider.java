package app.lifecycle;

/**
 * Marker for the objects that hand out lifecycle registries.
 */
public interface LifecycleProvider {
}
