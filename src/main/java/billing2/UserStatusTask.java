package billing2;

/**
 * Hands a parsed user-status reply to its request on the main thread.
 */
public final class UserStatusTask implements Runnable {
    public final BillingCallbackBase base;
    public final boolean effective;
    public final String signStatus;

    public UserStatusTask(BillingCallbackBase base, boolean effective, String signStatus) {
        this.base = base;
        this.effective = effective;
        this.signStatus = signStatus;
    }

    @Override
    public void run() {
        // signStatus must not be null. "sign" gives signed true, while "" and "unsign" give false.
        base.onUserStatus(effective, !signStatus.isEmpty() && !"unsign".equals(signStatus), signStatus);
    }
}
