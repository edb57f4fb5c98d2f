package callback;

/** Progress of saving the edited picture. */
public interface SaveCallback {
    void onSaveStart();

    /**
     * Comes after onSaveStart. False means the picture was not saved.
     */
    void onSaveResult(boolean success);
}
