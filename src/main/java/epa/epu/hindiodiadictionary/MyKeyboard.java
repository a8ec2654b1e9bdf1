package epa.epu.hindiodiadictionary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The custom Hindi keyboard under the search field. Its keys are made in code from LETTERS, ten a
 * row, with a last row for space and delete. Every key writes through the InputConnection that
 * MainActivity hands over.
 */
public class MyKeyboard extends LinearLayout implements View.OnClickListener {

    // vowels, consonants, vowel signs, then anusvara, visarga, chandrabindu and virama
    static final String LETTERS = "अआइईउऊऋएऐओऔ"
            + "कखगघङचछजझञटठडढणतथदधनपफबभमयरलवशषसह"
            + "ािीुूृेैोौ"
            + "ंःँ्";
    static final int KEYS_PER_ROW = 10;

    private InputConnection inputConnection;
    private Button spaceKey, deleteKey;

    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < LETTERS.length(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            addKey(row, String.valueOf(LETTERS.charAt(i)));
        }
        row = new LinearLayout(context);
        addView(row);
        spaceKey = addKey(row, "Space");
        deleteKey = addKey(row, "Delete");
    }

    private Button addKey(LinearLayout row, String label) {
        Button key = new Button(getContext());
        key.setText(label);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setOnClickListener(this);
        row.addView(key, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return key;
    }

    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    @Override
    public void onClick(View view) {
        if (view == deleteKey) {
            // delete removes the selection if there is one, else the character before the cursor
            CharSequence selectedText = inputConnection.getSelectedText(0);
            if (TextUtils.isEmpty(selectedText)) {
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                inputConnection.commitText("", 1);
            }
        } else if (view == spaceKey) {
            inputConnection.commitText(" ", 1);
        } else {
            inputConnection.commitText(((Button) view).getText(), 1);
        }
    }
}
