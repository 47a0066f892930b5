/*
 * Wraps file, stream and Java-serialization byte handling so callers get byte arrays without
 * checked exceptions, since every IOException or ClassNotFoundException is rethrown inside an
 * unchecked RuntimeException. Serialize and deserialize form a round trip through object streams
 * over in-memory buffers.
 */
package com.garleno.cloud.license.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;

public class IOUtil {

    /**
     * Files.write with no options creates the file or truncates an existing one before writing.
     */
    public static void writeBytes(File file, byte[] bytes) {
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads until end of stream and leaves the stream open, so the caller still owns closing it.
     */
    public static byte[] readBytes(InputStream inputStream) {
        try {
            return inputStream.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] serialize(Serializable obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The try block has already closed the ObjectOutputStream, so buffered object data is
        // flushed into the array before it is copied out.
        return bytes.toByteArray();
    }

    public static Serializable deserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

}
