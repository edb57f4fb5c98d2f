/*
 * A singleton whose run() parses the file into a fresh list off the main thread, then on the main
 * thread replaces entries with it and notifies the listener. save() rewrites the whole file from a
 * copy of entries; because it is synchronized, two saves cannot write at once.
 */
package diary;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.AppContext;
import app.storage.FileUtils;
import model.DiaryEntry;

/**
 * The diary, kept in filesDir/diary.json as [{title, date, content}]. run() loads it in the
 * background and adds today's page when missing; save() writes the whole list back.
 */
public final class DiaryHolder implements Runnable {
    public static final DiaryHolder INSTANCE = new DiaryHolder();

    public DiaryListener listener;
    public boolean loadStarted;
    public final ArrayList<DiaryEntry> entries = new ArrayList<>();

    public interface DiaryListener {
        void onDiariesLoaded();
    }

    private static File file() {
        return new File(AppContext.getContext().getFilesDir(), "diary.json");
    }

    @Override
    public void run() {
        List<DiaryEntry> loaded = new ArrayList<>();
        try {
            String text = FileUtils.readText(file().getPath());
            // A null text leaves the list empty, so only today's page is added.
            if (text != null) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    loaded.add(new DiaryEntry(json.optString("title"), json.optString("date"), json.optString("content")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date now = new Date();
        // Formatted with Locale.US so that the stored date and this comparison do not depend on
        // the device language.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        // Only the last page's date is compared: a list ending with yesterday's page gets a new
        // empty page for today.
        if (loaded.isEmpty() || !today.equals(loaded.get(loaded.size() - 1).date)) {
            loaded.add(new DiaryEntry(new SimpleDateFormat("M月d日", Locale.CHINA).format(now), today, ""));
        }
        AppContext.runOnMainThread(() -> {
            entries.clear();
            entries.addAll(loaded);
            if (listener != null) {
                listener.onDiariesLoaded();
            }
        });
    }

    /** Writes the diary with the given page changed; called on the background thread. */
    public synchronized void save(DiaryEntry entry) {
        try {
            JSONArray array = new JSONArray();
            // Iterating a copy keeps a change to entries on the main thread from breaking the
            // loop.
            for (DiaryEntry page : new ArrayList<>(entries)) {
                array.put(new JSONObject()
                        .put("title", page.title)
                        .put("date", page.date)
                        .put("content", page.content == null ? "" : page.content));
            }
            FileUtils.writeBytes(array.toString().getBytes("UTF-8"), file().getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
