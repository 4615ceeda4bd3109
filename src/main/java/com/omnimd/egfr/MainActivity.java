/*
 * Hosts the calculator fragment and the evidence fragment in two containers and gives each the
 * calculator type from the launching intent. On a first creation both fragments are added
 * together. On recreation the fragments the fragment manager restored are left in place.
 */
package com.omnimd.egfr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.calculator2.CalculatorFragment;
import app.calculator2.EvidenceFragment;

/**
 * One calculator: its screen above its evidence page, for the type given under "Calculators Type".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // The fragment manager has brought both fragments back.
            return;
        }
        // A missing extra gives type 0; a launch carrying 2 gives both fragments 2.
        int type = getIntent().getIntExtra("Calculators Type", 0);
        // Both fragments go in one transaction with the same type, so the screen and its evidence
        // page always describe one calculator.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.calculatorContainer, withType(new CalculatorFragment(), type))
                .add(R.id.evidenceContainer, withType(new EvidenceFragment(), type))
                .commit();
    }

    /**
     * Fragment arguments are kept across recreation, which is why the early return can rely on the
     * restored fragments still holding their type.
     */
    private static Fragment withType(Fragment fragment, int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("Calculators Type", type);
        fragment.setArguments(arguments);
        return fragment;
    }
}
