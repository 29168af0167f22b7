/*
 * Checks the rows that ShuffleWorker makes, calling it directly with a null first argument. Empty
 * text gives no rows, and a double space and a line break are kept or flattened depending on the
 * row.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class ShuffleWorkerTest {

    private static List<?> rows(String text) throws Exception {
        return new ShuffleWorker(null, text).call();
    }

    @Test
    public void emptyTextGivesNoRows() throws Exception {
        assertTrue(rows("").isEmpty());
    }

    @Test
    public void runsOfSpacesAndLineBreaksAreKeptOrFlattened() throws Exception {
        List<?> rows = rows("a  b\nc");
        // Words from every line, with an empty word between the two spaces.
        assertEquals(4, String.valueOf(rows.get(0)).split(" ", -1).length);
        assertEquals("the other rows lose it", "a  b c", rows.get(1));
        assertEquals("the reversed rows keep the line break", "a  c\nb ", rows.get(3));
        assertEquals("c\nb  a", rows.get(4));
    }
}
