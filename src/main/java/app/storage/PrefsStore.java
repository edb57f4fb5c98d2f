/*
 * Wraps a private SharedPreferences file with typed getters, and with writes that use one editor
 * per call. The apply variants write to disk asynchronously, while the commit variants block until
 * the write finishes. putValue is the type switch shared by all four write methods.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import app.core.AppContext;

public final class PrefsStore {
	public SharedPreferences prefs;

	/**
	 * Each call builds a new wrapper over the same named file, so the instances share their data.
	 */
	public static PrefsStore getDefault() {
		return new PrefsStore("app_core_data");
	}

	public PrefsStore(String name) {
		this.prefs = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public final int getInt(String key, int def) {
		return this.prefs.getInt(key, def);
	}

	public final long getLong(String key, long def) {
		return this.prefs.getLong(key, def);
	}

	public final String getString(String key, String def) {
		return this.prefs.getString(key, def);
	}

	/**
	 * Only String, Boolean, Integer, Float and Long are stored; any other type, or null, is
	 * silently ignored.
	 */
	public final void putValue(SharedPreferences.Editor editor, String key, Object value)
	{
		if (value instanceof String) {
			editor.putString(key, value.toString());
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		}
	}

	public final void applyValue(String key, Object value)
	{
		var editor = this.prefs.edit();
		// An empty key or a null value still applies an empty edit, which changes nothing.
		if (!TextUtils.isEmpty(key) && value != null) {
			putValue(editor, key, value);
		}
		editor.apply();
	}

	public final void commitValue(String key, Object value)
	{
		var editor = this.prefs.edit();
		if (!TextUtils.isEmpty(key) && value != null) {
			putValue(editor, key, value);
		}
		editor.commit();
	}

	public final void commitValues(Pair<String, Object>... values) {
		var editor = this.prefs.edit();
		// Unlike the single-value methods, keys are not checked for emptiness; all pairs land in
		// one edit.
		for (Pair<String, Object> value: values) {
			putValue(editor, value.first, value.second);
		}
		editor.commit();
	}

	public final void applyValues(Pair<String, Object>... values) {
		var editor = this.prefs.edit();
		for (Pair<String, Object> value: values) {
			putValue(editor, value.first, value.second);
		}
		editor.apply();
	}
}
