/*
 * Builds three calculator items with type codes 1, 2 and 3 and inflates one row per item into the
 * list. Each row shows its item's name, and its click listener gets this activity, the row's
 * position and the item.
 */
package com.omnimd.egfr.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.omnimd.egfr.R;
import com.omnimd.egfr.customui.CommonTextView;

import app.calculator.MedicalCalItemClickListener;
import app.calculator2.CalculatorResultContract;
import model.CalculatorItem;

/**
 * The launcher: the list of calculators, each row opening that calculator.
 */
public class MedicalCalActivity extends AppCompatActivity {
    public final androidx.activity.result.c launcher = new CalculatorResultContract();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_cal);
        // Ties launcher to this activity before the rows and their listeners are built.
        launcher.this$0 = this;
        CalculatorItem[] items = {
                new CalculatorItem(getString(R.string.str_mdrd), 1),
                new CalculatorItem(getString(R.string.str_cockroft), 2),
                new CalculatorItem(getString(R.string.str_ckd_epi), 3)
        };
        LinearLayout list = findViewById(R.id.llCalculators);
        for (int position = 0; position < items.length; position++) {
            // With attachToRoot false the inflated row itself is returned and takes its layout
            // params from the list, and addView then attaches it exactly once.
            View row = getLayoutInflater().inflate(R.layout.item_calculator, list, false);
            CommonTextView name = row.findViewById(R.id.tvName);
            name.setText(items[position].key);
            row.setOnClickListener(new MedicalCalItemClickListener(this, position, items[position]));
            list.addView(row);
        }
    }
}
