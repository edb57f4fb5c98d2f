/*
 * Downloads one resource asynchronously with OkHttp, caches the raw body together with its
 * Content-MD5 header as JSON, decodes the body, and reports the outcome through the two abstract
 * callbacks that subclasses supply. load can be called repeatedly and reuses the instance's URL
 * and client.
 */
package app.storage;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.core.AppContext;
import codec.DataDecoder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class RemoteDataLoader {
	public String url;
	public String cachePath;
	public boolean cacheEnabled;
	public OkHttpClient client;

	public abstract void onLoaded(byte[] data);
	public abstract void onLoadFailed();

	public RemoteDataLoader(String path, String key) {
		// The millisecond timestamp is fixed at construction, so every load from this instance
		// requests the same URL.
		this.url = app.net.ServerHosts.gallery() + path + "?current=" + System.currentTimeMillis();
		this.cachePath = new File(AppContext.getContext().getCacheDir(), key + "_false.data").getPath();
		this.cacheEnabled = true;
		this.client = new OkHttpClient.Builder()
			.connectTimeout(15L, TimeUnit.SECONDS)
			.readTimeout(10L, TimeUnit.SECONDS)
			.build();
	}

	public final void load() {
		this.client.newCall(new Request.Builder().url(this.url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				onLoadFailed();
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) {
				try {
					if (response.isSuccessful()) {
						var encodedMD5 = response.header("Content-MD5");
						byte[] data = response.body().bytes();

						// write file.
						try {
							// convert data.
							if (!TextUtils.isEmpty(encodedMD5) && (data != null && data.length != 0)) {
								var json = new JSONObject();
								json.put("key", encodedMD5);
								json.put("value", Base64.encodeToString(data, Base64.DEFAULT));
								FileUtils.writeBytes(json.toString().getBytes(), cachePath);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						data = DataDecoder.process(cacheEnabled, data);
						onLoaded(data);
					} else {
						response.close();
						// Non-2xx responses are closed and routed into onFailure, so onLoadFailed
						// covers both network and HTTP errors.
						onFailure(call, new IOException("status: " + response.code() + ", " + call.request().url()));
					}
				} catch (Exception e) {
					// Exceptions thrown while decoding, or by onLoaded itself, also end in
					// onLoadFailed.
					onFailure(call, new IOException(e.getLocalizedMessage()));
				}
			}
		});
	}
}
