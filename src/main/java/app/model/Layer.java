/*
 * An empty base type for the layers that EditItem lists; subclasses add their own fields.
 */
package app.model;

public class Layer {
}
