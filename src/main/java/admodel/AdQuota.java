package admodel;

/**
 * Daily cap of a reward slot ("daily_limit") and how much of it this run has used.
 */
public final class AdQuota {
    public int total;
    /**
     * This starts at 0 each run; only total comes from the config.
     */
    public int used;

    public AdQuota(int total) {
        this.total = total;
    }
}
