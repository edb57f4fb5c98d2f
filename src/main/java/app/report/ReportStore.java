package app.report;

import android.content.Context;

import java.io.File;

import app.storage.FileUtils;

/**
 * Holds the report text kept in filesDir/report.txt.
 */
public final class ReportStore {
    public static ReportStore instance;
    public static final Object instanceLock = new Object();

    public final File file;
    public String reportText;

    public ReportStore(Context context) {
        file = new File(context.getFilesDir(), "report.txt");
    }

    public final synchronized void init() {
        reportText = loadReportText();
    }

    /** The file's text, or null when there is none. */
    public final synchronized String loadReportText() {
        return FileUtils.readText(file.getPath());
    }
}
