/*
 * Drives the MDRD screen, type 1, which has no weight row and one creatinine field. With no race
 * picked the result is a range: the value without the race factor, then with it. Picking a race
 * gives a single value. The tests also cover the missing-input messages, the creatinine unit
 * toggle and the field watchers.
 */
package com.omnimd.egfr;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MdrdCalculatorTest extends CalculatorScreenTest {

    @Before
    public void openMdrd() {
        open(1);
    }

    private void calculateFor60YearOldManWithCreatinine(String creatinine) {
        click(R.id.rMale);
        field(R.id.etAge).setText("60");
        field(R.id.etCreatine).setText(creatinine);
        click(R.id.tvSave);
    }

    @Test
    public void showsBothValuesUntilARaceIsPicked() {
        assertEquals(View.GONE, visibility(R.id.llWeight));
        calculateFor60YearOldManWithCreatinine("1");
        assertEquals(View.VISIBLE, visibility(R.id.mcResult));
        // 175 x 1^-1.154 x 60^-0.203 = 76.22..., and x 1.212 for a black patient, rounded up
        assertEquals("76.23 - 92.38", text(R.id.tvAns));
        assertEquals(activity.getString(R.string.str_race_is_not_selected), text(R.id.tvDiscription));
        Spanned unit = (Spanned) ((TextView) activity.findViewById(R.id.tvUnit)).getText();
        assertEquals("ml/min/1.73 m2", unit.toString());
        // Index 13 is the final "2" of "ml/min/1.73 m2", and exactly one superscript span must
        // cover it.
        assertEquals(1, unit.getSpans(13, 14, SuperscriptSpan.class).length);

        // Black gives the upper value of the range.
        click(R.id.rBlack);
        click(R.id.tvSave);
        assertEquals("92.38", text(R.id.tvAns));
        assertEquals(activity.getString(R.string.str_race_is_selected), text(R.id.tvDiscription));

        // Others drops the race factor, and female then lowers the value to 56.56.
        click(R.id.rOthers);
        click(R.id.rFemale);
        click(R.id.tvSave);
        assertEquals("56.56", text(R.id.tvAns));
    }

    @Test
    public void aMissingInputShowsItsMessageAndNoResult() {
        // The messages come in the order sex, age, creatinine.
        click(R.id.tvSave);
        assertMessage(R.string.str_gender_msg);
        click(R.id.rFemale);
        click(R.id.tvSave);
        assertMessage(R.string.str_age_msg);
        field(R.id.etAge).setText("60");
        click(R.id.tvSave);
        assertMessage(R.string.str_creatine_msg);
        assertEquals(View.GONE, visibility(R.id.mcResult));
    }

    @Test
    public void creatinineUnitToggleRewritesTheValueAndTheFormulaReadsIt() {
        field(R.id.etCreatine).setText("1");
        // 1 mg/dL becomes 88.4 µmol/L.
        click(R.id.llUnitCreatine);
        assertUnit(R.id.tvCreatineUnit, R.string.str_creatine_unit_mue, R.id.etCreatine, R.string.str_hint_creatine_mu, "88.4");

        // 88.4 µmol/L gives the same range as 1 mg/dL, so the formula reads the field in its
        // current unit.
        calculateFor60YearOldManWithCreatinine("88.4");
        assertEquals("76.23 - 92.38", text(R.id.tvAns));

        click(R.id.llUnitCreatine);
        assertUnit(R.id.tvCreatineUnit, R.string.str_creatine_unit_mg, R.id.etCreatine, R.string.str_hint_creatine_mg, "1");
    }

    @Test
    public void textWatchersClearValuesOverTheLimitAndCompleteALeadingPoint() {
        // Age is limited to 120, and creatinine to 40 mg/dL.
        assertClearedOverTheLimit(R.id.etAge, "120", "121");
        assertClearedOverTheLimit(R.id.etCreatine, "40", "40.1");
        field(R.id.etCreatine).setText(".");
        // A lone point is completed to "0." rather than cleared.
        assertEquals("0.", text(R.id.etCreatine));

        // The field is emptied before the toggle so nothing is converted; then the µmol/L limit of
        // 3536, which is 40 × 88.4, applies.
        field(R.id.etCreatine).setText("");
        click(R.id.llUnitCreatine);
        assertClearedOverTheLimit(R.id.etCreatine, "3536", "3537");
    }
}
