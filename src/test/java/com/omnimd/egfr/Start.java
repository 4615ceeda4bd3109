/*
 * Launches the launcher activity under Robolectric and prints, one per line, the text of every
 * visible non-empty TextView, walking depth-first from the window's decor view in child order. A
 * view that is not VISIBLE hides its whole subtree, even children that are themselves visible.
 */
package com.omnimd.egfr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.omnimd.egfr.view.activity.MedicalCalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the launcher activity under Robolectric and prints the
 * text that its screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // setup() runs create, start and resume, so the layout exists before it is printed.
        MedicalCalActivity activity = Robolectric.buildActivity(MedicalCalActivity.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
