/*
 * Records the race chosen in a radio group on the shared CalculatorFragment, in the same way
 * GenderCheckedListener records gender. The keyboard is hidden first; then rBlack or rOthers sets
 * the localized label and the matching flag.
 */
package app.calculator2;

import android.widget.RadioGroup;

import com.omnimd.egfr.R;

import kotlin.jvm.internal.Intrinsics;

public final class RaceCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CalculatorFragment fragment;

    public RaceCheckedListener(CalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        CalculatorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // hideKeyboard runs before the id is checked, so it happens even for ids the switch
        // ignores.
        fragment.hideKeyboard();

        String unitStr;
        boolean race;
        switch(checkedId) {
            case R.id.rBlack:
                race = true;
                // Fragment.getString throws IllegalStateException when the fragment is not
                // attached to a context, so this listener relies on firing only while the fragment
                // is attached.
                unitStr = fragment.getString(R.string.str_black);
                fragment.race = unitStr;
                break;

            case R.id.rOthers:
                race = false;
                unitStr = fragment.getString(R.string.str_other);
                fragment.race = unitStr;
                break;

            // Any other id leaves hasRace and race unchanged.
            default:
                return;
        }
        // hasRace is true only for rBlack; race holds the display string, not the flag.
        fragment.hasRace = race;
    }
}
