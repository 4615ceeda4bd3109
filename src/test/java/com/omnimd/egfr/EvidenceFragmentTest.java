/*
 * Opens each calculator type, 1 to 3, in a fresh activity and checks the evidence fragment. It
 * checks the formula label, the start of the formula text, and the asset page the WebView was last
 * asked to load. It also checks that the packaged page itself contains the formula written with
 * HTML entities. Row type - 1 of evidence holds the expected values.
 */
package com.omnimd.egfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EvidenceFragmentTest extends CalculatorScreenTest {

    @Test
    public void eachCalculatorShowsItsFormulaAndItsPageFromTheAssets() throws Exception {
        // label, start of the formula, page, the page's formula
        String[][] evidence = {
                {"MDRD :", "175 × Serum Cr-1.154", "mdrd_evidence.html", "175 &times; Scr<sup>-1.154</sup>"},
                {"Cockcroft-Gault :", "(140 - age) × (weight, kg)", "creatinine_clearance_evidence.html",
                        "(140 - age) &times; weight / (72 &times; Scr)"},
                {"CKD-EPI :", "A × (Scr / κ)α", "ckd_epi_evidence.html", "2021 Creatinine</td><td>142"}};
        for (int type = 1; type <= 3; type++) {
            String[] expected = evidence[type - 1];
            open(type);
            assertEquals(expected[0], text(R.id.tvFormulaLabel));
            // The formula text is the failure message, so a mismatch shows what was actually
            // there.
            assertTrue(text(R.id.tvFormula), text(R.id.tvFormula).startsWith(expected[1]));
            assertEquals("file:///android_asset/" + expected[2],
                    shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
            // The asset is read as UTF-8 to check the page's content, since Robolectric's WebView
            // only records the URL it was given.
            try (InputStream page = activity.getAssets().open(expected[2])) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(expected[3]));
            }
        }
    }
}
