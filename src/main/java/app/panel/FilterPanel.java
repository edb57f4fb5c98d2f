/*
 * A Panel subtype that adds nothing; it inherits data and the empty refresh.
 */
package app.panel;

public class FilterPanel extends Panel {
}
