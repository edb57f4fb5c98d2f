/*
 * Builds a report record from text held by a lazily created ReportStore singleton. loadReport
 * creates and initializes the store on first use, takes its cached text or loads it, drops one
 * trailing newline, and fills a record stamped with the current time and the Android ID. checksum
 * derives an Adler-32 value from the record's fields joined in a fixed order. Blank text gives
 * null.
 */
package app.report;

import android.content.Context;

import java.util.zip.Adler32;

import app.tracking.DeviceIdHelper;
import app.util.StringUtil;

public final class ReportUtil {

    /**
     * lock serializes whole loadReport calls; instanceLock guards creation of the store, and the
     * store's own monitor guards its text.
     */
    public static final Object lock = new Object();
    public static ReportRecord cachedReport;

    public static ReportRecord loadReport(final Context ctx) {
        ReportRecord report;
        synchronized (lock) {
            if (ReportStore.instance == null) {
                synchronized (ReportStore.instanceLock) {
                    // The test is repeated under instanceLock so only one store is created and
                    // init runs once.
                    if (ReportStore.instance == null) {
                        ReportStore.instance = new ReportStore(ctx);
                        ReportStore.instance.init();
                    }
                }
            }
            ReportStore store = ReportStore.instance;
            String text;
            synchronized (store) {
                text = store.reportText;
                // The cached reportText is used first; loadReportText runs only when it is null.
                if (text == null) {
                    text = store.loadReportText();
                }
            }
            if (StringUtil.isBlank(text)) {
                report = null;
            } else {
                // Only one trailing newline is removed: "a\n\n" becomes "a\n".
                if (text.endsWith("\n")) {
                    text = text.substring(0, text.length() - 1);
                }
                report = new ReportRecord();
                report.timestamp = System.currentTimeMillis();
                report.deviceId = DeviceIdHelper.getAndroidId();
                // sessionId reuses the device ID and tag is empty, so both go into the checksum.
                report.sessionId = report.deviceId;
                report.tag = "";
                report.content = text;
                checksum(report);
            }
        }
        return report;
    }

    public static long checksum(final ReportRecord report) {
        // Fields are joined as content, deviceId, timestamp, tag, sessionId, with a null field
        // written as "null". Example: content "x", deviceId "d", timestamp 5, tag "" and sessionId
        // "d" give "xd5d".
        String content = String.format("%s%s%s%s%s"
                , report.content, report.deviceId, report.timestamp, report.tag, report.sessionId);
        if (!StringUtil.isBlank(content)) {
            Adler32 adler32 = new Adler32();
            adler32.reset();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            adler32.update(content.getBytes());
            return adler32.getValue();
        }
        // Blank content gives 0 instead of an Adler-32 value.
        return 0;
    }
}
