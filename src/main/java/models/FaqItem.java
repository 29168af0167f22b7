/*
 * Holds one FAQ entry in settable fields; the question and answer can be read back, while the icon
 * name can only be set.
 */
package models;

/**
 * One question of the FAQ with its answer and icon name.
 */
public class FaqItem {
    private String question;
    private String answer;
    private String icon;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
