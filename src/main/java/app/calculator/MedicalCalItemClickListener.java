/*
 * Click handler for one calculator entry in a list: on click it opens MainActivity and passes the
 * item's type under the "Calculators Type" extra. The activity and the item are fixed when the
 * listener is built.
 */
package app.calculator;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import model.CalculatorItem;

import com.omnimd.egfr.MainActivity;
import com.omnimd.egfr.view.activity.MedicalCalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalCalItemClickListener implements View.OnClickListener {
    public final MedicalCalActivity activity;
    public final CalculatorItem item;

    public MedicalCalItemClickListener(MedicalCalActivity activity, int id, CalculatorItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        MedicalCalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CalculatorItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        androidx.activity.result.c launcher = activity.launcher;
        // The Intent and startActivity both use the Context held in the launcher's this$0 field
        // rather than the activity itself, so the launcher must already be set when a click
        // arrives.
        Context context = launcher.this$0;

        Intent calIntent = new Intent(context, MainActivity.class).putExtra("Calculators Type", Integer.valueOf(item.type));
        context.startActivity(calIntent);
    }
}
