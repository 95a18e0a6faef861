/*
 * Runs FileManager against real files in a temporary folder: node values are written to and read
 * from files by path, and a download copies from a file: URI to a target path.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quariza.service.MeSdkService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nodeValuesAndDownloadsUseRealFiles() throws Exception {
        MeSdkService.register();
        // FileManager is reached through getInstance rather than a constructor.
        FileManager files = FileManager.getInstance();
        String brightness = folder.newFile("brightness").getPath();
        String torch = folder.newFile("torch").getPath();
        assertTrue(files.writeNodeValue(brightness, "128"));
        assertTrue(files.writeNodeValue(torch, "1"));
        assertEquals("128", files.readNodeValue(brightness, "0"));
        assertEquals("1", files.readNodeValue(torch, "0"));
        // A missing file yields the default passed in, and a write into a directory that does not
        // exist returns false.
        assertEquals("0", files.readNodeValue(folder.getRoot() + "/absent", "0"));
        assertFalse(files.writeNodeValue(folder.getRoot() + "/no/such/dir/node", "1"));

        File source = folder.newFile("update.zip");
        Files.write(source.toPath(), "payload".getBytes(StandardCharsets.UTF_8));
        File target = new File(folder.getRoot(), "downloaded.zip");
        // The target is checked right after the call, so the copy is complete by the time download
        // returns here.
        files.download("update", source.toURI().toString(), target.getPath());
        assertEquals("payload", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
