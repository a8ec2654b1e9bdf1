/*
 * Runs the dictionary's main screen. On creation it sets up the toolbar, the navigation drawer, an
 * ad banner and a custom keyboard, and copies the bundled database from the app's assets when no
 * database file exists yet. It then fills a "Do you know?" panel with a randomly drawn word and
 * wires the keyboard's text into a live word search. getWordOfDay builds the panel from one
 * cursor, grouping meanings by a part-of-speech code and adding each group's views only when the
 * last row is read. Each edit of the search field calls searchWord, which shows the panel only
 * while the query is blank and hands a new cursor from DatabaseHelper to the list's adapter. An
 * in-app update check runs on creation and again on every resume, and its outcome comes back
 * through onActivityResult.
 */
package epa.epu.hindiodiadictionary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import epa.epu.hindiodiadictionary.adapter.WordAdapter;
import epa.epu.hindiodiadictionary.model.DB_Controller;
import epa.epu.hindiodiadictionary.model.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Holds all screen state in fields that its methods share: the drawer and keyboard views set in
 * onCreate, the word-of-day views and counters set in getWordOfDay, and the database helper and
 * adapter that searchWord reuses on every keystroke. The order in onCreate matters, because
 * getWordOfDay finds the scroll view and the adapter is created before hindiWord runs its first
 * search, which needs both.
 */
public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    EditText editText;
    ActionBarDrawerToggle actionBarDrawerToggle;
    MyKeyboard myKeyboard;
    /**
     * Speech engine behind the headword's speaker button. A new one is made on every draw in
     * getWordOfDay, and the one the field holds last is shut down in onDestroy.
     */
    TextToSpeech textToSpeech;
    /**
     * Passed to startUpdateFlowForResult, and onActivityResult reacts only to results that carry
     * this same code.
     */
    static final int MY_REQUEST_CODE = 532;
    /**
     * Cursor and controller for the current word-of-day draw. Both are closed when the draw ends,
     * and on the empty path they are closed before the next draw starts.
     */
    Cursor cursor;
    DB_Controller dbController;
    /**
     * The part-of-speech flags n through idiom stay 0 until the first meaning of that class is
     * read, and then become 1. number counts the rows read so far and count holds the row
     * total. Neither is ever reset, so each activity instance walks the word-of-day cursor only
     * once.
     */
    int n = 0, pro = 0, v = 0, adj = 0, adv = 0, pre = 0, con = 0, in = 0, phrase = 0, idiom = 0, number = 0, count = 0;
    /**
     * Numbers printed before each meaning in a group. Each starts at 1 and goes up by one per
     * appended meaning, so the third noun row reads "3. " followed by its meaning.
     */
    int nounCounter = 1, pronounCounter = 1, verbCounter = 1, adjectiveCounter = 1, adverbCounter = 1, prepositionCounter = 1, conjunctionCounter = 1, interjectionCounter = 1, phraseCounter = 1, idiomCounter = 1;

    /**
     * Container that receives the word-of-day views, in the order getWordOfDay adds them.
     */
    LinearLayout linearLayout;
    /**
     * hindiTextViewN holds the headword and hindiTextViewPro holds the "Do you know?" heading.
     */
    TextView hindiTextViewN, hindiTextViewPro, hindiTextViewV, hindiTextViewAdj, hindiTextViewAdv, hindiTextViewPre, hindiTextViewCon, hindiTextViewIn, hindiTextViewPhrase, hindiTextViewIdiom;
    /**
     * One view per part-of-speech group, each collecting that group's numbered meanings.
     */
    TextView odiaTextViewN, odiaTextViewPro, odiaTextViewV, odiaTextViewAdj, odiaTextViewAdv, odiaTextViewPre, odiaTextViewCon, odiaTextViewIn, odiaTextViewPhrase, odiaTextViewIdiom;
    /**
     * Italic labels such as "noun." that head each group.
     */
    TextView nTextView, proTextView, vTextView, adjTextView, advTextView, preTextView, conTextView, inTextView, phraseTextView, idiomTextView;
    ImageButton imageButtonN;

    /**
     * Opened in onCreate and then queried by searchWord for every change to the search text.
     */
    private DatabaseHelper mDBHelper;
    private RecyclerView rvWord;
    /**
     * Created after the word-of-day draw. searchWord gives it each new cursor.
     */
    private WordAdapter wordadapter;

    /**
     * The word-of-day panel. It is shown while the query is blank and hidden otherwise.
     */
    private ScrollView scrollView;
    IronSourceBannerLayout bannerLayout;
    /**
     * layoutParams1 spans the full width and is shared by the heading, the headword and every
     * group view. layoutParams2 wraps the speaker button. Both keep 20 px side margins.
     */
    LinearLayout.LayoutParams layoutParams1, layoutParams2;
    /**
     * Part-of-speech code of the row being read, held as text and compared against "1" to "10".
     */
    String pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The update check is asynchronous, so the rest of setup carries on while it runs.
        callInAppUpdate();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws at once if there is no action bar, and the toolbar set just above
        // supplies one. The up arrow enabled here is the button the drawer toggle intercepts in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The ad SDKs are initialised before any banner is made.
        AudienceNetworkAds.initialize(this);

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        FrameLayout frameLayout = findViewById(R.id.bannerContainer);
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        // The banner goes in at index 0 of its container, full width and at its content height,
        // and then starts loading for the named placement.
        frameLayout.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        IronSource.loadBanner(banner, "DefaultBanner");

        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle is registered as a drawer listener so its icon follows every open and close.
        // syncState then matches the icon to the drawer's current state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.navigation_view);
        navigationView.inflateHeaderView(R.layout.navigation_header);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                UserMenuSelected(item);
                // Returning false leaves the tapped item unmarked as selected in the drawer.
                return false;
            }
        });

        editText = findViewById(R.id.editText);
        myKeyboard = findViewById(R.id.keyboard);
        // Sets the field's input type to text without replacing its key listener.
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        //route the custom keyboard's input into the edit text
        InputConnection ic = editText.onCreateInputConnection(new EditorInfo());
        myKeyboard.setInputConnection(ic);
        // The window asks for the input area to be visible on entry. hindiWord later hides the
        // system keyboard and stops it from showing on focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        rvWord = findViewById(R.id.rvWord);
        // Rows stack vertically, with a divider drawn between neighbouring rows.
        rvWord.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        rvWord.addItemDecoration(dividerItemDecoration);

        //copy database
        mDBHelper = new DatabaseHelper(this);
        // The copy runs only when no file exists at the database path, so an existing database is
        // never overwritten, even by a different asset.
        Context context = getApplicationContext();
        File database = context.getDatabasePath("HindiOdia.db");
        if (!database.exists()) {
            // The helper is opened and closed before copying, so this helper holds no connection
            // while the file at the database path is being written.
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            if (copyDatabase(this)) {
                Toast.makeText(getApplicationContext(), "Copy success", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Copy failed", Toast.LENGTH_LONG).show();
                // The empty or partly written file goes, so the next launch copies again. When the
                // copy fails, the rest of setup is skipped, so the list, the adapter and the
                // keyboard search are never wired up.
                context.deleteDatabase("HindiOdia.db");
                return;
            }
        }

        //getWordOfDay method call
        getWordOfDay();

        // The adapter holds no cursor until hindiWord's first search, which runs right after it.
        wordadapter = new WordAdapter();
        rvWord.setAdapter(wordadapter);
        //set up the custom keyboard and word search
        hindiWord();

    }

    /**
     * Builds the "Do you know?" panel. It draws a random id, reads that id's rows, and lays out a
     * heading, the headword from column 2, a speaker button, and then one label and one numbered
     * meaning list for each part-of-speech code it finds. Meanings come from column 0 and codes
     * from column 1. Each call creates new views, a new speech engine and a new controller, while
     * the fields n through number keep their values, so a second call on the same activity adds to
     * the same counters.
     */
    public void getWordOfDay() {
        //taking database for do you know??
        scrollView = findViewById(R.id.scrollView);
        linearLayout = findViewById(R.id.lL);
        nTextView = new TextView(getApplicationContext());
        proTextView = new TextView(getApplicationContext());
        vTextView = new TextView(getApplicationContext());
        adjTextView = new TextView(getApplicationContext());
        advTextView = new TextView(getApplicationContext());
        preTextView = new TextView(getApplicationContext());
        conTextView = new TextView(getApplicationContext());
        inTextView = new TextView(getApplicationContext());
        phraseTextView = new TextView(getApplicationContext());
        idiomTextView = new TextView(getApplicationContext());

        hindiTextViewN = new TextView(getApplicationContext());
        hindiTextViewPro = new TextView(getApplicationContext());
        hindiTextViewV = new TextView(getApplicationContext());
        hindiTextViewAdj = new TextView(getApplicationContext());
        hindiTextViewAdv = new TextView(getApplicationContext());
        hindiTextViewPre = new TextView(getApplicationContext());
        hindiTextViewCon = new TextView(getApplicationContext());
        hindiTextViewIn = new TextView(getApplicationContext());
        hindiTextViewPhrase = new TextView(getApplicationContext());
        hindiTextViewIdiom = new TextView(getApplicationContext());

        odiaTextViewN = new TextView(getApplicationContext());
        odiaTextViewPro = new TextView(getApplicationContext());
        odiaTextViewV = new TextView(getApplicationContext());
        odiaTextViewAdj = new TextView(getApplicationContext());
        odiaTextViewAdv = new TextView(getApplicationContext());
        odiaTextViewPre = new TextView(getApplicationContext());
        odiaTextViewCon = new TextView(getApplicationContext());
        odiaTextViewIn = new TextView(getApplicationContext());
        odiaTextViewPhrase = new TextView(getApplicationContext());
        odiaTextViewIdiom = new TextView(getApplicationContext());


        imageButtonN = new ImageButton(getApplicationContext());

        // FILL_PARENT is the older name for MATCH_PARENT, so views using these params take the
        // full width.
        layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and paddings in this method are in pixels, not dp.
        layoutParams1.setMargins(20, 0, 20, 0);

        layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(20, 0, 20, 0);

        imageButtonN.setImageResource(R.drawable.ic_baseline_volume_up_24);
        imageButtonN.setLayoutParams(layoutParams2);

        nTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        proTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        vTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        adjTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        advTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        preTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        conTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        inTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        phraseTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        idiomTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);

        nTextView.setPadding(20, 10, 20, 0);
        proTextView.setPadding(20, 10, 20, 0);
        vTextView.setPadding(20, 10, 20, 0);
        adjTextView.setPadding(20, 10, 20, 0);
        advTextView.setPadding(20, 10, 20, 0);
        preTextView.setPadding(20, 10, 20, 0);
        conTextView.setPadding(20, 10, 20, 0);
        inTextView.setPadding(20, 10, 20, 0);
        phraseTextView.setPadding(20, 10, 20, 0);
        idiomTextView.setPadding(20, 10, 20, 0);

        // The headword gets more padding than the other views, 40 px on top and 30 px on the other
        // sides, so its coloured band is taller.
        hindiTextViewN.setPadding(30, 40, 30, 30);
        hindiTextViewPro.setPadding(20, 0, 20, 0);
        hindiTextViewV.setPadding(20, 0, 20, 0);
        hindiTextViewAdj.setPadding(20, 0, 20, 0);
        hindiTextViewAdv.setPadding(20, 0, 20, 0);
        hindiTextViewPre.setPadding(20, 0, 20, 0);
        hindiTextViewCon.setPadding(20, 0, 20, 0);
        hindiTextViewIn.setPadding(20, 0, 20, 0);
        hindiTextViewPhrase.setPadding(20, 0, 20, 0);
        hindiTextViewIdiom.setPadding(20, 0, 20, 0);

        odiaTextViewN.setPadding(20, 0, 20, 0);
        odiaTextViewPro.setPadding(20, 0, 20, 0);
        odiaTextViewV.setPadding(20, 0, 20, 0);
        odiaTextViewAdj.setPadding(20, 0, 20, 0);
        odiaTextViewAdv.setPadding(20, 0, 20, 0);
        odiaTextViewPre.setPadding(20, 0, 20, 0);
        odiaTextViewCon.setPadding(20, 0, 20, 0);
        odiaTextViewIn.setPadding(20, 0, 20, 0);
        odiaTextViewPhrase.setPadding(20, 0, 20, 0);
        odiaTextViewIdiom.setPadding(20, 0, 20, 0);

        // Every meaning view starts empty, so the first append writes the first meaning with no
        // separator in front of it.
        hindiTextViewN.setText("");
        hindiTextViewPro.setText("");
        hindiTextViewV.setText("");
        hindiTextViewAdj.setText("");
        hindiTextViewAdv.setText("");
        hindiTextViewPre.setText("");
        hindiTextViewCon.setText("");
        hindiTextViewIn.setText("");
        hindiTextViewPhrase.setText("");
        hindiTextViewIdiom.setText("");

        odiaTextViewN.setText("");
        odiaTextViewPro.setText("");
        odiaTextViewV.setText("");
        odiaTextViewAdj.setText("");
        odiaTextViewAdv.setText("");
        odiaTextViewPre.setText("");
        odiaTextViewCon.setText("");
        odiaTextViewIn.setText("");
        odiaTextViewPhrase.setText("");
        odiaTextViewIdiom.setText("");


        // A new engine is made on every draw, including redraws. On the empty path the previous
        // engine is shut down before the method calls itself again.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The Hindi voice is set only after the engine has started.
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.forLanguageTag("hin"));
                }
            }
        });

        // A rate of 0.5 is half the normal speaking speed, where 1.0 is normal.
        textToSpeech.setSpeechRate(0.5f);

        Random rand = new Random();
        // nextInt(2349) returns 0 to 2348, so the drawn id runs from 1 to 2349. For example, a
        // draw of 0 looks up id 1 and a draw of 2348 looks up id 2349.
        int rand_num = rand.nextInt(2349) + 1;

        dbController = new DB_Controller(this, "", null, 1);
        cursor = dbController.search(rand_num);
        // count is read once, before the loop, and number is compared against it to detect the
        // last row.
        count = cursor.getCount();

        // If no row has the drawn id, the method releases this draw's cursor, database and
        // speech engine and calls itself to draw another id.
        if (count == 0) {
            cursor.close();
            dbController.close();
            textToSpeech.shutdown();
            getWordOfDay();
        } else {
            // c is 1 only before the first row, so the heading, headword and speaker button are
            // added once, ahead of every group.
            int c = 1;
            while (cursor.moveToNext()) {
                if (c == 1) {
                    hindiTextViewPro.setText("Do you know?");
                    hindiTextViewPro.setLayoutParams(layoutParams1);
                    hindiTextViewPro.setTextSize(15);
                    hindiTextViewPro.setTextColor(Color.parseColor("#000000"));
                    hindiTextViewPro.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(hindiTextViewPro);

                    // Only the first row supplies the headword, shown in capitals. Later rows add
                    // only meanings.
                    hindiTextViewN.setText(cursor.getString(2));
                    hindiTextViewN.setAllCaps(true);
                    hindiTextViewN.setBackgroundColor(Color.parseColor("#FF03DAC5"));
                    hindiTextViewN.setLayoutParams(layoutParams1);
                    hindiTextViewN.setTextSize(20);
                    hindiTextViewN.setTextColor(Color.parseColor("#ffffff"));
                    hindiTextViewN.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(hindiTextViewN);

                    // The click reads the view's text when the tap happens, so it speaks whatever
                    // headword is shown at that moment.
                    imageButtonN.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // QUEUE_FLUSH drops any speech still queued, so repeated taps restart
                            // the word instead of queueing it again.
                            textToSpeech.speak(hindiTextViewN.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    });

                    linearLayout.addView(imageButtonN);
                    c++;
                }


                // The code is compared as a string, so a code stored in any other form matches
                // none of the ten groups.
                pos = cursor.getString(1);
                // number reaches count only on the last row, and that is the one moment each
                // group's views get added to the layout.
                ++number;

                // All ten blocks below run for every row. The matching block appends the meaning,
                // and on the last row every block whose flag is set adds its views. For example,
                // rows with codes "1", "3", "1" give number 1, 2 and 3. The noun list grows to "1.
                // a, 2. c" and the verb list holds "1. b". On row 3 the noun block adds its views
                // from this branch and the verb block adds its views from its else branch.
                if (pos.equals("1")) {
                    // The first noun row sets the label and the text sizes. Later noun rows only
                    // add a separator before the next meaning.
                    if (n == 0) {
                        nTextView.setLayoutParams(layoutParams1);
                        odiaTextViewN.setLayoutParams(layoutParams1);
                        nTextView.setTextSize(15);
                        // Noun and pronoun meanings use text size 23, and the other groups use 20.
                        odiaTextViewN.setTextSize(23);
                        nTextView.setText("noun.");
                        n++;
                    } else {
                        odiaTextViewN.append(", ");
                    }
                    odiaTextViewN.append((nounCounter) + ". " + cursor.getString(0));
                    nounCounter++;
                    if (number == count) {
                        linearLayout.addView(nTextView);
                        linearLayout.addView(odiaTextViewN);
                    }
                } else {
                    // This branch still adds the noun group on the last row when that row belongs
                    // to another group, as long as at least one noun was read.
                    if (number == count) {
                        if (n > 0) {
                            linearLayout.addView(nTextView);
                            linearLayout.addView(odiaTextViewN);
                        }
                    }
                }

                // The order of these blocks fixes the on-screen order, nouns first and idioms
                // last, whatever order the rows arrive in.
                if (pos.equals("2")) {
                    if (pro == 0) {
                        proTextView.setLayoutParams(layoutParams1);
                        odiaTextViewPro.setLayoutParams(layoutParams1);
                        proTextView.setTextSize(15);
                        odiaTextViewPro.setTextSize(23);
                        proTextView.setText("pronoun.");
                        pro++;
                    } else {
                        odiaTextViewPro.append(", ");
                    }
                    odiaTextViewPro.append((pronounCounter) + ". " + cursor.getString(0));
                    pronounCounter++;
                    if (number == count) {
                        linearLayout.addView(proTextView);
                        linearLayout.addView(odiaTextViewPro);
                    }
                } else {
                    if (number == count) {
                        if (pro > 0) {
                            linearLayout.addView(proTextView);
                            linearLayout.addView(odiaTextViewPro);
                        }
                    }
                }

                // Verbs follow the same pattern: the flag v marks that the label is set, and
                // verbCounter numbers each meaning.
                if (pos.equals("3")) {
                    if (v == 0) {
                        vTextView.setLayoutParams(layoutParams1);
                        odiaTextViewV.setLayoutParams(layoutParams1);
                        vTextView.setTextSize(15);
                        odiaTextViewV.setTextSize(20);
                        vTextView.setText("verb.");
                        v++;
                    } else {
                        odiaTextViewV.append(", ");
                    }
                    odiaTextViewV.append((verbCounter) + ". " + cursor.getString(0));
                    verbCounter++;
                    if (number == count) {
                        linearLayout.addView(vTextView);
                        linearLayout.addView(odiaTextViewV);
                    }
                } else {
                    if (number == count) {
                        if (v > 0) {
                            linearLayout.addView(vTextView);
                            linearLayout.addView(odiaTextViewV);
                        }
                    }
                }

                // Adjectives follow the same pattern, except for the separator used between
                // meanings.
                if (pos.equals("4")) {
                    if (adj == 0) {
                        adjTextView.setLayoutParams(layoutParams1);
                        odiaTextViewAdj.setLayoutParams(layoutParams1);
                        adjTextView.setTextSize(15);
                        odiaTextViewAdj.setTextSize(20);
                        adjTextView.setText("adjective.");
                        adj++;
                    } else {
                        // Adjective meanings are joined by a comma and a line break, so each one
                        // starts on its own line. The other groups keep their meanings on one
                        // line, joined by ", ".
                        odiaTextViewAdj.append(",\n");
                    }
                    odiaTextViewAdj.append((adjectiveCounter) + ". " + cursor.getString(0));
                    adjectiveCounter++;
                    if (number == count) {
                        linearLayout.addView(adjTextView);
                        linearLayout.addView(odiaTextViewAdj);
                    }
                } else {
                    if (number == count) {
                        if (adj > 0) {
                            linearLayout.addView(adjTextView);
                            linearLayout.addView(odiaTextViewAdj);
                        }
                    }
                }

                // Adverbs use code "5", with the same label, separator and last-row rules as
                // nouns.
                if (pos.equals("5")) {
                    if (adv == 0) {
                        advTextView.setLayoutParams(layoutParams1);
                        odiaTextViewAdv.setLayoutParams(layoutParams1);
                        advTextView.setTextSize(15);
                        odiaTextViewAdv.setTextSize(20);
                        advTextView.setText("adverb.");
                        adv++;
                    } else {
                        odiaTextViewAdv.append(", ");
                    }
                    odiaTextViewAdv.append((adverbCounter) + ". " + cursor.getString(0));
                    adverbCounter++;
                    if (number == count) {
                        linearLayout.addView(advTextView);
                        linearLayout.addView(odiaTextViewAdv);
                    }
                } else {
                    if (number == count) {
                        if (adv > 0) {
                            linearLayout.addView(advTextView);
                            linearLayout.addView(odiaTextViewAdv);
                        }
                    }
                }

                // Prepositions use code "6" and follow the same rules.
                if (pos.equals("6")) {
                    if (pre == 0) {
                        preTextView.setLayoutParams(layoutParams1);
                        odiaTextViewPre.setLayoutParams(layoutParams1);
                        preTextView.setTextSize(15);
                        odiaTextViewPre.setTextSize(20);
                        preTextView.setText("preposition.");
                        pre++;
                    } else {
                        odiaTextViewPre.append(", ");
                    }
                    odiaTextViewPre.append((prepositionCounter) + ". " + cursor.getString(0));
                    prepositionCounter++;
                    if (number == count) {
                        linearLayout.addView(preTextView);
                        linearLayout.addView(odiaTextViewPre);
                    }
                } else {
                    if (number == count) {
                        if (pre > 0) {
                            linearLayout.addView(preTextView);
                            linearLayout.addView(odiaTextViewPre);
                        }
                    }
                }

                // Conjunctions use code "7" and follow the same rules.
                if (pos.equals("7")) {
                    if (con == 0) {
                        conTextView.setLayoutParams(layoutParams1);
                        odiaTextViewCon.setLayoutParams(layoutParams1);
                        conTextView.setTextSize(15);
                        odiaTextViewCon.setTextSize(20);
                        conTextView.setText("conjunction.");
                        con++;
                    } else {
                        odiaTextViewCon.append(", ");
                    }
                    odiaTextViewCon.append((conjunctionCounter) + ". " + cursor.getString(0));
                    conjunctionCounter++;
                    if (number == count) {
                        linearLayout.addView(conTextView);
                        linearLayout.addView(odiaTextViewCon);
                    }
                } else {
                    if (number == count) {
                        if (con > 0) {
                            linearLayout.addView(conTextView);
                            linearLayout.addView(odiaTextViewCon);
                        }
                    }
                }

                // Interjections use code "8" and follow the same rules.
                if (pos.equals("8")) {
                    if (in == 0) {
                        inTextView.setLayoutParams(layoutParams1);
                        odiaTextViewIn.setLayoutParams(layoutParams1);
                        inTextView.setTextSize(15);
                        odiaTextViewIn.setTextSize(20);
                        inTextView.setText("interjection.");
                        in++;
                    } else {
                        odiaTextViewIn.append(", ");
                    }
                    odiaTextViewIn.append((interjectionCounter) + ". " + cursor.getString(0));
                    interjectionCounter++;
                    if (number == count) {
                        linearLayout.addView(inTextView);
                        linearLayout.addView(odiaTextViewIn);
                    }
                } else {
                    if (number == count) {
                        if (in > 0) {
                            linearLayout.addView(inTextView);
                            linearLayout.addView(odiaTextViewIn);
                        }
                    }
                }

                // A row whose code lies outside "1" to "10" joins no group, but it still counts
                // toward number, so a last row like that still triggers every set group's else
                // branch.
                if (pos.equals("9")) {
                    if (phrase == 0) {
                        phraseTextView.setLayoutParams(layoutParams1);
                        odiaTextViewPhrase.setLayoutParams(layoutParams1);
                        phraseTextView.setTextSize(15);
                        odiaTextViewPhrase.setTextSize(20);
                        phraseTextView.setText("phrase.");
                        phrase++;
                    } else {
                        odiaTextViewPhrase.append(", ");
                    }
                    odiaTextViewPhrase.append((phraseCounter) + ". " + cursor.getString(0));
                    phraseCounter++;
                    if (number == count) {
                        linearLayout.addView(phraseTextView);
                        linearLayout.addView(odiaTextViewPhrase);
                    }
                } else {
                    if (number == count) {
                        if (phrase > 0) {
                            linearLayout.addView(phraseTextView);
                            linearLayout.addView(odiaTextViewPhrase);
                        }
                    }
                }

                // equals compares the whole string, so "10" never matches the noun test for "1".
                if (pos.equals("10")) {
                    if (idiom == 0) {
                        idiomTextView.setLayoutParams(layoutParams1);
                        odiaTextViewIdiom.setLayoutParams(layoutParams1);
                        idiomTextView.setTextSize(15);
                        odiaTextViewIdiom.setTextSize(20);
                        idiomTextView.setText("idiom.");
                        idiom++;
                    } else {
                        odiaTextViewIdiom.append(", ");
                    }
                    odiaTextViewIdiom.append((idiomCounter) + ". " + cursor.getString(0));
                    idiomCounter++;
                    if (number == count) {
                        linearLayout.addView(idiomTextView);
                        linearLayout.addView(odiaTextViewIdiom);
                    }
                } else {
                    if (number == count) {
                        if (idiom > 0) {
                            linearLayout.addView(idiomTextView);
                            linearLayout.addView(odiaTextViewIdiom);
                        }
                    }
                }
            }
            // The cursor and controller are closed only after every row is read. The views keep
            // their text after the cursor is gone.
            cursor.close();
            dbController.close();
        }
    }

    /**
     * Asks the Play update service whether an update exists, and starts the immediate update flow
     * when one is available and that flow is allowed.
     */
    private void callInAppUpdate() {

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // The listener runs only on success, after this method has already returned.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Only an available update that allows the immediate type starts the flow. Any other
            // state does nothing.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // The flow's result comes back to onActivityResult under MY_REQUEST_CODE.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to start the flow is only printed, and the check runs again on the
                    // next resume.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Switches text entry to the custom keyboard and starts the live search. The cast needs
     * rvWord's parent to be a RelativeLayout. This method must run after the adapter is set and
     * after getWordOfDay has found the scroll view, because its last line calls searchWord
     * straight away.
     */
    private void hindiWord() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvWord.getLayoutParams();
        // Sets a 600 px bottom margin on the list. The changed params take effect only once they
        // are set back on the view on the next line.
        layoutParams.setMargins(0, 0, 0, 600);

        rvWord.setLayoutParams(layoutParams);

        hideKeyboard(editText);
        // setShowSoftInputOnFocus exists only from Lollipop on. Older versions make the field
        // selectable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setTextIsSelectable(true);
        }
        // The custom keyboard is the field's only visible input from here on, since the system
        // keyboard is hidden and suppressed above.
        myKeyboard.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, down to a single character, runs a new query and replaces the
                // adapter's cursor.
                searchWord(editable.toString(), 0);
            }
        });

        // The first search uses an empty query, which shows the word-of-day panel and fills the
        // list for a blank query.
        searchWord("", 0);

    }

    //hide the system keyboard
    private void hideKeyboard(EditText edtInput) {
        // The system keyboard is hidden through the window token of the given field.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(edtInput.getApplicationWindowToken(), 0);
    }

    /**
     * Asks for the system keyboard with SHOW_IMPLICIT and then focuses the field, which is the
     * reverse of what hindiWord sets up.
     */
    private void showKeyboard(EditText edtInput) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtInput.getRootView(), InputMethodManager.SHOW_IMPLICIT);
        edtInput.requestFocus();
    }

    /**
     * Shows or hides the word-of-day panel depending on whether the query is blank after trimming,
     * then gives the adapter the cursor that DatabaseHelper.getListWord returns for text and type.
     * For example, "  " counts as blank and shows the panel, while " a" hides it.
     */
    private void searchWord(String text, int type) {
        if (text.trim().equals("")) {
            scrollView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            scrollView.setVisibility(View.INVISIBLE);
        }

        Cursor cursor = mDBHelper.getListWord(text, type);

        // The adapter is attached to the list again each time its cursor changes.
        wordadapter.setCursor(cursor);
        rvWord.setAdapter(wordadapter);
    }

    /**
     * Streams the bundled asset of the same name into the database path in 1024-byte chunks. It
     * returns true on success and false on any exception. For example, a 2,500 byte asset is
     * written as 1,024, 1,024 and 452 bytes, and then read returns -1 and the loop ends.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = context.getDatabasePath("HindiOdia.db").getPath();
        // Both streams are closed when the try ends, whether the copy worked or not.
        try (InputStream inputStream = context.getAssets().open("HindiOdia.db");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // The loop stops on any read result of 0 or less, and read returns -1 at the end of
            // the asset.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("Database", "Installation Success");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar with the exit and share items that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The drawer toggle handles the home button first, opening or closing the drawer, and that
        // tap goes no further.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.exit:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("Do you want to exit?");
                // Because the dialog is cancelable, the back button or a tap outside dismisses it
                // the same way 'No' does.
                dialog.setCancelable(true);
                dialog.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'NO' Button
                                dialog.cancel();
                            }
                        });
                dialog.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'YES' Button
                                finish();
                            }
                        });
                AlertDialog alert = dialog.create();
                alert.show();
                break;
            case R.id.shareIt:

                String playstorelink = "https://play.google.com/store/apps/details?id=epa.epu.hindiodiadictionary";
                String shareLink = "Please download Hindi Odia Dictionary app through this Google Playstore link: " + playstorelink;

                // ACTION_SEND with plain text offers the message to any app that accepts shared
                // text, and createChooser always shows the picker.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink);
                startActivity(Intent.createChooser(intent, "Share using"));
                break;
        }
        // Items that were handled above still fall through to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles drawer items: the same exit dialog and share text as the toolbar menu, plus home and
     * the privacy policy. Any other id does nothing.
     */
    public void UserMenuSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_exit:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("Do you want to exit?");
                dialog.setCancelable(true);
                dialog.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'NO' Button
                                dialog.cancel();
                                // The drawer is closed after cancelling, so the user returns to
                                // the main screen with the drawer shut.
                                drawerLayout.closeDrawer(Gravity.START, true);
                            }
                        });
                dialog.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'YES' Button
                                finish();
                                drawerLayout.closeDrawer(Gravity.START, true);
                            }
                        });
                AlertDialog alert = dialog.create();
                alert.show();
                break;

            case R.id.nav_share:

                String playstorelink = "https://play.google.com/store/apps/details?id=epa.epu.hindiodiadictionary";
                String shareLink = "Please download Hindi Odia Dictionary app through this Google Playstore link: " + playstorelink;

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink);
                startActivity(Intent.createChooser(intent, "Share using"));
                break;

            case R.id.nav_home:
                // A plain Intent with no flags asks for another MainActivity, which runs its own
                // onCreate and draws a new word of the day.
                startActivity(new Intent(MainActivity.this, MainActivity.class));
                break;

            case R.id.privacy_policy:
                String policy = "https://privacy-policy.example/home";
                // ACTION_VIEW on the parsed address hands the page to whichever app handles web
                // links.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(policy));
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no data Intent is ignored, so the toast below only appears when the update
        // flow returned one with RESULT_OK.
        if (data == null) {
            return;
        }

        // Results with other request codes are ignored.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                // Any result other than RESULT_OK, including a cancel, is only logged, with the
                // result code appended.
                Log.d("TAG", "onActivityResult : Update flow failed" + resultCode);
            } else {
                Toast.makeText(this, "Downloading started", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update query repeats each time the activity comes back to the foreground, in
        // addition to the check made in onCreate.
        callInAppUpdate();
        // The ad SDK's lifecycle calls come in pairs: onResume here and onPause below.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine when the activity is destroyed.
        super.onDestroy();
        // The speech engine is made only once the database is in place.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

}
