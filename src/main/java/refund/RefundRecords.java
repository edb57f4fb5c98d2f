/*
 * Keeps one process-wide list of refund records, read lazily from a JSON array file on first use
 * and rewritten whole on each change. Access to the list goes through methods synchronized on the
 * class. get hands its listener a copy of the list on the main thread, but the records in that
 * copy are the same objects that save later writes, so a status changed there is saved by update.
 */
package refund;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;
import app.storage.FileUtils;
import product.PurchaseRequest;

/**
 * Paid orders kept in filesDir/purchase_records.json, listed for refund requests.
 */
public final class RefundRecords {

    public interface RecordListener {
        void onRecordsLoaded(List<RefundParams> records);
    }

    private static List<RefundParams> records;

    /** Loads the records (blocking) and posts them to the listener on the main thread. */
    public static void get(RecordListener listener) {
        List<RefundParams> list;
        synchronized (RefundRecords.class) {
            list = new ArrayList<>(load());
        }
        AppContext.runOnMainThread(() -> listener.onRecordsLoaded(list));
    }

    public static synchronized void add(PurchaseRequest request) {
        load().add(new RefundParams(request));
        save();
    }

    /**
     * Writes every record in the list, reading the file first if nothing was loaded yet; any
     * failure is only printed, and the list in memory is kept.
     */
    static synchronized void save() {
        try {
            JSONArray array = new JSONArray();
            for (RefundParams record : load()) {
                array.put(record.toJson());
            }
            FileUtils.writeBytes(array.toString().getBytes("UTF-8"), file().getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static synchronized List<RefundParams> load() {
        if (records == null) {
            records = new ArrayList<>();
            String text = FileUtils.readText(file().getPath());
            try {
                // A missing or empty file gives an empty list, and array entries that are not
                // objects are skipped.
                if (text != null && !text.isEmpty()) {
                    JSONArray array = new JSONArray(text);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        if (json != null) {
                            records.add(new RefundParams(json));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    private static File file() {
        return new File(AppContext.getContext().getFilesDir(), "purchase_records.json");
    }
}
