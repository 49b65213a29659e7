/*
 * Holds a downloaded NFC-e file's bytes, name and content type, each set through its own setter.
 * Every field stays null until it is set, and getFile returns the stored array itself, not a copy.
 */
package com.zaldetor.vendr.api.model;

/**
 * A downloaded NFC-e document: its bytes, file name and content type.
 */
public class NFCeViewModel {
    private byte[] file;
    private String fileName;
    private String contentType;

    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
