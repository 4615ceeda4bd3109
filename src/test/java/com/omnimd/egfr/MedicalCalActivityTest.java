/*
 * Builds the launcher, taps its second row and follows the started intent into MainActivity. The
 * row at index 1 is Cockcroft-Gault. Its intent must name MainActivity and carry type 2, and that
 * type shows weight and height and hides the race and spinner rows.
 */
package com.omnimd.egfr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.omnimd.egfr.view.activity.MedicalCalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicalCalActivityTest {

    @Test
    public void tappingACalculatorOpensItsScreen() {
        MedicalCalActivity launcher = Robolectric.buildActivity(MedicalCalActivity.class).setup().get();
        LinearLayout list = launcher.findViewById(R.id.llCalculators);
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Cockcroft-Gault", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

        row.performClick();
        // Robolectric records the started intent instead of launching it, so MainActivity is then
        // built from that intent directly.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("Calculators Type", 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llWeight).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llHeight).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llRace).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llSpinner).getVisibility());
    }
}
