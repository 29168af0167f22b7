/*
 * Turns one text into five variants, off the main thread, for ShuffleFragment. call splits the
 * text into words at line breaks and then at spaces. From those words it builds a shuffled-word
 * string, a string with letters scrambled within each word, and a string with both changes. It
 * also reverses each space-separated word of the raw text and reverses the whole text.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.util2.TrLog;

class ShuffleWorker implements Callable<List> {

    final String text;
    final ShuffleFragment fragment;

    ShuffleWorker(ShuffleFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    /**
     * Shuffles a copy, so originalData keeps its order for the other variants built from it in
     * call.
     */
    private List shuffledCopy(List shuffleWordsList) {
        List shuffled = new ArrayList<>(shuffleWordsList);
        Collections.shuffle(shuffled);
        return shuffled;
    }

    private String joinWords(List shuffleWordsList) {
        return String.join(" ", shuffleWordsList);
    }


    /**
     * Word order is kept; only the letters inside each word are shuffled, and the words are joined
     * with single spaces.
     */
    private String scrambleEachWord(List shuffleWordsList) {
        List<String> scrambled = new ArrayList<>();
        for (String word : (List<String>) shuffleWordsList) {
            scrambled.add(shuffleLetters(word));
        }
        return String.join(" ", scrambled);
    }

    private String shuffleWordsAndLetters(List shuffleWordsList) {
        return scrambleEachWord(shuffledCopy(shuffleWordsList));
    }

    /**
     * Shuffles the string's char values one by one and joins them back with nothing between them.
     */
    private String shuffleLetters(String input) {
        List<String> letters = new ArrayList<>();
        for (char c : input.toCharArray()) {
            letters.add(String.valueOf(c));
        }
        Collections.shuffle(letters);
        return String.join("", letters);
    }

    // Returns shuffled words, scrambled letters, both, reversed words and reversed text
    @Override
    public List call() throws Exception {
        // Empty input gives an empty list, which clears the displayed results.
        if (text.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> originalData = new ArrayList<>();
        // Splitting at line breaks and then at single spaces means "hi there\nyou" gives [hi,
        // there, you]; two spaces in a row produce an empty word.
        String[] textLines = this.text.split("\n");
        for (String line : textLines) {
            originalData.addAll(Arrays.asList(line.split(" ")));

        }

        String shuffledText = joinWords(shuffledCopy(originalData));
        String scrambledLettersText = scrambleEachWord(originalData);
        String shuffleWordsAndLetters = shuffleWordsAndLetters(originalData);
        // Works on the raw text, so line breaks stay inside the words they touch.
        String reverseWords = reverseWords(this.text);
        String reverseText = new StringBuffer(this.text).reverse().toString();
        String[] data = new String[]{shuffledText, scrambledLettersText, shuffleWordsAndLetters, reverseWords, reverseText};
        return Arrays.asList(data);
    }

    /**
     * Reverses each space-separated word and adds a space after each one: "abc de" gives "cba ed
     * ". If an exception occurs, the input is returned unchanged.
     */
    public String reverseWords(String input) {
        StringBuilder result = new StringBuilder();
        try {
            String[] words = input.split(" ");
            String reversedWord = "";
            for (String w : words) {
                for (int i = (w.length() - 1); i >= 0; i--) {
                    reversedWord = reversedWord.concat(String.valueOf(w.charAt(i)));
                }
                result.append(reversedWord).append(" ");
                reversedWord = "";
            }

        } catch (Exception e) {
            TrLog.logException(e);
            result = new StringBuilder(input);
        }
        return result.toString();
    }
}
