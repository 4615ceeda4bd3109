/*
 * Switches one measurement field of a CalculatorFragment between two units and converts whatever
 * number is already typed. Each branch sets the new unit label and hint and flips the fragment's
 * unit flag. If the field holds non-empty text, the branch converts the value and writes it back
 * through decimalFormat. heightIndex and serumCreatineIndex carry state between clicks. At 0, the
 * starting value comes from s0_2.d on the input field. Otherwise, the unrounded heightValue or
 * serumCreatineValue saved by the previous toggle is reused instead of the formatted text, so the
 * rounding shown on screen never feeds the next conversion.
 */
package app.calculator2;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.s0_2;

import databinding.CalculatorBinding;

import com.omnimd.egfr.R;

import kotlin.jvm.internal.Intrinsics;

public final class UnitToggleClickListener implements View.OnClickListener {
    /**
     * Chooses which field this instance toggles; it is fixed at construction, so a screen needs
     * one listener per field.
     */
    public final int type;
    /**
     * Shared mutable state: the unit flags, stored values, indexes and binding all live on this
     * fragment and are read and written by every click.
     */
    public final CalculatorFragment fragment;

    public UnitToggleClickListener(CalculatorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 toggles the serum creatinine unit, any other type the height unit
        switch (this.type) {
            default:
                CalculatorFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isHeightInCm false means inches are currently shown, so this branch switches the
                // field to centimetres and converts inches to centimetres.
                if (!fragment.isHeightInCm) {
                    // Every binding read repeats this null check. A click before the binding is
                    // set therefore throws UninitializedPropertyAccessException naming mBinding,
                    // before any state changes.
                    CalculatorBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.heightUnitText.setText(fragment.getString(R.string.str_height_unit_cm));
                    } else {
                        // throwUninitializedPropertyAccessException is expected to throw; if it
                        // returned, throw null would raise a NullPointerException instead.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    CalculatorBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        binding1.heightInput.setHint(fragment.getString(R.string.str_hint_height_cm));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The flag flips before any of the early returns below, so an empty or null
                    // field still leaves the fragment in the new unit with only the label and hint
                    // changed.
                    fragment.isHeightInCm = true;

                    CalculatorBinding binding2 = fragment.binding;
                    if(binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable heightText = binding2.heightInput.getText();
                    // A null Editable ends the click here; the label, hint and flag have already
                    // switched, and the text is left untouched.
                    if(heightText == null) return;

                    CalculatorBinding binding3 = fragment.binding;
                    if(binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable heightInput = binding3.heightInput.getText();
                    Intrinsics.checkNotNull(heightInput);
                    // Empty text also stops here. This matters because Double.parseDouble on an
                    // empty string throws NumberFormatException.
                    boolean valid = heightInput.length()>0;
                    if(!valid) return;

                    CalculatorBinding binding4 = fragment.binding;
                    if(binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable heightValue = binding4.heightInput.getText();
                    Intrinsics.checkNotNull(heightValue);
                    // Text that parseDouble cannot read, such as a lone ".", throws
                    // NumberFormatException out of onClick. A typed 0 resets heightIndex, so the
                    // stored value is ignored and the field is read afresh.
                    boolean isZero = Double.parseDouble(heightValue.toString()) == 0.0;
                    if(isZero) fragment.heightIndex = 0;

                    double heightVal;
                    // Index 0 takes the value from s0_2.d on the field. Any other index reuses
                    // heightValue from the previous toggle: with heightIndex 1 and heightValue 70,
                    // heightVal is 70 whatever the field shows.
                    if (fragment.heightIndex == 0) {
                        CalculatorBinding inputBinding = fragment.binding;
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        heightVal = s0_2.d(inputBinding.heightInput);
                    } else heightVal = fragment.heightValue;
                    // Inches to centimetres: a heightVal of 70 stores 177.8 (70 × 2.54) in
                    // heightValue unrounded, and only the decimalFormat string is written to the
                    // field.
                    String format = fragment.decimalFormat.format((fragment.heightValue = heightVal * 2.54));
                    CalculatorBinding binding5 = fragment.binding;
                    if(binding5 != null) binding5.heightInput.setText(format);
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // A zero result resets the index so the next toggle reads the field again; any
                    // other result advances it, for example from 0 to 1, so the next toggle reuses
                    // the stored value.
                    fragment.heightIndex = fragment.heightValue == 0.0 ? 0 : fragment.heightIndex + 1;
                } else {
                    // Centimetres are currently shown, so this branch switches to inches. Its
                    // steps follow the branch above, with the opposite label, hint, flag and
                    // factor.
                    CalculatorBinding binding4 = fragment.binding;
                    if (binding4 != null) {
                        binding4.heightUnitText.setText(fragment.getString(R.string.str_height_unit_in));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    CalculatorBinding binding5 = fragment.binding;
                    if (binding5 != null) {
                        binding5.heightInput.setHint(fragment.getString(R.string.str_hint_height_in));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragment.isHeightInCm = false;

                    CalculatorBinding binding6 = fragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    Editable heightText = binding6.heightInput.getText();
                    // As above, a null or empty field ends the click with only the label, hint and
                    // flag switched.
                    if (heightText == null) return;


                    CalculatorBinding binding7 = fragment.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable heightInput = binding7.heightInput.getText();
                    Intrinsics.checkNotNull(heightInput);
                    boolean valid = heightInput.length() > 0;
                    if (!valid) return;

                    CalculatorBinding binding8 = fragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    Editable heightValue = binding8.heightInput.getText();
                    Intrinsics.checkNotNull(heightValue);
                    boolean isZero = Double.parseDouble(heightValue.toString()) == 0.0;
                    // A typed 0 forces the next read to come from the field rather than the stored
                    // heightValue.
                    if (isZero) fragment.heightIndex = 0;
                    double heightVal;
                    if (fragment.heightIndex == 0) {
                        CalculatorBinding inputBinding = fragment.binding;
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        heightVal = s0_2.d(inputBinding.heightInput);
                    } else heightVal = fragment.heightValue;
                    // Centimetres to inches: the stored 177.8 becomes 70.0000378 (177.8 ×
                    // 0.393701). A round trip therefore lands close to, but not exactly on, the
                    // starting 70, and decimalFormat decides how much of that shows.
                    String format = fragment.decimalFormat.format(fragment.heightValue = heightVal * 0.393701);
                    CalculatorBinding binding9 = fragment.binding;
                    if (binding9 != null) binding9.heightInput.setText(format);
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragment.heightIndex++;
                    fragment.heightIndex = fragment.heightValue == 0.0 ? 0 : fragment.heightIndex + 1;
                }
                break;

            case 0:
                CalculatorFragment creatineFragment = this.fragment;
                Intrinsics.checkNotNullParameter(creatineFragment, "this$0");
                // isSerumCreatineInMgDl false means µmol/L is currently shown, so this branch
                // switches the creatinine field to mg/dL and converts the value.
                if (!creatineFragment.isSerumCreatineInMgDl) {
                    CalculatorBinding binding10 = creatineFragment.binding;
                    if (binding10 != null) {
                        binding10.creatineUnitText.setText(creatineFragment.getString(R.string.str_creatine_unit_mg));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    CalculatorBinding binding11 = creatineFragment.binding;
                    if (binding11 != null) {
                        binding11.creatineInput.setHint(creatineFragment.getString(R.string.str_hint_creatine_mg));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // As with height, the flag is set before the empty-field returns, so the unit
                    // changes even when there is nothing to convert.
                    creatineFragment.isSerumCreatineInMgDl = true;

                    CalculatorBinding binding12 = creatineFragment.binding;
                    if(binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    Editable creatineText = binding12.creatineInput.getText();
                    if(creatineText == null) return;

                    CalculatorBinding binding13 = creatineFragment.binding;
                    if(binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    Editable scrInput = binding13.creatineInput.getText();
                    Intrinsics.checkNotNull(scrInput);
                    boolean valid = scrInput.length()>0;
                    // Empty text returns before parseDouble, which would otherwise throw on an
                    // empty string.
                    if(!valid) return;

                    CalculatorBinding binding14 = creatineFragment.binding;
                    if(binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    Editable scrText = binding14.creatineInput.getText();
                    Intrinsics.checkNotNull(scrText);
                    boolean isZero = Double.parseDouble(scrText.toString()) == 0.0;
                    // A typed 0 resets serumCreatineIndex, so the value is read from the field
                    // instead of from the stored serumCreatineValue.
                    if(isZero) creatineFragment.serumCreatineIndex = 0;
                    double serumCreatineVal;
                    // Index 0 reads the field through s0_2.d; otherwise the unrounded
                    // serumCreatineValue from the last toggle is the starting point.
                    if (creatineFragment.serumCreatineIndex == 0) {
                        CalculatorBinding inputBinding = creatineFragment.binding;
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        serumCreatineVal = s0_2.d(inputBinding.creatineInput);
                    } else serumCreatineVal = creatineFragment.serumCreatineValue;
                    // The µmol/L to mg/dL step is delegated to CalculatorFragment.micromolToMgDl.
                    // Its result is stored unrounded and only the formatted string is shown.
                    creatineFragment.serumCreatineValue = CalculatorFragment.micromolToMgDl(serumCreatineVal);
                    String creatineVal = creatineFragment.decimalFormat.format(creatineFragment.serumCreatineValue);
                    CalculatorBinding binding15 = creatineFragment.binding;
                    if(binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    else binding15.creatineInput.setText(creatineVal);

                    // A zero result resets the index; otherwise it advances by one, so the
                    // following toggle converts the stored value rather than the displayed text.
                    creatineFragment.serumCreatineIndex = creatineFragment.serumCreatineValue == 0.0 ? 0 : creatineFragment.serumCreatineIndex + 1;

                } else {
                    // mg/dL is currently shown, so this branch switches to µmol/L, mirroring the
                    // branch above with the opposite label, hint and flag.
                    CalculatorBinding binding16 = creatineFragment.binding;
                    if (binding16 != null) {
                        binding16.creatineUnitText.setText(creatineFragment.getString(R.string.str_creatine_unit_mue));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    CalculatorBinding binding17 = creatineFragment.binding;
                    if (binding17 != null) {
                        binding17.creatineInput.setHint(creatineFragment.getString(R.string.str_hint_creatine_mu));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                   creatineFragment.isSerumCreatineInMgDl = false;

                    CalculatorBinding binding18 = creatineFragment.binding;
                    if(binding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    Editable serumCreatineText = binding18.creatineInput.getText();
                    // A null or empty field ends the click with only the label, hint and flag
                    // switched.
                    if(serumCreatineText == null) return;

                    CalculatorBinding binding19 = creatineFragment.binding;
                    if(binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable serumCreatineInput = binding19.creatineInput.getText();
                    Intrinsics.checkNotNull(serumCreatineInput);
                    boolean valid = serumCreatineInput.length()>0;
                    if(!valid) return;

                    CalculatorBinding binding20 = creatineFragment.binding;
                    if(binding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable serumCreatineValue = binding20.creatineInput.getText();
                    Intrinsics.checkNotNull(serumCreatineValue);
                    boolean isZero = Double.parseDouble(serumCreatineValue.toString()) == 0.0;
                    // A typed 0 forces the next read to come from the field rather than the stored
                    // serumCreatineValue.
                    if(isZero) creatineFragment.serumCreatineIndex = 0;
                    double serumCreatineVal;
                    if (creatineFragment.serumCreatineIndex == 0) {
                        CalculatorBinding inputBinding = creatineFragment.binding;
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        serumCreatineVal = s0_2.d(inputBinding.creatineInput);
                    } else serumCreatineVal = creatineFragment.serumCreatineValue;
                    // mg/dL to µmol/L by the factor 88.4: a stored 1.2 becomes 106.08, which is
                    // kept unrounded for the next toggle.
                    creatineFragment.serumCreatineValue = serumCreatineVal * 88.4;
                    String creatineVal = creatineFragment.decimalFormat.format(creatineFragment.serumCreatineValue);

                    CalculatorBinding binding21 = creatineFragment.binding;
                    if(binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    } else binding21.creatineInput.setText(creatineVal);

                    // The same index rule as the mg/dL branch: zero resets it, any other result
                    // advances it by one.
                    creatineFragment.serumCreatineIndex = creatineFragment.serumCreatineValue == 0.0 ? 0 : creatineFragment.serumCreatineIndex + 1;
                }
                break;
        }
    }

}
