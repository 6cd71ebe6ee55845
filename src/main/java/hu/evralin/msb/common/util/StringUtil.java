/*
 * String helpers.
 */
package hu.evralin.msb.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtil {

    public static String inputStreamToString(InputStream inputStream) throws IOException {
        // Try-with-resources on the parameter closes the caller's stream, also when reading fails;
        // the bytes are read as UTF-8.
        try (inputStream) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
