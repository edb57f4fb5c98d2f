/*
 * Blocking file helpers that read a file or stream as UTF-8 text, recreate a file with its parent
 * directories, write bytes to a path, and drain a stream into a byte array. Failures are printed
 * and reported as false or null rather than thrown. writeBytes relies on createFile to clear the
 * target and build its directories first, and readText hands its opened stream to readStream.
 */
package app.storage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

public final class FileUtils {
	/**
	 * True only when the path exists and reports a length above zero; any exception yields false.
	 */
	public static boolean isNonEmptyFile(String filePath) {
		try {
			File file = new File(filePath);
			if (file.exists() && file.length() > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null for a null or empty path, a missing file, or a read failure inside readStream.
	 */
	public static String readText(String path) {
		if (null == path || "".equals(path)) {
			return null;
		}
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}

		String result = null;
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			result = readStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * Read data from stream.
	 * @param in The stream.
	 * @return The text,if read error then null.
	 * */
	public static String readStream(InputStream in) {
		String result = null;
		StringWriter sw = null;
		InputStreamReader inputStreamReader = null;

		try {
			int len;
			sw = new StringWriter();
			// Closing this reader in the finally block also closes the caller's stream.
			inputStreamReader = new InputStreamReader(in,"UTF-8");
			char[] buffer = new char[4096];
			// Reads up to 4096 chars per pass until the reader returns -1 at end of stream.
			while (-1!=(len = inputStreamReader.read(buffer))) {
				sw.write(buffer, 0, len);
			}
			result = sw.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStreamReader != null) {
					inputStreamReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static File createFile(String path) {
		// delete file first.
		var file = new File(path);
		// If the target exists it is deleted; otherwise a sibling named path plus ".png" is
		// deleted, so at most one of the two is removed per call.
		if (file.exists()) {
			file.delete();
		} else {
			var file2 = new File(path + ".png");
			if (file2.exists()) {
				file2.delete();
			}
		}
		// Creation runs only when the old file is gone; if deletion failed, the existing file is
		// returned as is.
		if (!file.exists()) {
			try {
				File dir = file.getParentFile();
				if (null != dir) {
					if (!dir.exists()) {
						dir.mkdirs();
					} else if (dir.isFile()) {
						dir.delete();
						dir.mkdirs();
					}
				}
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The File is returned even when creation threw, so it may not exist on disk.
		return file;
	}

	public static boolean writeBytes(byte[] data, String path) {
		boolean status = false;
		try {
			// createFile empties the target first, then the whole array is written; any exception
			// leaves status false.
			File file = createFile(path);
			try (var fileOutputStream = new FileOutputStream(file)) {
				fileOutputStream.write(data);
				fileOutputStream.flush();
			}
			status = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Synchronized on the class, so concurrent callers run one at a time; returns null for a null
	 * stream or on an IOException, and closes the given stream in both the success and failure
	 * paths.
	 */
	public static synchronized byte[] readBytes(final InputStream is) {
		if (is == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedInputStream bis = new BufferedInputStream(is);
		byte[] buffer = new byte[1024];
		int len = 0;
		try {
			// The copy stops on a read of 0 as well as -1.
			while ((len = bis.read(buffer)) > 0) {
				baos.write(buffer, 0, len);
			}
			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
