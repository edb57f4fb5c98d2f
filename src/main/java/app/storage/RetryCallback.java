package app.storage;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The Callback Wrapper support try again if the network failure, the condition is the MD5 error
 */
public final class RetryCallback implements Callback {
	public final RemoteDataLoader loader;
	public final Pair expected;

	public RetryCallback(RemoteDataLoader loader, Pair expected) {
		this.loader = loader;
		this.expected = expected;
	}

	@Override
	public void onFailure(@NonNull Call call, @NonNull IOException e) {
		this.loader.load();
	}

	@Override
	public void onResponse(@NonNull Call call, @NonNull Response response) {
		if (response.isSuccessful() && java.util.Objects.equals(response.header("Content-MD5"), this.expected.first)) {
			return;
		}
		this.loader.load();
	}
}
