package app.swap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.AppContext;

/** Where composed swap videos are kept: filesDir/VideoSwapResult/<time>.mp4. */
final class SwapResultFile {
    /** Writes the video and returns its path, or "" when it could not be written. */
    static String write(byte[] video) {
        File dir = new File(AppContext.getContext().getFilesDir(), "VideoSwapResult");
        // Named by the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".mp4");
        try {
            // The mkdirs result is ignored; a missing directory makes the stream throw, which
            // returns "".
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(video);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Empty, not null, so callers test with TextUtils.isEmpty.
            return "";
        }
    }
}
