package app.report;

/**
 * One pending report: its text with the device and session it belongs to.
 */
public final class ReportRecord {
    public long timestamp;
    public String deviceId;
    public String sessionId;
    public String tag;
    public String content;
}
