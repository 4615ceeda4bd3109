/*
 * Gives the calculator tests shared helpers over one MainActivity built with Robolectric. open
 * must run first, since every other helper reads activity, and calling it again replaces that
 * activity. Views are looked up on the activity, so ids from both the calculator fragment and the
 * evidence fragment resolve.
 */
package com.omnimd.egfr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens MainActivity on one calculator type and works its views as a user would.
 */
abstract class CalculatorScreenTest {
    MainActivity activity;

    void open(int type) {
        Intent intent = new Intent().putExtra("Calculators Type", type);
        // setup takes the activity through create, start and resume, so the fragments' views are
        // in place before any helper looks them up.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    EditText field(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    void assertMessage(int stringId) {
        // Only the latest toast is compared, so an earlier message cannot satisfy the check.
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    /** After a unit toggle: the unit label, the field's hint and its value in the new unit. */
    void assertUnit(int unitId, int unitString, int fieldId, int hintString, String value) {
        assertEquals(activity.getString(unitString), text(unitId));
        assertEquals(activity.getString(hintString), field(fieldId).getHint().toString());
        assertEquals(value, text(fieldId));
    }

    /** The field's watcher keeps a value at its limit and clears one over it. */
    void assertClearedOverTheLimit(int id, String limit, String over) {
        // The value at the limit is set first, to show the watcher keeps it before a value just
        // over the limit is cleared.
        field(id).setText(limit);
        assertEquals(limit, text(id));
        field(id).setText(over);
        assertEquals("", text(id));
    }
}
