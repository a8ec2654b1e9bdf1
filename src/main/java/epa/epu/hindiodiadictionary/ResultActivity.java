package epa.epu.hindiodiadictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import epa.epu.hindiodiadictionary.fragment.DictionaryFragment;

/**
 * Result screen: hosts DictionaryFragment for the word that a WordAdapter row was started with.
 * The fragment reads the word and its language id back through getWORD() and getID().
 */
public class ResultActivity extends AppCompatActivity {

    public static final String ID = "ID";
    public static final String WORD = "WORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DictionaryFragment())
                    .commit();
        }
    }

    public String getID() {
        return getIntent().getStringExtra(ID);
    }

    public String getWORD() {
        return getIntent().getStringExtra(WORD);
    }
}
