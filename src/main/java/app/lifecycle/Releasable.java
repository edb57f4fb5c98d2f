/*
 * A single-method interface whose onRelease takes no arguments and returns nothing.
 */
package app.lifecycle;

public interface Releasable {

    void onRelease();
}
