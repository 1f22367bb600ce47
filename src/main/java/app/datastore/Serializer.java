/*
 * Contract for a stored value: a default value, reading from a file stream, which may throw
 * CorruptionException, and writing into a FileOutput.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public interface Serializer {
    Object defaultValue();

    Object readFrom(FileInputStream fileInputStream) throws CorruptionException;

    void writeTo(Object obj, FileOutput fileOutput) throws IOException;
}
