/*
 * Checks AssetLoader.readFile on a temporary file. UTF-8 text must decode correctly, a CRLF line
 * end must become "\n", and every line, the last included, must end with "\n". A missing file must
 * give null.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssetLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readFileGivesUtf8TextLineByLine() throws Exception {
        File file = folder.newFile("keys.txt");
        Files.write(file.toPath(), "ŋa ɛ €\r\nzwei".getBytes(StandardCharsets.UTF_8));

        assertEquals("ŋa ɛ €\nzwei\n", AssetLoader.readFile(file.getPath()).toString());
        assertNull(AssetLoader.readFile(new File(folder.getRoot(), "missing.txt").getPath()));
    }
}
