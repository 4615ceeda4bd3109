/*
 * Records the gender chosen in a radio group on the shared CalculatorFragment. Each change hides
 * the keyboard first; then rFemale or rMale stores the matching localized string in unitLabel and
 * sets isMale.
 */
package app.calculator2;

import android.widget.RadioGroup;

import com.omnimd.egfr.R;

import kotlin.jvm.internal.Intrinsics;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CalculatorFragment fragment;

    public GenderCheckedListener(CalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        CalculatorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideKeyboard();

        boolean gender;
        String unitLabel;
        switch (checkedId) {
            case R.id.rFemale:
                gender = false;
                unitLabel = fragment.getString(R.string.str_female);
                fragment.unitLabel = unitLabel;
                break;
            case R.id.rMale:
                gender = true;
                unitLabel = fragment.getString(R.string.str_male);
                fragment.unitLabel = unitLabel;
                break;
            // Any other id returns before isMale is written, so both fields keep their earlier
            // values, although the keyboard has already been hidden.
            default:
                return;
        }
        // isMale is true only for rMale; unitLabel holds the display text, not the flag.
        fragment.isMale = gender;
    }
}
