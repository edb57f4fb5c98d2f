package app.panel;

public class DisplayPanel extends Panel {
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public Display display;

    /** A view that shows the edited picture. */
    public interface Display {
    }
}
