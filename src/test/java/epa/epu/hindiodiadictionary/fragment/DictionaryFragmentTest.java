/*
 * Robolectric tests for the result screen's DictionaryFragment. Each test opens ResultActivity
 * with the same ID and WORD extras a tapped list row would carry. It then checks the meanings
 * panel, the example sentence card and the speak button. MainActivity is launched before every
 * test because that launch copies the dictionary database the fragment reads.
 */
package epa.epu.hindiodiadictionary.fragment;

import static epa.epu.hindiodiadictionary.MainActivityTest.text;
import static epa.epu.hindiodiadictionary.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import epa.epu.hindiodiadictionary.MainActivityTest;
import epa.epu.hindiodiadictionary.R;
import epa.epu.hindiodiadictionary.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {

    @Before
    public void installDatabase() {
        // Launching MainActivity copies the database into place for this test.
        MainActivityTest.launch();
    }

    /**
     * Builds the intent the way a row tap in WordAdapter does, with "1" for a Hindi word or "2"
     * for an Odia one.
     */
    static ResultActivity open(String id, String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(ResultActivity.ID, id)
                .putExtra(ResultActivity.WORD, word);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void meaningsGroupInFixedOrderNumberedPerGroupAndTheWordIsSpoken() {
        ResultActivity result = open("1", "अच्छा");
        List<String> shown = List.of("अच्छा", "ImageButton", "adjective.", "1. ଭଲ\n2. ଉତ୍ତମ",
                "Interjection.", "1. ଆଚ୍ଛା");
        assertEquals(shown, texts(result.findViewById(R.id.lL)));
        // the same fragment makes its view again, as on a return from the back stack
        FragmentManager manager = result.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.container);
        // Detaching and attaching with commitNow tear down and rebuild the fragment's view
        // synchronously. Getting the same list afterwards shows the rebuild does not add the
        // meanings a second time.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        ViewGroup meanings = result.findViewById(R.id.lL);
        assertEquals(shown, texts(meanings));

        // The fragment's engine is the newest one made. Its init is fired by hand so that speaking
        // is allowed.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        meanings.getChildAt(1).performClick();
        assertEquals("अच्छा", shadowOf(speech).getLastSpokenText());
    }

    @Test
    public void onlyHindiWordsGetMeaningsAndOnlySentencesShowTheCard() {
        ResultActivity hindi = open("1", "छोटा");
        assertEquals("1. ଛୋଟ\n2. ସାନ", text(((ViewGroup) hindi.findViewById(R.id.lL)).getChildAt(3)));
        // A word with no example sentence hides both the card and its text.
        assertEquals(View.GONE, hindi.findViewById(R.id.exCardView).getVisibility());
        assertEquals(View.GONE, hindi.findViewById(R.id.exSentenceTV).getVisibility());

        ResultActivity odia = open("2", "ଜହ୍ନ");
        // An Odia id gets no rows in the meanings panel, but its sentence is shown with the Hindi
        // translation in parentheses.
        assertEquals(0, ((ViewGroup) odia.findViewById(R.id.lL)).getChildCount());
        assertEquals("✔ ଆକାଶରେ ସୂର୍ଯ୍ୟ, ଜହ୍ନ ଓ ତାରା ଅଛନ୍ତି। (आसमान में सूरज, चाँद और तारे हैं।)\n\n",
                text(odia.findViewById(R.id.exSentenceTV)));
        assertEquals(View.VISIBLE, odia.findViewById(R.id.exCardView).getVisibility());
    }
}
