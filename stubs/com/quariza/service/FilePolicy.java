/*
 * Stand-in for the device's file manager (IFileManager) inside MeSdkService. It does the work for
 * real on this machine's files: a node is the file that nodeName names, and a download copies what
 * the URL names into the file at the given path.
 */
package com.quariza.service;

import com.quariza.sdk.IFileManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FilePolicy extends IFileManager.Stub {

    @Override
    public void download(String name, String url, String path) {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean writeNodeValue(String nodeName, String value) {
        try {
            Files.write(Paths.get(nodeName), value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String readNodeValue(String nodeName, String defaultValue) {
        try {
            return new String(Files.readAllBytes(Paths.get(nodeName)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return defaultValue;
        }
    }
}
