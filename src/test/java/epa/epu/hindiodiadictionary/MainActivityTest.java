/*
 * Robolectric tests that drive MainActivity as a user would: launch it, tap keys on the custom
 * keyboard, click menu and drawer items and answer dialogs, then check toasts, views and the
 * intents it starts. The static helpers are shared with the fragment and query tests, whose
 * launch() calls also install the dictionary database. Robolectric runs posted work only when told
 * to, so helpers idle the main looper after actions whose effects are posted. lastStarted consumes
 * a queue of started intents, so its calls must follow the order in which the activity starts
 * things.
 */
package epa.epu.hindiodiadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the whole create-to-visible lifecycle, so the first call in a test also copies
     * the database, as the first test checks.
     */
    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Children that are not TextViews are listed by class name, which is why the speak button
     * appears as "ImageButton" in the expected lists.
     */
    public static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            texts.add(child instanceof TextView ? text(child) : child.getClass().getSimpleName());
        }
        return texts;
    }

    /**
     * The keyboard's children are rows and each row's children are Button keys, so casting each
     * key to TextView works. A label that matches no key throws, so a typo fails the test instead
     * of typing nothing.
     */
    static void press(MyKeyboard keyboard, String label) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (text(row.getChildAt(k)).equals(label)) {
                    row.getChildAt(k).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + label);
    }

    /** Types on the custom keyboard and returns the words that the list then shows. */
    static List<String> type(MainActivity activity, String... labels) {
        for (String label : labels) {
            press(activity.findViewById(R.id.keyboard), label);
        }
        // Runs the work the key presses posted, so the list holds the result of the last query
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvWord);
        // A RecyclerView makes item views only during layout. An unspecified measure and a 1000 by
        // 5000 pixel layout get enough rows bound to read their texts.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return texts(list);
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The click's effects are posted, so the looper is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide: Android draws the screen frame by frame while it moves. */
    static void settle(Activity activity) {
        // A 1 by 1 bitmap is enough, since the drawing only has to happen, not be seen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Thirty frames of 20 ms give 600 ms of looper time, and each draw lets the drawer's slide
        // advance a step.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static Intent lastStarted(Activity activity) {
        // Pops the oldest started intent not yet taken, so each call returns the next one in start
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchCopiesTheDatabaseAndTheNextLaunchReusesIt() {
        MainActivity first = launch();
        assertEquals("Copy success", ShadowToast.getTextOfLatestToast());
        assertTrue(first.getDatabasePath("HindiOdia.db").length() > 0);
        // Only the first launch copies the database and shows a toast. The second finds the file
        // and shows nothing, so the count stays at one.
        launch();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** An activity whose assets lack the database, as when the asset is missing from the app. */
    public static class NoAssetActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // A fresh AssetManager has no assets loaded, so opening the database asset fails.
            return new AssetManager();
        }
    }

    @Test
    public void missingAssetSaysCopyFailedAndStopsSetup() {
        MainActivity activity = Robolectric.buildActivity(NoAssetActivity.class).setup().get();
        assertEquals("Copy failed", ShadowToast.getTextOfLatestToast());
        // An empty panel and a list without an adapter show that setup stopped right after the
        // copy failed.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.lL)).getChildCount());
        assertNull(((RecyclerView) activity.findViewById(R.id.rvWord)).getAdapter());
        // no empty database is left behind, so the next launch copies again
        launch();
        assertEquals("Copy success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doYouKnowPanelShowsAHeadwordWithItsMeaningsAndSpeaksIt() {
        MainActivity activity = launch();
        // The panel's children are, in order: the title, the headword, the speak button, the part
        // of speech ending in a period, and the numbered meanings.
        LinearLayout panel = activity.findViewById(R.id.lL);
        assertEquals("Do you know?", text(panel.getChildAt(0)));
        String headword = text(panel.getChildAt(1));
        assertTrue(text(panel.getChildAt(3)).matches("(noun|pronoun|verb|adjective|adverb|preposition"
                + "|conjunction|interjection|phrase|idiom)\\."));
        assertTrue(text(panel.getChildAt(4)).startsWith("1. "));

        // The shadow engine does not report init on its own. Calling its listener with SUCCESS
        // lets the speak button actually speak.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        panel.getChildAt(2).performClick();
        assertEquals(headword, ((ShadowTextToSpeech) shadowOf(activity.textToSpeech)).getLastSpokenText());
    }

    @Test
    public void panelGroupsMeaningsInFixedOrderNumberedPerGroup() {
        MainActivity first = launch();
        // every id that can be drawn now holds one word with meanings in two classes
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                first.getDatabasePath("HindiOdia.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The recursive CTE counts i from 1 to 2349, giving one tblHindi row per id, all with the
        // same word.
        String ids = "WITH RECURSIVE ids(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM ids WHERE i < 2349) ";
        db.execSQL("DELETE FROM tblHindi");
        db.execSQL("DELETE FROM tblHindiOdia");
        db.execSQL(ids + "INSERT INTO tblHindi SELECT i, 'अच्छा' FROM ids");
        // The cross join gives each id the same three meaning rows. The panel is expected to show
        // them as an adjective group of two meanings and an interjection group of one, each group
        // numbered from 1.
        db.execSQL(ids + "INSERT INTO tblHindiOdia SELECT i, o, p FROM ids,"
                + " (SELECT 27 AS o, 8 AS p UNION ALL SELECT 25, 4 UNION ALL SELECT 26, 4)");
        db.close();

        // This second launch reuses the copied file, so it reads the rewritten tables.
        MainActivity activity = launch();
        assertEquals(List.of("Do you know?", "अच्छा", "ImageButton", "adjective.",
                        "1. ଭଲ,\n2. ଉତ୍ତମ", "interjection.", "1. ଆଚ୍ଛା"),
                texts(activity.findViewById(R.id.lL)));
    }

    @Test
    public void keyboardTypesIntoTheFieldAndListsMatchingHeadwords() {
        MainActivity activity = launch();
        EditText field = activity.findViewById(R.id.editText);
        View panel = activity.findViewById(R.id.scrollView);

        // क followed by the vowel sign ि makes "कि", and typing hides the Do you know panel.
        assertEquals(List.of("किताब", "किनारा", "किसान"), type(activity, "क", "ि"));
        assertEquals("कि", field.getText().toString());
        assertEquals(View.INVISIBLE, panel.getVisibility());

        assertEquals(List.of("किसान"), type(activity, "स"));
        // After Space the field holds "किस ", and nothing matches it.
        assertEquals(List.of(), type(activity, "Space"));
        // The four deletes remove क, ि, स and the space one at a time, so the field ends empty and
        // the panel comes back.
        assertEquals(List.of(), type(activity, "Delete", "Delete", "Delete", "Delete"));
        assertEquals("", field.getText().toString());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void deleteKeyRemovesTheSelectionWhenThereIsOne() {
        MainActivity activity = launch();
        EditText field = activity.findViewById(R.id.editText);
        type(activity, "प", "ा", "न", "ी");
        // "पानी" is प, ा, न, ी. Selecting from 1 to 3 picks "ान", so Delete leaves "पी".
        field.setSelection(1, 3);
        press(activity.findViewById(R.id.keyboard), "Delete");
        assertEquals("पी", field.getText().toString());
    }

    @Test
    public void tappingAListedWordOpensItsResultScreen() {
        MainActivity activity = launch();
        type(activity, "क", "ि");
        ((RecyclerView) activity.findViewById(R.id.rvWord)).getChildAt(0).performClick();

        // The first listed row is किताब, and its tap starts ResultActivity with the row's language
        // id ("1" for Hindi) and the word.
        Intent intent = lastStarted(activity);
        // Building the result screen from that very intent checks that the extras carry through.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("1", result.getID());
        assertEquals("किताब", result.getWORD());
        LinearLayout meanings = result.findViewById(R.id.lL);
        // Meanings of one part of speech share a single text, and each meaning is followed by its
        // synonyms.
        assertEquals(List.of("किताब", "ImageButton", "noun.",
                        "1. ବହି\nsynonym :\nपुस्तक;\n\n2. ପୁସ୍ତକ\nsynonym :\nपुस्तक;\n"),
                texts(meanings));
        // The example sentence starts with a check mark and ends with its translation in
        // parentheses.
        assertEquals("✔ यह मेरी किताब है। (ଏହା ମୋର ବହି ଅଟେ।)\n\n", text(result.findViewById(R.id.exSentenceTV)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.exCardView).getVisibility());
    }

    @Test
    public void toolbarMenuAsksBeforeExitAndSharesTheStoreLink() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", text(dialog.findViewById(android.R.id.message)));
        // The negative answer keeps the activity running; only the positive one finishes it.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.exit);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // Share starts a chooser whose wrapped intent carries a plain-text message.
        shadowOf(activity).clickMenuItem(R.id.shareIt);
        Intent chooser = lastStarted(activity);
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=epa.epu.hindiodiadictionary"));
    }

    @Test
    public void drawerOpensFromHomeAndItsItemsNavigate() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The home item opens the drawer, which only counts as open after its slide has run.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // Each drawer item starts an intent, read back in order: MainActivity again, then a
        // browser view, then the share chooser.
        navigation.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(MainActivity.class.getName(), lastStarted(activity).getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        Intent browser = lastStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://privacy-policy.example/home", browser.getDataString());
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, lastStarted(activity).getAction());

        // Exit asks first. Answering no closes the drawer and keeps the activity running.
        navigation.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        answer(AlertDialog.BUTTON_NEGATIVE);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateResultWithDataSaysDownloadingStarted() {
        MainActivity activity = launch();
        // Launch starts no activity for a result, so that queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Null data, another request code and a cancel each leave the launch toast in place. Only
        // OK with the request code and some data shows the download toast.
        activity.onActivityResult(MainActivity.MY_REQUEST_CODE, Activity.RESULT_OK, null);
        activity.onActivityResult(MainActivity.MY_REQUEST_CODE + 1, Activity.RESULT_OK, new Intent());
        activity.onActivityResult(MainActivity.MY_REQUEST_CODE, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Copy success", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(MainActivity.MY_REQUEST_CODE, Activity.RESULT_OK, new Intent());
        assertEquals("Downloading started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerSitsFirstInItsContainer() {
        // The banner view must be the first child of its container.
        FrameLayout container = launch().findViewById(R.id.bannerContainer);
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);
    }
}
