/*
 * Holds what a random text is drawn from as plain mutable fields: a count, one flag per character
 * set, each set's characters as a string, and a list of words. Until set, the flags are false, the
 * count is 0 and the set strings are null. copy gives an independent snapshot: every field is
 * copied by value except words, which gets a new list.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * What RandomTextFactory draws from: how many characters, the selected set and the characters
 * (or emoji words) of each set.
 */
public class RandomizeOptions {
    /**
     * Nothing here checks the range, so 0, the default, or a negative count is stored as given.
     */
    private int repeatCount;
    private boolean alphabetSelected;
    private boolean asciiSelected;
    private boolean specialSymbolsSelected;
    private boolean digitsSelected;
    private boolean emojiSelected;
    private boolean alphanumericSelected;
    private String alphabet;
    private String specialSymbols;
    private String digits;
    private String alphanumeric;
    /**
     * Starts as an empty list rather than null, so getWords returns null only after setWords was
     * given null.
     */
    private List<String> words = new ArrayList<>();

    public RandomizeOptions copy() {
        RandomizeOptions copy = new RandomizeOptions();
        copy.repeatCount = repeatCount;
        copy.alphabetSelected = alphabetSelected;
        copy.asciiSelected = asciiSelected;
        copy.specialSymbolsSelected = specialSymbolsSelected;
        copy.digitsSelected = digitsSelected;
        copy.emojiSelected = emojiSelected;
        copy.alphanumericSelected = alphanumericSelected;
        copy.alphabet = alphabet;
        copy.specialSymbols = specialSymbols;
        copy.digits = digits;
        copy.alphanumeric = alphanumeric;
        // A new list is made because the list is mutable; sharing it would let a word added to the
        // copy show up in this object too. The strings need no copying since they cannot change.
        copy.words = new ArrayList<>(words);
        return copy;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public boolean isAlphabetSelected() {
        return alphabetSelected;
    }

    public void setAlphabetSelected(boolean alphabetSelected) {
        this.alphabetSelected = alphabetSelected;
    }

    public boolean isAsciiSelected() {
        return asciiSelected;
    }

    public void setAsciiSelected(boolean asciiSelected) {
        this.asciiSelected = asciiSelected;
    }

    public boolean isSpecialSymbolsSelected() {
        return specialSymbolsSelected;
    }

    public void setSpecialSymbolsSelected(boolean specialSymbolsSelected) {
        this.specialSymbolsSelected = specialSymbolsSelected;
    }

    public boolean isDigitsSelected() {
        return digitsSelected;
    }

    public void setDigitsSelected(boolean digitsSelected) {
        this.digitsSelected = digitsSelected;
    }

    public boolean isEmojiSelected() {
        return emojiSelected;
    }

    public void setEmojiSelected(boolean emojiSelected) {
        this.emojiSelected = emojiSelected;
    }

    public boolean isAlphanumericSelected() {
        return alphanumericSelected;
    }

    public void setAlphanumericSelected(boolean alphanumericSelected) {
        this.alphanumericSelected = alphanumericSelected;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public String getSpecialSymbols() {
        return specialSymbols;
    }

    public void setSpecialSymbols(String specialSymbols) {
        this.specialSymbols = specialSymbols;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getAlphanumeric() {
        return alphanumeric;
    }

    public void setAlphanumeric(String alphanumeric) {
        this.alphanumeric = alphanumeric;
    }

    /**
     * Returns the live list, so adding to it changes these options directly; only copy detaches a
     * list.
     */
    public List<String> getWords() {
        return words;
    }

    /**
     * Stores the caller's list without copying, so the caller's later changes to it show through
     * here.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }
}
