/*
 * Robolectric tests that run DB_Controller and DatabaseHelper queries against the copied
 * dictionary database and compare the rows they return. rows() flattens each cursor into strings
 * of its columns joined by "|", so the expected lists read as whole result rows in query order.
 * MainActivity is launched before each test so the database file exists before the controller
 * opens it.
 */
package epa.epu.hindiodiadictionary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import epa.epu.hindiodiadictionary.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
public class DictionaryQueriesTest {

    private Context context;
    private DB_Controller controller;

    @Before
    public void installDatabase() {
        // The launched activity serves as the Context for both helpers.
        context = MainActivityTest.launch();
        controller = new DB_Controller(context, "", null, 1);
    }

    /** Each row's columns joined by "|". */
    private static List<String> rows(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        // A new cursor sits before its first row, so moveToNext starts at row 0; the cursor is
        // left past its end.
        while (cursor.moveToNext()) {
            List<String> columns = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                columns.add(cursor.getString(i));
            }
            rows.add(String.join("|", columns));
        }
        return rows;
    }

    private List<String> sentences(String word) {
        // Every sentence check here searches with language id 1.
        return rows(controller.searchSentence(1, word));
    }

    @Test
    public void odiaSideAndQuizLookUps() {
        // With 1 as its second argument, getListWord returns Odia words starting with ଘ, each
        // tagged 2 in column 0.
        assertEquals(List.of("2|ଘଡ଼ି", "2|ଘଣ୍ଟା", "2|ଘର", "2|ଘାସ"),
                rows(new DatabaseHelper(context).getListWord("ଘ", 1)));
        assertEquals(List.of("पानी|1|1|2", "जल|1|2|2"), rows(controller.search(2, "ଜଳ")));
        assertEquals(List.of("ଜଳ"), rows(controller.synonym(2, 1, 1, 1)));
        assertEquals(List.of("ଆକାଶରେ ସୂର୍ଯ୍ୟ, ଜହ୍ନ ଓ ତାରା ଅଛନ୍ତି।|आसमान में सूरज, चाँद और तारे हैं।"),
                rows(controller.searchSentence(2, "ଜହ୍ନ")));
        // searchQuestion(10) gives the word once per meaning. searchOption(10) gives 49 rows, two
        // fewer than for id 999, and neither correct meaning is among them.
        assertEquals(List.of("किताब|ବହି", "किताब|ପୁସ୍ତକ"), rows(controller.searchQuestion(10)));

        List<String> options = rows(controller.searchOption(10));
        assertEquals(49, options.size());
        assertFalse(options.contains("ବହି") || options.contains("ପୁସ୍ତକ"));
        assertEquals(51, controller.searchOption(999).getCount());
    }

    @Test
    public void listWordIsNullForBlankTextOrAnUnknownLanguage() {
        DatabaseHelper helper = new DatabaseHelper(context);
        assertNull(helper.getListWord("  ", 0));
        assertNull(helper.getListWord("क", 2));
    }

    @Test
    public void searchMatchesTheWholeEntryAndSynonymsLeaveOutTheWordItself() {
        // A search matches the whole entry, so the prefix "कि" finds nothing even though किताब
        // begins with it.
        assertEquals(0, controller.search(1, "कि").getCount());
        assertEquals(List.of("ବହି|1|10|11", "ପୁସ୍ତକ|1|10|12"), rows(controller.search(1, "किताब")));
        // synonym takes its numbers from a search row: ବହି|1|10|11 leads to synonym(1, 10, 11, 1),
        // which lists पुस्तक and not किताब.
        assertEquals(List.of("पुस्तक"), rows(controller.synonym(1, 10, 11, 1)));
    }

    @Test
    public void sentencesMatchTheWordOnlyAsAWholeWord() {
        // Rows written here go into the same copied database file the queries read.
        SQLiteDatabase db = controller.getWritableDatabase();
        // The two added rows give a word followed by a period and a sentence that ends in a bare
        // word.
        db.execSQL("INSERT INTO tblSentence VALUES ('यह मेरी घड़ी.', 'ଏହା ମୋର ଘଡ଼ି।'), ('हरी हरी घास', 'ସବୁଜ ଘାସ')");

        assertEquals(1, sentences("पानी").size());    // at the start
        assertEquals(1, sentences("किताब").size());   // in the middle
        assertEquals(1, sentences("घड़ी").size());     // before a period
        assertEquals(1, sentences("सूरज").size());     // before a comma
        assertEquals(1, sentences("जल्दी").size());    // before a semicolon
        assertEquals(2, sentences("माँ").size());      // at the start, and before the danda
        assertTrue(sentences("घास").isEmpty());       // a sentence that ends in the bare word
        assertTrue(sentences("पा").isEmpty());        // part of a word
    }
}
