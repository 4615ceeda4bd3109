/*
 * Drives the CKD-EPI screen, type 3, whose spinner offers five equations. choose sets a spinner
 * position and idles the main looper so the selection listener sets the rows. calculate picks the
 * equation and sex, then writes age and both lab values, even empty ones, and taps save. The tests
 * check which rows each equation shows, its result and description, the missing-input messages,
 * the serum creatinine unit toggle and the field limits.
 */
package com.omnimd.egfr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CkdEpiCalculatorTest extends CalculatorScreenTest {

    @Before
    public void openCkdEpi() {
        open(3);
    }

    private void choose(int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // The selection listener runs on the main looper, so idling it makes the rows follow the
        // new choice before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void calculate(int equation, String sex, String age, String creatinine, String cystatin) {
        choose(equation);
        // Any sex other than "male" picks female.
        click(sex.equals("male") ? R.id.rMale : R.id.rFemale);
        field(R.id.etAge).setText(age);
        field(R.id.etSerumCreatine).setText(creatinine);
        field(R.id.etSerumCystatin).setText(cystatin);
        click(R.id.tvSave);
    }

    private String description(String equation) {
        // The expected description is the shared CKD-EPI text, a space, then the equation's name.
        return activity.getString(R.string.str_ckd_des) + " " + equation;
    }

    @Test
    public void showsTheEgfrOfTheChosenEquation() {
        assertEquals(5, ((Spinner) activity.findViewById(R.id.spinner)).getCount());
        calculate(0, "male", "50", "0.9", "");
        // 142 x (0.9 / 0.9)^-0.302 x 0.9938^50 = 104.04..., rounded up
        assertEquals("104.05", text(R.id.tvAns));
        assertEquals(description("CKD-EPI 2021 Creatinine"), text(R.id.tvDiscription));
        assertEquals("ml/min/1.73 m2", text(R.id.tvUnit));
    }

    @Test
    public void aRecreatedViewListsEachEquationOnce() {
        // Detaching and then attaching destroys and rebuilds the fragment's view, so its view
        // setup runs a second time on the same fragment. A count still of 5 shows the equations
        // are not added again.
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment calculator = manager.findFragmentById(R.id.calculatorContainer);
        manager.beginTransaction().detach(calculator).commitNow();
        manager.beginTransaction().attach(calculator).commitNow();
        assertEquals(5, ((Spinner) activity.findViewById(R.id.spinner)).getCount());
    }

    @Test
    public void aSelectionReportedWithoutItsViewStillSetsTheRows() {
        Spinner spinner = activity.findViewById(R.id.spinner);
        // The listener is called directly with a null view; position 3, cystatin C alone, must
        // still hide serum creatinine and show cystatin C.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 3, 3);
        assertEquals(View.GONE, visibility(R.id.llSerumCreatine));
        assertEquals(View.VISIBLE, visibility(R.id.llSerumCystatin));
    }

    @Test
    public void eachEquationShowsJustItsRowsAndHidesTheLastResult() {
        // race, serum creatinine, cystatin C for each spinner position
        int[][] rows = {
                {View.GONE, View.VISIBLE, View.GONE},
                {View.GONE, View.VISIBLE, View.VISIBLE},
                {View.VISIBLE, View.VISIBLE, View.GONE},
                {View.GONE, View.GONE, View.VISIBLE},
                {View.VISIBLE, View.VISIBLE, View.VISIBLE}};
        // A result is shown first, so each choice can be seen hiding the card.
        calculate(0, "male", "50", "0.9", "");
        // Counting down from 4 makes every choose move away from the position before it, starting
        // from the 0 that calculate left. Choosing the current position again would report no new
        // selection.
        for (int position = 4; position >= 0; position--) {
            choose(position);
            assertEquals(View.GONE, visibility(R.id.mcResult));
            assertEquals(rows[position][0], visibility(R.id.llRace));
            assertEquals(rows[position][1], visibility(R.id.llSerumCreatine));
            assertEquals(rows[position][2], visibility(R.id.llSerumCystatin));
            assertEquals(View.VISIBLE, visibility(R.id.llAge));
            assertEquals(View.GONE, visibility(R.id.llWeight));
            assertEquals(View.GONE, visibility(R.id.llCreatine));
        }
    }

    @Test
    public void eachEquationComputesItsFormulaAndRaceOnlyWhereItCounts() {
        // spinner position, serum creatinine, cystatin C, result, equation named
        String[][] results = {
                {"0", "1.2", "", "51.83", "CKD-EPI 2021 Creatinine"},
                {"1", "1.2", "1.0", "64.48", "CKD-EPI 2021 Creatinine-Cystatin C"},
                {"3", "", "1.0", "72.47", "CKD-EPI Cystatin C"},
                // With no race picked: without the race factor, then with it
                {"4", "1.2", "1.0", "59.4 - 64.15", "CKD-EPI Creatinine-Cystatin C"},
                {"2", "1.2", "", "49.24 - 57.07", "CKD-EPI Creatinine"}};
        // calculate rewrites sex, age and both lab values each time, so no row's result depends on
        // the row before it.
        for (String[] result : results) {
            calculate(Integer.parseInt(result[0]), "female", "60", result[1], result[2]);
            assertEquals(result[3], text(R.id.tvAns));
            assertEquals(description(result[4]), text(R.id.tvDiscription));
        }
        // The last row left position 2 chosen, so picking black there gives the single
        // race-adjusted value, the upper end of 49.24 - 57.07.
        click(R.id.rBlack);
        click(R.id.tvSave);
        assertEquals("57.07", text(R.id.tvAns));
    }

    @Test
    public void eachEquationAsksOnlyForItsOwnInputs() {
        // Saving with nothing set shows that sex is checked first.
        choose(0);
        click(R.id.tvSave);
        assertMessage(R.string.str_gender_msg);
        calculate(0, "male", "", "", "");
        assertMessage(R.string.str_age_msg);
        // Equation 0 does not use cystatin C, so entering only cystatin C still asks for serum
        // creatinine.
        calculate(0, "male", "50", "", "1.0");
        assertMessage(R.string.str_serum_creatine_msg);
        // Equation 3 asks for cystatin C and not for serum creatinine.
        calculate(3, "male", "50", "", "");
        assertMessage(R.string.str_serum_cystatin_msg);
        calculate(4, "male", "50", "", "1.0");
        assertMessage(R.string.str_serum_creatine_msg);
        // Equation 1 needs both values, so serum creatinine alone asks for cystatin C.
        calculate(1, "male", "50", "0.9", "");
        assertMessage(R.string.str_serum_cystatin_msg);
        // None of the refused saves showed a result card.
        assertEquals(View.GONE, visibility(R.id.mcResult));
    }

    @Test
    public void serumCreatinineUnitToggleRewritesTheValueAndTheFormulaReadsIt() {
        field(R.id.etSerumCreatine).setText("1.2");
        // 1.2 mg/dL becomes 106.08 µmol/L: 1.2 × 88.4.
        click(R.id.llUnitSerumCreatine);
        assertUnit(R.id.tvSerumCreatineUnit, R.string.str_creatine_unit_mue, R.id.etSerumCreatine, R.string.str_hint_creatine_mu, "106.08");
        // 106.08 in µmol/L gives the same 51.83 that 1.2 mg/dL gave in the results table, so the
        // formula converts the field from its current unit.
        calculate(0, "female", "60", "106.08", "");
        assertEquals("51.83", text(R.id.tvAns));

        click(R.id.llUnitSerumCreatine);
        assertUnit(R.id.tvSerumCreatineUnit, R.string.str_creatine_unit_mg, R.id.etSerumCreatine,
                R.string.str_hint_creatine_mg, "1.2");
    }

    @Test
    public void textWatchersClearSerumCreatinineAndCystatinOverTheLimit() {
        // 40 mg/dL and 3536 µmol/L are one limit, since 40 × 88.4 = 3536; the toggle switches the
        // limit along with the unit.
        assertClearedOverTheLimit(R.id.etSerumCreatine, "40", "40.1");
        click(R.id.llUnitSerumCreatine);
        assertClearedOverTheLimit(R.id.etSerumCreatine, "3536", "3537");
        assertClearedOverTheLimit(R.id.etSerumCystatin, "30", "30.1");
    }
}
