/*
 * Static text transforms: alternating letter case, upside-down text built from a per-character
 * lookup, and two helpers that read a JSON object of string values, one joining them and one
 * substituting characters by key. The class is abstract and holds no state, so its methods are
 * called directly on the type.
 */
package app.repeater;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.TrLog;

public abstract class TextStyler {

    /*
     * Given the current character index and the given
     * offset, how should we transform the case of the
     * character at the current index.
     *
     * Example: if offset is 0, we alternate between
     * uppercase and lowercase starting with uppercase;
     * if offset is 1, we alternate between uppercase and
     * lowercase starting with lowercase.
     * */
    public static String alternateCase(String text, int offset) {
        String newText = "";
        // fIndex counts letters only, so digits, spaces and punctuation are copied unchanged and
        // do not shift the pattern; e.g. "ab1c" with offset 1 gives "aB1c". Since fIndex % 2 is
        // only 0 or 1, any other offset never matches and lowercases every letter.
        int fIndex = 0;

        for (int index = 0; index < text.length(); index++) {

            char currCh = text.charAt(index);

            if (Character.isLetter(currCh)) {
                char ch = (fIndex % 2) == offset ?
                        Character.toUpperCase(currCh) :
                        Character.toLowerCase(currCh);

                newText += String.valueOf(ch);
                fIndex++;
            } else
                newText += String.valueOf(currCh);
        }

        return newText;
    }

    /*
    * Flip the given character from the text to create an upside down letter.
    * */
    private static char flipChar(char currCh) {

        // Characters not matched below, including uppercase letters and most digits, are returned
        // as is; callers lowercase their input first so that letters hit the lowercase cases.
        char letterFlipped = currCh;

        if (currCh == 'a') {
            letterFlipped = 0x250; // ɐ
        } else if (currCh == 'b') {
            letterFlipped = 'q';
        } else if (currCh == 'c') {
            letterFlipped = 0x254; // ɔ
        } else if (currCh == 'd') {
            letterFlipped = 'p';
        } else if (currCh == 'e') {
            letterFlipped = 0x1dd; // ǝ
        } else if (currCh == 'f') {
            letterFlipped = 0x25f; // ɟ
        } else if (currCh == 'g') {
            letterFlipped = 'b';
        } else if (currCh == 'h') {
            letterFlipped = 0x265; // ɥ
        } else if (currCh == 'i') {
            letterFlipped = 0x131; // ı
        } else if (currCh == 'j') {
            letterFlipped = 0x27e; // ɾ
        } else if (currCh == 'k') {
            letterFlipped = 0x29e; // ʞ
        } else if (currCh == 'l') {
            letterFlipped = 0x5df; // ן
        } else if (currCh == 'm') {
            letterFlipped = 0x26f; // ɯ

        } else if (currCh == 'n') {
            letterFlipped = 'u';

        } else if (currCh == 'o') {
            letterFlipped = 0x6f; // o

        } else if (currCh == 'p') {
            letterFlipped = 'd';
        } else if (currCh == 'q') {
            letterFlipped = 'b';
        } else if (currCh == 'r') {
            letterFlipped = 0x279; // ɹ
        } else if (currCh == 't') {
            letterFlipped = 0x287; // ʇ
        } else if (currCh == 'u') {
            letterFlipped = 'n';
        } else if (currCh == 's') {
            letterFlipped = 's';
        } else if (currCh == 'z') {
            letterFlipped = 'z';
        } else if (currCh == '[') {
            letterFlipped = ']';
        } else if (currCh == ']') {
            letterFlipped = '[';
        } else if (currCh == '(') {
            letterFlipped = ')';
        } else if (currCh == ')') {
            letterFlipped = '(';
        } else if (currCh == '{') {
            letterFlipped = '}';
        } else if (currCh == '}') {
            letterFlipped = '{';
        } else if (currCh == 'v') {
            letterFlipped = 0x28c; // ʌ
        } else if (currCh == 'x') {
            letterFlipped = 'x';
        } else if (currCh == 'y') {
            letterFlipped = 0x28e; // ʎ
        } else if (currCh == 'w') {
            letterFlipped = 0x28d; // ʍ
        } else if (currCh == '?') {
            letterFlipped = 0xbf; // ¿
        } else if (currCh == '¿') {
            letterFlipped = '?';
        } else if (currCh == ';') {
            letterFlipped = 0x61b; // ؛
        } else if (currCh == '!') {
            letterFlipped = 0xa1; // ¡
        } else if (currCh == '"') {
            letterFlipped = ',';
        } else if (currCh == ',') {
            letterFlipped = '"';
        } else if (currCh == '.') {
            letterFlipped = 0x2d9; // ˙
        } else if (currCh == '_') {
            letterFlipped = 0x203e; // ‾

        } else if (currCh == '9') {
            letterFlipped = '6';
        } else if (currCh == '6') {
            letterFlipped = '9';
        }

        return letterFlipped;
    }

    /*
    * This reverses the text first then flips the letters.
    * */
    public static String flipReversed(String text) {
        String textFliped = "";
        char currCh;
        // Lowercasing uses the default locale and loses the original case; walking from the last
        // index reverses the order, so "db" becomes "qp".
        String newText = text.toLowerCase();

        for (int index = newText.length() - 1; index >= 0; index--) {
            currCh = newText.charAt(index);

            char letterFlipped = flipChar(currCh);

            textFliped += String.valueOf(letterFlipped);
        }

        return textFliped;
    }

    /*
    * This just flips the letters, so we get a text that looks like
    * it has been flipped upside down.
    * */
    public static String flipText(String text) {
        String textFliped = "";
        char currCh;
        // Uses the same mapping as flipReversed but keeps the original order, so "db" becomes
        // "pq".
        String newText = text.toLowerCase();

        for (int index = 0; index < newText.length(); index++) {
            currCh = newText.charAt(index);

            char letterFlipped = flipChar(currCh);

            textFliped += String.valueOf(letterFlipped);
        }

        return textFliped;
    }

    public static String joinValues(JSONObject obj) {

        try {
            StringBuilder builder = new StringBuilder();

            // names() returns null for an object with no keys, which yields an empty string.
            JSONArray names = obj.names();
            if (names != null) {
                String name;
                for (int i = 0; i < names.length(); i++) {
                    name = names.getString(i);

                    // Keys id, name and hasMap are skipped; every other value is converted with
                    // getString and followed by a space, so a non-empty result ends with a space.
                    if (name.equals("id") ||
                            name.equals("name") ||
                            name.equals("hasMap"))
                        continue;

                    builder.append(obj.getString(name));
                    builder.append(" ");
                }
            }

            return builder.toString();
        } catch (Exception e) {
            // Any failure discards the partial text and returns an empty string, as does a null
            // object.
            TrLog.logException(e);
        }

        return "";
    }

    /**
     * Prefers an exact match, then the uppercase form, then the lowercase form; e.g. 'a' with only
     * "A" present returns "A". Returns null when none of them exist.
     */
    public static String findKey(char c, JSONObject obj) {
        String key = String.valueOf(c);

        if (obj.has(key))
            return key;

        if (obj.has(key.toUpperCase()))
            return key.toUpperCase();

        if (obj.has(key.toLowerCase()))
            return key.toLowerCase();

        return null;
    }

    public static String replaceCharsWithJson(String text, JSONObject obj) {
        char ch;
        StringBuilder builder = new StringBuilder();
        // Each UTF-16 unit is looked up on its own, so a character outside the Basic Multilingual
        // Plane is matched as two separate halves.
        for (int i = 0; i < text.length(); i++) {

            try {
                ch = text.charAt(i);
                // The replacement is the whole mapped string, so one character can expand into
                // several.
                String key = findKey(ch, obj);
                if (key != null)
                    builder.append(obj.getString(key));
                else
                    builder.append(ch);

            } catch (Exception e) {
                // A failure on one character logs it and drops that character from the output,
                // then continues with the next.
                TrLog.logException(e);
            }
        }

        return builder.toString();
    }
}
