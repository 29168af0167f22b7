/*
 * Holds one styled rendering of the typed text in plain settable fields: the style's name, its id
 * and the rendered output, each null until set.
 */
package models;

/**
 * The typed text rendered in one crazy-text style.
 */
public class CrazyTextItem {
    private String name;
    private String id;
    private String output;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }
}
