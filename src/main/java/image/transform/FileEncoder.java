/*
 * Contract for writing a value of type T to a File under given Options, reporting the outcome as a
 * boolean.
 */
package image.transform;

import androidx.annotation.NonNull;

import java.io.File;

//写入到文件
public interface FileEncoder<T> {

  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
