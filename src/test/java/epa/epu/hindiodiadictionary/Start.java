package epa.epu.hindiodiadictionary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric, the host here, does what Android does for the launcher activity
 * (create, start, resume), and this prints what the screen then shows. See README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume().visible().get();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        print(activity.getWindow().getDecorView());
    }

    /** Visible texts one a line; the keys of a keyboard row on one line. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.print(view instanceof Button ? "[" + text + "] " : text + "\n");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
            if (group.getChildCount() > 0 && group.getChildAt(0) instanceof Button) {
                System.out.println();
            }
        }
    }
}
