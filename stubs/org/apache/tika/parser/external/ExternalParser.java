// Stand-in for Tika's ExternalParser stream handlers: drain a stream, or read metadata from its lines by pattern.
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.tika.metadata.Metadata;

public class ExternalParser {
    public final Map<Pattern, String> metadataPatterns = new LinkedHashMap<>();

    // Reads and discards the stream.
    public static void a(InputStream stream) {
        try (InputStream in = stream) {
            byte[] buf = new byte[4096];
            while (in.read(buf) != -1) {
            }
        } catch (IOException ignored) {
        }
    }

    // Each line matching a pattern adds its first group under the pattern's name.
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                for (Map.Entry<Pattern, String> e : parser.metadataPatterns.entrySet()) {
                    Matcher m = e.getKey().matcher(line);
                    if (m.find()) {
                        metadata.add(e.getValue(), m.group(1));
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }
}
