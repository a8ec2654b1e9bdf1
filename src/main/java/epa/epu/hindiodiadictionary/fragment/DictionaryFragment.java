/*
 * Builds a dictionary result screen for the word and numeric id that the hosting ResultActivity
 * supplies. When the id is "1", it queries DB_Controller for the word's rows and groups each row's
 * text under one of ten part-of-speech sections keyed by the string codes "1" to "10". Each row's
 * synonyms come from a second query. The filled sections are added to the layout only once the
 * last row has been read, so they appear in a fixed section order. Example sentences from a third
 * query go into a card for any id. A speaker button reads the word aloud through a TextToSpeech
 * engine that onCreateView creates and onDestroyView shuts down.
 */
package epa.epu.hindiodiadictionary.fragment;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import epa.epu.hindiodiadictionary.R;
import epa.epu.hindiodiadictionary.ResultActivity;
import epa.epu.hindiodiadictionary.model.DB_Controller;

import java.util.Locale;

/**
 * Most of the screen is built in code: headings, meaning blocks and the speaker button are created
 * in onCreateView and added to the LinearLayout found by id lL inside the inflated
 * fragment_dictionary layout.
 */
public class DictionaryFragment extends Fragment{
    /**
     * Opened in onCreateView and closed there once both queries have been read.
     */
    DB_Controller controller;
    /**
     * Rows for the word: column 0 is the meaning that is shown and column 1 is the part-of-speech
     * code read as a string; columns 1 to 3 are also read as ints for the synonym query.
     */
    Cursor cursor;
    /**
     * Rows of example sentences; column 0 is the sentence and column 1 is shown after it in
     * parentheses.
     */
    Cursor cursorSentence;
    View view;
    /**
     * Container that receives the headword, the speaker button and each filled section, in the
     * order they are added.
     */
    LinearLayout linearLayout;
    /**
     * Full-width params with 20-pixel side margins, shared by the headword, every section heading
     * and every meaning block.
     */
    LinearLayout.LayoutParams layoutParams1;
    /**
     * Wrap-content params with the same margins, used for the speaker button.
     */
    LinearLayout.LayoutParams layoutParams2;
    ImageButton imageButtonN;
    /**
     * Engine behind the speaker button; onCreateView makes a new one each time and onDestroyView
     * releases it.
     */
    TextToSpeech textToSpeech;
    /**
     * Italic headings, one per part-of-speech section, in the order noun, pronoun, verb,
     * adjective, adverb, preposition, conjunction, interjection, phrase, idiom, matching the codes
     * "1" to "10".
     */
    TextView nTextView,proTextView,vTextView,adjTextView,advTextView,preTextView,conTextView,inTextView,phraseTextView,idiomTextView;
    /**
     * hindiTextViewN holds the searched word as the page title at size 30.
     */
    TextView hindiTextViewN,hindiTextViewPro, hindiTextViewV, hindiTextViewAdj, hindiTextViewAdv, hindiTextViewPre,hindiTextViewCon,hindiTextViewIn,hindiTextViewPhrase,hindiTextViewIdiom;
    /**
     * Meaning blocks, one per section, built up only by append calls: each row adds a numbered
     * bold meaning followed by its synonym list.
     */
    TextView odiaTextViewN,odiaTextViewPro, odiaTextViewV, odiaTextViewAdj, odiaTextViewAdv, odiaTextViewPre,odiaTextViewCon,odiaTextViewIn,odiaTextViewPhrase,odiaTextViewIdiom;

    /**
     * word and id come from ResultActivity; pos is the part-of-speech code of the row being read.
     */
    String word, id, pos, voice;
    /**
     * nounShown, pro, verbShown and the other section flags go from 0 to 1 when their section
     * first gets a row. number counts rows read from cursor, and count is the row total.
     * onCreateView resets these fields and the indexes below, so a view made again, as on a
     * return from the back stack, starts from empty sections.
     */
    int search=0, nounShown=0, pro=0, verbShown=0, adj=0, adv=0, pre=0, con=0, in=0, phrase=0, idiom=0, number=0, count=0;
    /**
     * Per-section numbering for meanings; each starts at 1 and goes up after every row placed in
     * that section.
     */
    int nounIndex=1, pronounIndex=1, verbIndex=1, adjectiveIndex=1, adverbIndex=1, prepositionIndex=1, conjunctionIndex=1, interjectionIndex=1, phraseIndex=1, idiomIndex=1;
    /**
     * id parsed as an int and passed to both the word query and the sentence query.
     */
    int para;
    /**
     * Builds the whole result view in one pass: reset state, create and style the views, start the
     * speech engine, read the word's rows into sections, read the example sentences, then close
     * every cursor and the controller before returning the view. The database queries run inside
     * this call, on the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view=inflater.inflate(R.layout.fragment_dictionary, container, false);
        // search and count are not reset here; count is set again from the query below.
        nounShown=pro=verbShown=adj=adv=pre=con=in=phrase=idiom=number=0;
        nounIndex=pronounIndex=verbIndex=adjectiveIndex=adverbIndex=prepositionIndex=conjunctionIndex=interjectionIndex=phraseIndex=idiomIndex=1;
        linearLayout=view.findViewById(R.id.lL);
        // The example card, its title and its sentence text are made visible below only when at
        // least one sentence row exists.
        CardView exCardView=view.findViewById(R.id.exCardView);
        TextView exTV=view.findViewById(R.id.exTV);
        TextView exSTV=view.findViewById(R.id.exSentenceTV);
        // Each view is made afresh on every call, so text appended to a view in an earlier pass
        // cannot carry over into this one.
        nTextView=new TextView(getContext());
        proTextView=new TextView(getContext());
        vTextView=new TextView(getContext());
        adjTextView=new TextView(getContext());
        advTextView=new TextView(getContext());
        preTextView=new TextView(getContext());
        conTextView=new TextView(getContext());
        inTextView=new TextView(getContext());
        phraseTextView=new TextView(getContext());
        idiomTextView=new TextView(getContext());
        hindiTextViewN=new TextView(getContext());
        hindiTextViewPro=new TextView(getContext());
        hindiTextViewV=new TextView(getContext());
        hindiTextViewAdj=new TextView(getContext());
        hindiTextViewAdv=new TextView(getContext());
        hindiTextViewPre=new TextView(getContext());
        hindiTextViewCon=new TextView(getContext());
        hindiTextViewIn=new TextView(getContext());
        hindiTextViewPhrase=new TextView(getContext());
        hindiTextViewIdiom=new TextView(getContext());
        odiaTextViewN=new TextView(getContext());
        odiaTextViewPro=new TextView(getContext());
        odiaTextViewV=new TextView(getContext());
        odiaTextViewAdj=new TextView(getContext());
        odiaTextViewAdv=new TextView(getContext());
        odiaTextViewPre=new TextView(getContext());
        odiaTextViewCon=new TextView(getContext());
        odiaTextViewIn=new TextView(getContext());
        odiaTextViewPhrase=new TextView(getContext());
        odiaTextViewIdiom=new TextView(getContext());
        // Created for every id, but added to the layout only when id is "1".
        imageButtonN=new ImageButton(getContext());
        layoutParams1=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.setMargins(20,0,20,0);
        layoutParams2=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.setMargins(20,0,20,0);
        // The speaker icon goes on the button, which is added right after the headword.
        imageButtonN.setImageResource(R.drawable.ic_baseline_volume_up_24);
        imageButtonN.setLayoutParams(layoutParams2);
        // Headings are italic sans-serif with 10 pixels of top padding to space the sections
        // apart; the meaning blocks get no top padding, so each sits close under its heading.
        nTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        proTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        vTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        adjTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        advTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        preTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        conTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        inTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        phraseTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        idiomTextView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        nTextView.setPadding(20,10,20,0);
        proTextView.setPadding(20,10,20,0);
        vTextView.setPadding(20,10,20,0);
        adjTextView.setPadding(20,10,20,0);
        advTextView.setPadding(20,10,20,0);
        preTextView.setPadding(20,10,20,0);
        conTextView.setPadding(20,10,20,0);
        inTextView.setPadding(20,10,20,0);
        phraseTextView.setPadding(20,10,20,0);
        idiomTextView.setPadding(20,10,20,0);
        hindiTextViewN.setPadding(20,0,20,0);
        hindiTextViewPro.setPadding(20,0,20,0);
        hindiTextViewV.setPadding(20,0,20,0);
        hindiTextViewAdj.setPadding(20,0,20,0);
        hindiTextViewAdv.setPadding(20,0,20,0);
        hindiTextViewPre.setPadding(20,0,20,0);
        hindiTextViewCon.setPadding(20,0,20,0);
        hindiTextViewIn.setPadding(20,0,20,0);
        hindiTextViewPhrase.setPadding(20,0,20,0);
        hindiTextViewIdiom.setPadding(20,0,20,0);
        odiaTextViewN.setPadding(20,0,20,0);
        odiaTextViewPro.setPadding(20,0,20,0);
        odiaTextViewV.setPadding(20,0,20,0);
        odiaTextViewAdj.setPadding(20,0,20,0);
        odiaTextViewAdv.setPadding(20,0,20,0);
        odiaTextViewPre.setPadding(20,0,20,0);
        odiaTextViewCon.setPadding(20,0,20,0);
        odiaTextViewIn.setPadding(20,0,20,0);
        odiaTextViewPhrase.setPadding(20,0,20,0);
        odiaTextViewIdiom.setPadding(20,0,20,0);
        // Blocks start empty because the loop fills them only with append.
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
        //Text to speech Code
        textToSpeech=new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // setLanguage runs only once initialisation reports SUCCESS; after a failed start
                // this code sets no language.
                if(status==TextToSpeech.SUCCESS){
                    // Locale.forLanguageTag builds the locale from the three-letter tag "hin"
                    // exactly as given.
                    textToSpeech.setLanguage(Locale.forLanguageTag("hin"));
                }
            }
        });
        // A rate of 0.8 makes speech slower than the normal rate of 1.0.
        textToSpeech.setSpeechRate(0.8f);
        // The cast ties this fragment to ResultActivity; hosting it in any other activity throws
        // ClassCastException here.
        ResultActivity resultActivity= (ResultActivity) getActivity();

        id=resultActivity.getID();
        word=resultActivity.getWORD();
        // id must be a decimal integer string, or parseInt throws NumberFormatException before any
        // query runs.
        para=Integer.parseInt(id);

        // A new controller is opened for this view and closed at the end of this method.
        controller=new DB_Controller(getContext(),"",null,1);
        cursor=controller.search(para,word);
        // count lets the loop spot the last row: when number reaches count, the filled sections
        // are added. With count 0 the loop never runs, and the page shows only the headword and
        // the button.
        count=cursor.getCount();
        // Only id "1" builds the headword and the section list; for any other id the rows are
        // counted but not shown, and only the example sentences below are filled.
        if(id.equals("1")){
            hindiTextViewN.setText(Html.fromHtml("<font color='#0F27AE'><b>"+word+"</b></font>"));
            hindiTextViewN.setLayoutParams(layoutParams1);
            hindiTextViewN.setTextSize(30);
            linearLayout.addView(hindiTextViewN);
            // The listener reads the word field at click time, and QUEUE_FLUSH drops any speech
            // still playing, so repeated taps restart the word instead of queuing it.
            imageButtonN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textToSpeech.speak(word,TextToSpeech.QUEUE_FLUSH,null);
                }
            });
            // The button follows the headword and comes before every section, because sections are
            // added only on the last row.
            linearLayout.addView(imageButtonN);
            // each part-of-speech section is added to the layout once the last row has been read
            while (cursor.moveToNext()) {
                // pos is compared as a string, so it must not be null; a code outside "1" to "10"
                // matches no block and the row is skipped, though it still counts toward number.
                pos = cursor.getString(1);
                // number goes up before the blocks are checked, so on the last row it already
                // equals count and every block below sees that.
                number++;
                if(pos.equals("1")){
                    // The first row of a section styles its heading and block and sets the flag;
                    // later rows only add a line break that starts a new numbered entry.
                    if(nounShown==0) {
                        nTextView.setLayoutParams(layoutParams1);
                        odiaTextViewN.setLayoutParams(layoutParams1);
                        nTextView.setTextSize(20);
                        odiaTextViewN.setTextSize(23);
                        nTextView.setText("noun.");
                        nounShown=1;
                    }
                    else{
                        odiaTextViewN.append("\n");
                    }
                    // Entries read "1. meaning", "2. meaning" and so on; the index belongs to one
                    // section, so numbering restarts in each part of speech.
                    odiaTextViewN.append(nounIndex+". ");
                    odiaTextViewN.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    nounIndex++;
                    // Synonyms are looked up per row with the literal 1 and columns 2, 3 and 1 of
                    // the current row read as ints; the code column, read as a string above, is
                    // passed here as an int.
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    // Rows with no synonyms get no synonym heading at all.
                    if(size>0) {
                        odiaTextViewN.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            // l counts synonyms from 1, so the last one ends with a semicolon and
                            // a line break and the others with a comma: three synonyms a, b, c
                            // give "a, b, c;" followed by a new line.
                            if(l==size){
                                odiaTextViewN.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewN.append(";\n");
                            }
                            else{
                                odiaTextViewN.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewN.append(", ");
                            }
                            l++;
                        }
                    }
                    // Each synonym cursor is closed before the next row opens another one.
                    cursorSynonym.close();
                    
                    // If this noun row is the last row, the noun section is added here, because
                    // the else branch below cannot run for it.
                    if(number==count){
                        linearLayout.addView(nTextView);
                        linearLayout.addView(odiaTextViewN);
                    }
                }
                else if(number==count&&nounShown>0){
                    linearLayout.addView(nTextView);
                    linearLayout.addView(odiaTextViewN);
                }
                // Code "2" runs the same steps as the noun block for the pronoun section, with its
                // own flag, index and views.
                if(pos.equals("2")){
                    if(pro==0) {
                        proTextView.setLayoutParams(layoutParams1);
                        odiaTextViewPro.setLayoutParams(layoutParams1);
                        proTextView.setTextSize(20);
                        odiaTextViewPro.setTextSize(23);
                        proTextView.setText("pronoun.");
                        pro=1;
                    }
                    else{
                        odiaTextViewPro.append("\n");
                    }
                    odiaTextViewPro.append(pronounIndex+". ");
                    odiaTextViewPro.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    pronounIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewPro.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewPro.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewPro.append(";\n");
                            }
                            else{
                                odiaTextViewPro.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewPro.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();

                    if(number==count){
                        linearLayout.addView(proTextView);
                        linearLayout.addView(odiaTextViewPro);
                    }
                }
                else if(number==count&&pro>0){
                    linearLayout.addView(proTextView);
                    linearLayout.addView(odiaTextViewPro);
                }
                // Code "3" fills the verb section the same way; being checked third, it lands
                // after noun and pronoun.
                if(pos.equals("3")){
                    if(verbShown==0) {
                        vTextView.setLayoutParams(layoutParams1);
                        odiaTextViewV.setLayoutParams(layoutParams1);
                        vTextView.setTextSize(20);
                        odiaTextViewV.setTextSize(23);
                        vTextView.setText("verb.");
                        verbShown=1;
                    }
                    else{
                        odiaTextViewV.append("\n");
                    }
                    odiaTextViewV.append(verbIndex+". ");
                    odiaTextViewV.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    verbIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewV.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewV.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewV.append(";\n");
                            }
                            else{
                                odiaTextViewV.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewV.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();

                    if(number==count){
                        linearLayout.addView(vTextView);
                        linearLayout.addView(odiaTextViewV);
                    }
                }
                else if(number==count&&verbShown>0){
                    linearLayout.addView(vTextView);
                    linearLayout.addView(odiaTextViewV);
                }
                // Code "4" fills the adjective section with the same steps.
                if(pos.equals("4")){
                    if(adj==0) {
                        adjTextView.setLayoutParams(layoutParams1);
                        odiaTextViewAdj.setLayoutParams(layoutParams1);
                        adjTextView.setTextSize(20);
                        odiaTextViewAdj.setTextSize(23);
                        adjTextView.setText("adjective.");
                        adj=1;
                    }
                    else{
                        odiaTextViewAdj.append("\n");
                    }
                    odiaTextViewAdj.append(adjectiveIndex+". ");
                    odiaTextViewAdj.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    adjectiveIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewAdj.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewAdj.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewAdj.append(";\n");
                            }
                            else{
                                odiaTextViewAdj.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewAdj.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();

                    if(number==count){
                        linearLayout.addView(adjTextView);
                        linearLayout.addView(odiaTextViewAdj);
                    }
                }
                else if(number==count&&adj>0){
                    linearLayout.addView(adjTextView);
                    linearLayout.addView(odiaTextViewAdj);
                }
                // Code "5" fills the adverb section with the same steps.
                if(pos.equals("5")){
                    if(adv==0) {
                        advTextView.setLayoutParams(layoutParams1);
                        odiaTextViewAdv.setLayoutParams(layoutParams1);
                        advTextView.setTextSize(20);
                        odiaTextViewAdv.setTextSize(23);
                        advTextView.setText("adverb.");
                        adv=1;
                    }
                    else{
                        odiaTextViewAdv.append("\n");
                    }
                    odiaTextViewAdv.append(adverbIndex+". ");
                    odiaTextViewAdv.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    adverbIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewAdv.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewAdv.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewAdv.append(";\n");
                            }
                            else{
                                odiaTextViewAdv.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewAdv.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();
                    
                    if(number==count){
                        linearLayout.addView(advTextView);
                        linearLayout.addView(odiaTextViewAdv);
                    }
                }
                else if(number==count&&adv>0){
                    linearLayout.addView(advTextView);
                    linearLayout.addView(odiaTextViewAdv);
                }
                // Code "6" fills the preposition section with the same steps.
                if(pos.equals("6")){
                    if(pre==0) {
                        preTextView.setLayoutParams(layoutParams1);
                        odiaTextViewPre.setLayoutParams(layoutParams1);
                        preTextView.setTextSize(20);
                        odiaTextViewPre.setTextSize(23);
                        preTextView.setText("Preposition.");
                        pre=1;
                    }
                    else{
                        odiaTextViewPre.append("\n");
                    }
                    odiaTextViewPre.append(prepositionIndex+". ");
                    odiaTextViewPre.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    prepositionIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewPre.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewPre.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewPre.append(";\n");
                            }
                            else{
                                odiaTextViewPre.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewPre.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();
                    if(number==count){
                        linearLayout.addView(preTextView);
                        linearLayout.addView(odiaTextViewPre);
                    }
                }
                else if(number==count&&pre>0){
                    linearLayout.addView(preTextView);
                    linearLayout.addView(odiaTextViewPre);
                }
                // Code "7" fills the conjunction section with the same steps.
                if(pos.equals("7")){
                    if(con==0) {
                        conTextView.setLayoutParams(layoutParams1);
                        odiaTextViewCon.setLayoutParams(layoutParams1);
                        conTextView.setTextSize(20);
                        odiaTextViewCon.setTextSize(23);
                        conTextView.setText("Conjunction.");
                        con=1;
                    }
                    else{
                        odiaTextViewCon.append("\n");
                    }
                    odiaTextViewCon.append(conjunctionIndex+". ");
                    odiaTextViewCon.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    conjunctionIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewCon.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewCon.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewCon.append(";\n");
                            }
                            else{
                                odiaTextViewCon.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewCon.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();

                    if(number==count){
                        linearLayout.addView(conTextView);
                        linearLayout.addView(odiaTextViewCon);
                    }
                }
                else if(number==count&&con>0){
                    linearLayout.addView(conTextView);
                    linearLayout.addView(odiaTextViewCon);
                }
                // Code "8" fills the interjection section with the same steps.
                if(pos.equals("8")){
                    if(in==0) {
                        inTextView.setLayoutParams(layoutParams1);
                        odiaTextViewIn.setLayoutParams(layoutParams1);
                        inTextView.setTextSize(20);
                        odiaTextViewIn.setTextSize(23);
                        inTextView.setText("Interjection.");
                        in=1;
                    }
                    else{
                        odiaTextViewIn.append("\n");
                    }
                    odiaTextViewIn.append(interjectionIndex+". ");
                    odiaTextViewIn.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    interjectionIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewIn.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewIn.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewIn.append(";\n");
                            }
                            else{
                                odiaTextViewIn.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewIn.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();
                    
                    if(number==count){
                        linearLayout.addView(inTextView);
                        linearLayout.addView(odiaTextViewIn);
                    }
                }
                else if(number==count&&in>0){
                    linearLayout.addView(inTextView);
                    linearLayout.addView(odiaTextViewIn);
                }
                // Code "9" fills the phrase section with the same steps.
                if(pos.equals("9")){
                    if(phrase==0) {
                        phraseTextView.setLayoutParams(layoutParams1);
                        odiaTextViewPhrase.setLayoutParams(layoutParams1);
                        phraseTextView.setTextSize(20);
                        odiaTextViewPhrase.setTextSize(23);
                        phraseTextView.setText("phrase.");
                        phrase=1;
                    }
                    else{
                        odiaTextViewPhrase.append("\n");
                    }
                    odiaTextViewPhrase.append(phraseIndex+". ");
                    odiaTextViewPhrase.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    phraseIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewPhrase.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewPhrase.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewPhrase.append(";\n");
                            }
                            else{
                                odiaTextViewPhrase.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewPhrase.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();

                    if(number==count){
                        linearLayout.addView(phraseTextView);
                        linearLayout.addView(odiaTextViewPhrase);
                    }
                }
                else if(number==count&&phrase>0){
                    linearLayout.addView(phraseTextView);
                    linearLayout.addView(odiaTextViewPhrase);
                }
                // Code "10" fills the idiom section. It is the last block checked, so when present
                // it is always the bottom section of the layout.
                if(pos.equals("10")){
                    if(idiom==0) {
                        idiomTextView.setLayoutParams(layoutParams1);
                        odiaTextViewIdiom.setLayoutParams(layoutParams1);
                        idiomTextView.setTextSize(20);
                        odiaTextViewIdiom.setTextSize(23);
                        idiomTextView.setText("idiom.");
                        idiom=1;
                    }
                    else{
                        odiaTextViewIdiom.append("\n");
                    }
                    odiaTextViewIdiom.append(idiomIndex+". ");
                    odiaTextViewIdiom.append(Html.fromHtml("<font color='#000000'><b>"+cursor.getString(0)+"</b></font>"));
                    idiomIndex++;
                    Cursor cursorSynonym=controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int size=cursorSynonym.getCount();
                    if(size>0) {
                        odiaTextViewIdiom.append("\nsynonym :\n");
                        int l=1;
                        while (cursorSynonym.moveToNext()){
                            if(l==size){
                                odiaTextViewIdiom.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewIdiom.append(";\n");
                            }
                            else{
                                odiaTextViewIdiom.append(Html.fromHtml("<font color='#749C07'>"+cursorSynonym.getString(0)+"</font>"));
                                odiaTextViewIdiom.append(", ");
                            }
                            l++;
                        }
                    }
                    cursorSynonym.close();

                    if(number==count){
                        linearLayout.addView(idiomTextView);
                        linearLayout.addView(odiaTextViewIdiom);
                    }
                }
                else if(number==count&&idiom>0){
                    linearLayout.addView(idiomTextView);
                    linearLayout.addView(odiaTextViewIdiom);
                }
            }
        }
        // Sentences are queried for every id, not only for id "1", using the same parsed id and
        // word.
        cursorSentence=controller.searchSentence(para,word);
        while (cursorSentence.moveToNext()){
            // Each sentence gets a check mark, its second column in parentheses and a blank line
            // after it; append keeps the sentences already added.
            exSTV.append("\u2714 "+cursorSentence.getString(0)+" ("+cursorSentence.getString(1)+")\n\n");
            // Visibility is set inside the loop, so with no sentence rows the card stays as the
            // layout defines it; with rows it is set visible on each pass, which has the same
            // effect as setting it once.
            exTV.setVisibility(View.VISIBLE);
            exCardView.setVisibility(View.VISIBLE);
            exSTV.setVisibility(View.VISIBLE);
        }
        // Both cursors are closed before the controller, after all their rows have been copied
        // into the views.
        cursor.close();
        cursorSentence.close();
        controller.close();
        return view;
    }

    /**
     * Runs when the view made in onCreateView is torn down; if the fragment gets a new view later,
     * that view builds its own engine.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown releases the speech engine created for this view, pairing with its creation in
        // onCreateView.
        textToSpeech.shutdown();
    }
}
