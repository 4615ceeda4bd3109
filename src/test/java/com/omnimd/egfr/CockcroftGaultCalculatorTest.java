/*
 * Drives the Cockcroft-Gault screen, type 2, which has no race row. calculateFor40YearOldWoman
 * writes weight, height and creatinine, even empty ones, and taps save. The tests check the
 * clearance and its unit, and that the missing-input messages come in order. They also cover the
 * weight, creatinine and height unit toggles, the body mass index that chooses the description,
 * and the field limits.
 */
package com.omnimd.egfr;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CockcroftGaultCalculatorTest extends CalculatorScreenTest {

    @Before
    public void openCockcroftGault() {
        open(2);
    }

    private void calculateFor40YearOldWoman(String weight, String height, String creatinine) {
        click(R.id.rFemale);
        field(R.id.etAge).setText("40");
        field(R.id.etWeight).setText(weight);
        field(R.id.etHeight).setText(height);
        field(R.id.etCreatine).setText(creatinine);
        click(R.id.tvSave);
    }

    @Test
    public void showsTheCreatinineClearance() {
        assertEquals(View.GONE, visibility(R.id.llRace));
        // With height left empty, the standard description is still shown.
        calculateFor40YearOldWoman("70", "", "1");
        // (140 - 40) x 70 / (72 x 1.0) x 0.85 = 82.638..., rounded up
        assertEquals("82.64", text(R.id.tvAns));
        assertEquals("ml/min", text(R.id.tvUnit));
        assertEquals(activity.getString(R.string.str_cock_gault_des), text(R.id.tvDiscription));
        assertEquals(View.VISIBLE, visibility(R.id.mcResult));
    }

    @Test
    public void aMissingInputShowsItsMessageAndNoResult() {
        click(R.id.tvSave);
        assertMessage(R.string.str_gender_msg);
        click(R.id.rMale);
        click(R.id.tvSave);
        assertMessage(R.string.str_age_msg);
        field(R.id.etAge).setText("40");
        field(R.id.etCreatine).setText("1");
        // Creatinine is set and weight is empty here, so the weight message comes before the
        // creatinine message.
        click(R.id.tvSave);
        assertMessage(R.string.str_weight_msg);
        field(R.id.etCreatine).setText("");
        field(R.id.etWeight).setText("70");
        click(R.id.tvSave);
        assertMessage(R.string.str_creatine_msg);
        assertEquals(View.GONE, visibility(R.id.mcResult));
    }

    @Test
    public void unitTogglesRewriteTheValuesAndTheFormulaConvertsThem() {
        field(R.id.etWeight).setText("70");
        // 70 kg becomes 154.33 lbs: two decimals of the unrounded 154.3234.
        click(R.id.llUnitWeight);
        assertUnit(R.id.tvWeightUnit, R.string.str_weight_unit_lbs, R.id.etWeight, R.string.str_hint_weight_lbs, "154.33");
        click(R.id.llUnitCreatine);
        // 154.33 lbs is 70.0028 kg and 88.4 umol/L is 1.0 mg/dL
        calculateFor40YearOldWoman("154.33", "", "88.4");
        // 0.01 above the 82.64 of the kg test, because 154.33 lbs is slightly more than 70 kg.
        assertEquals("82.65", text(R.id.tvAns));

        click(R.id.llUnitWeight);
        // Back from the unrounded 154.3234 lbs, not from the 154.33 shown, which would give 70.01
        assertUnit(R.id.tvWeightUnit, R.string.str_weight_unit_kg, R.id.etWeight, R.string.str_hint_weight_kg, "70");

        field(R.id.etHeight).setText("175");
        click(R.id.llUnitHeight);
        // 175 / 2.54 = 68.897..., rounded to 68.90 and shown without the trailing zero, as 70 and
        // 88.4 are.
        assertUnit(R.id.tvHeightUnit, R.string.str_height_unit_in, R.id.etHeight, R.string.str_hint_height_in, "68.9");
    }

    @Test
    public void theBodyMassIndexPicksTheDescription() {
        // 70 kg at 175 cm is a BMI of about 22.9, so the standard description and the main
        // clearance row are shown.
        calculateFor40YearOldWoman("70", "175", "1");
        assertEquals(activity.getString(R.string.str_cock_gault_des), text(R.id.tvDiscription));
        assertEquals(View.VISIBLE, visibility(R.id.llMainCrcl));

        // 40 is entered in kg, then both toggles convert weight and height before the save.
        field(R.id.etWeight).setText("40");
        click(R.id.llUnitWeight);
        click(R.id.llUnitHeight);
        click(R.id.tvSave);
        // 88.19 lbs and 68.9 in are 40 kg and 1.75 m: a BMI of 13.06
        assertEquals("Creatinine clearance for underweight patient (BMI 13.07 kg/m²), calculated using actual"
                + " body weight (no adjustment).", text(R.id.tvDiscription));
        // The underweight result also hides the main clearance row.
        assertEquals(View.GONE, visibility(R.id.llMainCrcl));

        // 154.33 lbs is about 70 kg, back to a BMI of about 22.9, so the standard description and
        // the row return.
        field(R.id.etWeight).setText("154.33");
        click(R.id.tvSave);
        assertEquals(activity.getString(R.string.str_cock_gault_des), text(R.id.tvDiscription));
        assertEquals(View.VISIBLE, visibility(R.id.llMainCrcl));
    }

    @Test
    public void textWatchersClearWeightAndHeightOverTheLimit() {
        // The limits are 280 kg, 620 lbs, 228 cm and 90 in; each toggle switches the limit along
        // with the unit.
        assertClearedOverTheLimit(R.id.etWeight, "280", "280.1");
        click(R.id.llUnitWeight);
        assertClearedOverTheLimit(R.id.etWeight, "620", "620.1");
        assertClearedOverTheLimit(R.id.etHeight, "228", "228.1");
        click(R.id.llUnitHeight);
        assertClearedOverTheLimit(R.id.etHeight, "90", "90.1");
    }
}
