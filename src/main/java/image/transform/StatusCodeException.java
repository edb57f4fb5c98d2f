/*
 * An IOException whose message ends with the status code; for example, ("Load failed", 404, null)
 * reads "Load failed, status code: 404".
 */
package image.transform;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class StatusCodeException extends IOException {

  public StatusCodeException(String message, int status, @Nullable Throwable cause) {
    super(message + ", status code: " + status, cause);
  }
}
