/*
 * Base for the billing requests. The constructor fixes the endpoint URL and an OkHttp client, and
 * sendPost or sendGet enqueue a call with this object as the callback. Every outcome ends in one
 * of two abstract hooks. A 2xx reply reaches onSuccess with the body text. A non-2xx reply becomes
 * an IOException and is handled like a network failure: it is retried up to three times, then
 * passed to onError. Both hooks run on OkHttp's callback thread.
 */
package billing2;

import androidx.annotation.NonNull;
import androidx.lifecycle.track.server.ServerApiHelper;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/** 网络请求服务器的 基类 */
public abstract class ApiRequest implements Callback {
  /**
   * Only ever incremented, so one retry budget is shared by every call made through the same
   * instance.
   */
  public int retryCount;
  public String url;
  public OkHttpClient client;

  public ApiRequest(String resPath) {
    url = app.net.ServerHosts.pay() + resPath;
    // Every instance builds its own client instead of sharing one.
    client =
      new OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build();
  }

  @Override
  public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
    String body;
    // Non-2xx statuses go through onFailure too, so HTTP errors get the same retries as connection
    // errors.
    if (response.isSuccessful()) {
      body = response.body().string();
      onSuccess(body);
    } else {
      body = response.body().string();
      IOException error = new IOException("status: " + response.code() + ", " + body);
      onFailure(call, error);
    }
  }

  public abstract void onError(Exception e);

  public abstract void onSuccess(String body);

  /**
   * Example: {"code":200,"message":"success"} gives true, {"code":200,"message":"ok"} gives false,
   * and a missing code reads as 0.
   */
  public final boolean isSuccess(JSONObject json) {
    try {
      int code = json.optInt("code");
      String message = json.optString("message");
      //解析返回码判断请求是否成功
      return code == 200 && "success".equals(message);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * The JSON text passes through ServerApiHelper.bodyData before it is posted. Any exception while
   * building or enqueueing goes straight to onError, without retries.
   */
  public final void sendPost(JSONObject jsonObject) {
    try {
      String data = ServerApiHelper.bodyData(jsonObject.toString());
      jsonObject.toString();
      Request request = new Request.Builder()
        .url(url)
        .addHeader("Content-Type", "application/json")
        .post(RequestBody.create(data, MediaType.parse("application/json; charset=utf-8")))
        .build();
      client.newCall(request).enqueue(this);
    } catch (Exception e) {
      onError(e);
    }
  }

  public final void sendGet(Map<String, String> params) {
    StringBuilder sb = new StringBuilder(url);
    // The query always starts with app_id, and each param is appended as given, unescaped.
    sb.append("?app_id").append("=").append("YOUR_APP_ID");
    for (String key : params.keySet()) {
      sb.append("&").append(key).append("=");
      sb.append(params.get(key));
    }
    String urll = sb.toString();
    Request request = new Request.Builder()
      .url(urll)
      .build();
    client.newCall(request).enqueue(this);
  }

  @Override
  public final void onFailure(@NonNull Call call, @NonNull IOException e) {
    // With retryCount starting at 0, the fourth failure makes it 4 and ends in onError, so one
    // request gets at most four attempts.
    if (++retryCount > 3) {
      Objects.toString(call.request().url().url());
      Objects.toString(e);
      onError(e);
    } else {
      Objects.toString(call.request().url().url());
      Objects.toString(e);
      // Re-sends the same Request rather than rebuilding it.
      client.newCall(call.request()).enqueue(this);
    }
  }
}
