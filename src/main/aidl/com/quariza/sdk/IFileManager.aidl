package com.quariza.sdk;

interface IFileManager {
    void download(String name, String url, String path);
    boolean writeNodeValue(String nodeName, String value);
    String readNodeValue(String nodeName, String defaultValue);
}
