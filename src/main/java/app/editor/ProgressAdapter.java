package app.editor;

/** An adapter that refreshes its cells when run (ContentItemProgressBar runs it on each frame). */
public interface ProgressAdapter extends Runnable {
}
