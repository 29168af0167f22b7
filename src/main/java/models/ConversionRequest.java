/*
 * Carries one text through a conversion. The text is fixed at construction, while the parts and
 * the UTF-8 byte size start as null and 0 and are filled in through the setters.
 */
package models;

import java.util.List;

/**
 * A text to restyle; the conversion fills in its parts and their UTF-8 size.
 */
public class ConversionRequest {
    private final String text;
    private List<String> parts;
    private long byteLength;

    public ConversionRequest(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public List<String> getParts() {
        return parts;
    }

    public void setParts(List<String> parts) {
        this.parts = parts;
    }

    public long getByteLength() {
        return byteLength;
    }

    public void setByteLength(long byteLength) {
        this.byteLength = byteLength;
    }
}
