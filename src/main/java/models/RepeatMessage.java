/*
 * Carries either a part or a chunk of a text factory's output. The stage is fixed, while progress
 * and text are mutable; createMessage starts a chunk with the same stage, progress 0 and empty
 * text, to be filled through the setters.
 */
package models;

import java.nio.charset.StandardCharsets;

/**
 * A message of the text factories. A part message carries its stage (1 to 4) and how many
 * repetitions the part holds; each chunk made from it carries the same stage, the repetitions
 * done in the chunk and the chunk's text.
 */
public class RepeatMessage {
    private final int stage;
    private int progress;
    private String text = "";

    public RepeatMessage(int stage, int progress) {
        this.stage = stage;
        this.progress = progress;
    }

    /**
     * A new chunk message of the same stage.
     */
    public RepeatMessage createMessage() {
        return new RepeatMessage(stage, 0);
    }

    public int getStage() {
        return stage;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The text's size in UTF-8 bytes.
     */
    public long getLength() {
        // Counts encoded bytes, not chars: "é" is 1 char but 2 bytes, and an emoji outside the BMP
        // is 2 chars but 4 bytes.
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
