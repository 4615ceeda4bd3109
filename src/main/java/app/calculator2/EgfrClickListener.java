/*
 * Handles taps on a calculator screen: by action code it switches the creatinine field's unit,
 * switches the weight field's unit, or checks the inputs and computes a result from age, sex,
 * creatinine, cystatin and weight with one of several formulas. All state lives on the shared
 * CalculatorFragment: unit flags, stored converted values, toggle counters, the formula selectors
 * calculatorType and pendingIndex, and the result string. A unit toggle rewrites the field text in
 * place, so a calculation reads each field together with its unit flag and converts to mg/dL and
 * kg before applying a formula. Each completed calculation writes fragment.result and then calls
 * updateResult.
 */
package app.calculator2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.s0_2;

import com.omnimd.egfr.R;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

import databinding.CalculatorBinding;

/**
 * Each instance fixes one action code at construction, so several instances with different codes
 * can share this class against the same fragment.
 */
public final class EgfrClickListener implements View.OnClickListener {
  
  /**
   * Selects the behaviour of onClick: 0 toggles the creatinine unit, 1 toggles the weight unit,
   * and any other value runs the calculation chosen by the fragment's calculatorType.
   */
  public final int action;
  /**
   * Source of every view, flag and stored value that onClick reads or changes; apart from the
   * action code, the handler keeps no state of its own.
   */
  public final CalculatorFragment fragment;
  
  /**
   * Both arguments are stored as given; the fragment's binding is read only at click time, so it
   * has to exist by the first tap.
   */
  public EgfrClickListener (CalculatorFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }
  
  /**
   * For a toggle, the label, hint and flag change first, so the unit switches even when the field
   * is empty, and conversion happens only when there is text. For a calculation, the required
   * fields are checked in a fixed order and the first missing one shows its message; the method
   * then returns and the previous result stays on screen.
   */
  @Override
  public final void onClick (View view) {
    
    // cleared as soon as one of the required inputs is missing
    boolean inputValid = true;
    
    switch (action) {
    
      case 0: {
        
        // The flag says the field is in mg/dL, so this branch moves it to the
        // str_creatine_unit_mue unit and multiplies the value by 88.4.
        if (this.fragment.isCreatineInMgDl) {
          
          CalculatorBinding mBinding = this.fragment.binding;
          
          String unitStr = this.fragment.getString(
              R.string.str_creatine_unit_mue);
          mBinding.tvCreatineUnit.setText(unitStr);
          
          mBinding = this.fragment.binding;
          
          String hintStr = this.fragment.getString(
              R.string.str_hint_creatine_mu);
          mBinding.etCreatine.setHint(hintStr);
          
          // The flag flips before the empty-field returns below, so label, hint and flag stay
          // consistent even when there is nothing to convert.
          this.fragment.isCreatineInMgDl = false;
          
          // With no text there is nothing to convert; the toggle counter keeps its value.
          if (this.fragment.binding.etCreatine.getText() == null) {
            return;
          }
          
          if (!(this.fragment.binding.etCreatine.getText().length() > 0)) {
            return;
          }
          
          // A typed zero resets the counter so the field is read instead of the stored value;
          // non-numeric text makes parseDouble throw NumberFormatException, which this method does
          // not catch.
          if (Double.parseDouble(this.fragment.binding.etCreatine.getText().
              toString()) == 0) {
            this.fragment.creatineIndex = 0;
          }
          
          double parseDouble;
          
          // A zero counter means the field text is the source. After a conversion the counter is
          // positive and the unrounded stored creatineValue is used instead of the formatted text,
          // so repeated toggles do not stack display rounding.
          if (this.fragment.creatineIndex == 0) {
            parseDouble = s0_2.d(this.fragment.binding.etCreatine);
          } else {
            parseDouble = this.fragment.creatineValue;
          }
          
          CalculatorFragment calculatorFragment = this.fragment;
          NumberFormat numberFormat0 = calculatorFragment.decimalFormat;
          
          // Example: 1.2 in mg/dL gives 1.2 × 88.4 = 106.08; the full-precision product is stored,
          // and decimalFormat decides what the field shows.
          calculatorFragment.creatineValue = parseDouble * 88.4;
          String calculateValueString =
              numberFormat0.format(calculatorFragment.creatineValue);
          
          this.fragment.binding.etCreatine.setText(calculateValueString);
          
          // A zero result resets the counter, so the next toggle reads the field again rather than
          // a stored zero.
          if (this.fragment.creatineValue == 0) {
            this.fragment.creatineIndex = 0;
            return;
          }
          
          // Counts conversions since the last reset; only whether it is zero matters to the source
          // choice above.
          this.fragment.creatineIndex = this.fragment.creatineIndex + 1;
          
        } else {
          
          // Reverse direction: the field switches to the str_creatine_unit_mg unit, the flag is
          // set to mg/dL, and the value goes through micromolToMgDl.
          CalculatorBinding mBinding = this.fragment.binding;
          
          String unitStr = this.fragment.getString(
              R.string.str_creatine_unit_mg);
          
          mBinding.tvCreatineUnit.setText(unitStr);
          
          mBinding = this.fragment.binding;
          
          String hintStr = this.fragment.getString(
              R.string.str_hint_creatine_mg);
          mBinding.etCreatine.setHint(hintStr);
          
          this.fragment.isCreatineInMgDl = true;
          
          if (this.fragment.binding.etCreatine.getText() == null) {
            return;
          }
          
          if (!(this.fragment.binding.etCreatine.getText().length() > 0)) {
            return;
          }
          
          // Same zero reset as the other direction, so a typed zero is never replaced by a stored
          // value.
          if (Double.parseDouble(this.fragment.binding.etCreatine.getText().
              toString()) == 0) {
            this.fragment.creatineIndex = 0;
          }
          
          double parseDouble;
          
          // Same source choice: field text after a reset, otherwise the stored value from the
          // previous toggle.
          if (this.fragment.creatineIndex == 0) {
            parseDouble = s0_2.d(this.fragment.binding.etCreatine);
          } else {
            parseDouble = this.fragment.creatineValue;
          }
          
          CalculatorFragment calculatorFragment = this.fragment;
          NumberFormat numberFormat0 = calculatorFragment.decimalFormat;
          
          // The exact output of micromolToMgDl is stored, so toggling back multiplies this
          // unrounded value by 88.4 rather than the text that decimalFormat produced.
          calculatorFragment.creatineValue =
              CalculatorFragment.micromolToMgDl(parseDouble);
          String calculateValueString = numberFormat0.format(calculatorFragment.
              creatineValue);
          
          this.fragment.binding.etCreatine.setText(calculateValueString);
          
          // As in the other direction, zero resets the counter and skips the increment.
          if (this.fragment.creatineValue == 0) {
            this.fragment.creatineIndex = 0;
            return;
          }
          
          this.fragment.creatineIndex = this.fragment.creatineIndex + 1;
        }
        
        break;
      }
  
      case 1: {
        
        // The flag says kilograms, so the field moves to pounds by multiplying by 2.20462.
        if (this.fragment.isWeightInKg) {
          
          CalculatorBinding mBinding = this.fragment.binding;
          
          String unitStr = this.fragment.getString(R.string.str_weight_unit_lbs);
          mBinding.tvWeightUnit.setText(unitStr);
          
          mBinding = this.fragment.binding;
          
          String hintStr = this.fragment.getString(R.string.str_hint_weight_lbs);
          mBinding.etWeight.setHint(hintStr);
          
          // Flipped before the empty checks for the same consistency reason as the creatinine
          // flag.
          this.fragment.isWeightInKg = false;
          
          if (this.fragment.binding.etWeight.getText() == null) {
            return;
          }
          
          if (!(this.fragment.binding.etWeight.getText().length() > 0)) {
            return;
          }
          
          // A typed zero resets weightIndex so the field, not the stored weightValue, is
          // converted.
          if (Double.parseDouble(this.fragment.binding.etWeight.getText().
              toString()) == 0) {
            this.fragment.weightIndex = 0;
          }
          
          double parseDouble;
          
          // A nonzero weightIndex means weightValue holds the last unrounded conversion, which is
          // used instead of the displayed text.
          if (this.fragment.weightIndex == 0) {
            parseDouble = s0_2.d(this.fragment.binding.etWeight);
          } else {
            parseDouble = this.fragment.weightValue;
          }
          
          CalculatorFragment calculatorFragment = this.fragment;
          NumberFormat numberFormat0 = calculatorFragment.decimalFormat;
          
          // Example: 70 kg becomes 70 × 2.20462 = 154.3234 lb, stored at full precision and shown
          // through decimalFormat.
          calculatorFragment.weightValue = parseDouble * 2.20462;
          String weightValueStr =
              numberFormat0.format(calculatorFragment.weightValue);
          
          this.fragment.binding.etWeight.setText(weightValueStr);
          
          // A zero weight resets the counter so the next toggle starts again from the field.
          if (this.fragment.weightValue == 0) {
            this.fragment.weightIndex = 0;
            return;
          }
          
          this.fragment.weightIndex = this.fragment.weightIndex + 1;
  
        } else {
          
          // Pounds back to kilograms: label and hint switch to the kg resources and the flag is
          // set before any conversion.
          CalculatorBinding mBinding = this.fragment.binding;
          
          String unitStr = this.fragment.getString(R.string.str_weight_unit_kg);
          mBinding.tvWeightUnit.setText(unitStr);
          
          mBinding = this.fragment.binding;
          
          String hintStr = this.fragment.getString(R.string.str_hint_weight_kg);
          mBinding.etWeight.setHint(hintStr);
          
          this.fragment.isWeightInKg = true;
          
          if (this.fragment.binding.etWeight.getText() == null) {
            return;
          }
          
          if (!(this.fragment.binding.etWeight.getText().length() > 0)) {
            return;
          }
          
          if (Double.parseDouble(this.fragment.binding.etWeight.getText().
              toString()) == 0) {
            this.fragment.weightIndex = 0;
          }
          
          double parseDouble;
          
          if (this.fragment.weightIndex == 0) {
            parseDouble = s0_2.d(this.fragment.binding.etWeight);
          } else {
            parseDouble = this.fragment.weightValue;
          }
          
          CalculatorFragment calculatorFragment = this.fragment;
          NumberFormat numberFormat0 = calculatorFragment.decimalFormat;
          
          // Example: the stored 154.3234 × 0.453592 ≈ 70.0 kg; the stored value, not the formatted
          // text, is used here, so a round trip does not drift.
          calculatorFragment.weightValue = parseDouble * 0.453592;
          
          String weightValueStr =
              numberFormat0.format(calculatorFragment.weightValue);
          
          this.fragment.binding.etWeight.setText(weightValueStr);
          
          // Zero resets the counter; any other value advances it so the next toggle reuses
          // weightValue.
          if (this.fragment.weightValue == 0) {
            this.fragment.weightIndex = 0;
            return;
          }
          
          this.fragment.weightIndex = this.fragment.weightIndex + 1;
        }
        
        break;
      }
  
      // Every action code other than 0 and 1 lands here; a calculatorType other than 1, 2 or 3
      // makes the tap do nothing.
      default: {
        
        // One formatter for every result in this branch, including both halves of the paired
        // results.
        final NumberFormat decimalFormat = this.fragment.decimalFormat;
  
        // Type 1 needs unitLabel, age and creatinine, and delegates the arithmetic to
        // calculateMdrdGfr.
        if (this.fragment.calculatorType == 1) {
          
          // isBlank also rejects whitespace-only labels. The message is posted through
          // runOnUiThread with the Runnable that s0_2.g returns, and inputValid is cleared so the
          // return below stops the calculation.
          if (this.fragment.unitLabel == null ||
              StringsKt.isBlank(this.fragment.unitLabel)) {
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_gender_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_gender_msg)", activity,
                1, message));
            inputValid = false;
          }
          
          else if (this.fragment.binding.etAge.getText() != null &&
              this.fragment.binding.etAge.getText().length() == 0) {
            // The empty check fires only when getText is non-null and has length zero; a null
            // Editable passes this check.
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_age_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_age_msg)", activity,
                1, message));
            inputValid = false;
          }
          
          else if (!(this.fragment.binding.etCreatine.getText() != null &&
              this.fragment.binding.etCreatine.getText().length() == 0)) {
            // Creatinine counts as present unless its Editable is non-null and empty, which is the
            // only case sent to the error branch.
            inputValid = true;
          }
          
          else {
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_creatine_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_creatine_msg)", activity,
                1, message));
            inputValid = false;
          }
          
          if (!inputValid) {
            return;
          }
          
          // With race unset, two values are produced and joined as "a - b": first with hasRace as
          // stored, then with it negated, so both variants show side by side.
          if (this.fragment.race == null) {
            StringBuilder result;
            
            StringBuilder stringBuilder0 = new StringBuilder();
            
            result = stringBuilder0.append(decimalFormat.format(
                this.fragment.calculateMdrdGfr(Integer.parseInt(
                    String.valueOf(this.fragment.binding.etAge.getText())),
                    this.fragment.isMale,
                    s0_2.d(this.fragment.binding.etCreatine), this.fragment.hasRace)));
            
            // The separator between the two variants; the fragment displays this combined string
            // as is.
            result.append(" - ");
            
            final String result2 =
                result.append(decimalFormat.format(this.fragment.calculateMdrdGfr(
                    Integer.parseInt(String.valueOf(this.fragment.binding.etAge.getText())),
                    this.fragment.isMale,
                    s0_2.d(this.fragment.binding.etCreatine), !this.fragment.hasRace))).
                    toString();
            
            // The paired string replaces any earlier result before updateResult runs.
            this.fragment.result = result2;
          }
          
          else {
            
            // Race set: a single value using the stored hasRace.
            double calculateMdrdGfr =
                this.fragment.calculateMdrdGfr(Integer.parseInt(String.valueOf(
                    this.fragment.binding.etAge.getText())), this.fragment.isMale,
                    s0_2.d(this.fragment.binding.etCreatine), this.fragment.hasRace);
            
            String result = decimalFormat.format(calculateMdrdGfr).toString();
            this.fragment.result = result;
          }
          
          // Runs after either race branch, so the screen is refreshed only once validation has
          // passed.
          this.fragment.updateResult();
  
        }
        
        else if (this.fragment.calculatorType == 2) {
          
          // Type 2 needs unitLabel, age, weight and creatinine, checked in that order.
          if (this.fragment.unitLabel == null ||
              StringsKt.isBlank(this.fragment.unitLabel)) {
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_gender_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_gender_msg)", activity,
                1, message));
            inputValid = false;
          }
          
          else if (this.fragment.binding.etAge.getText() != null &&
              this.fragment.binding.etAge.getText().length() == 0) {
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_age_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_age_msg)", activity,
                1, message));
            inputValid = false;
          }
          
          else if (this.fragment.binding.etWeight.getText() != null &&
              this.fragment.binding.etWeight.getText().length() == 0) {
            // Weight is required only for this type; the empty check follows the same Editable
            // rules as the others.
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_weight_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_weight_msg)", activity,
                1, message));
            inputValid = false;
          }
  
          else if (!(this.fragment.binding.etCreatine.getText() != null &&
              this.fragment.binding.etCreatine.getText().length() == 0)) {
            inputValid = true;
          }
  
          else {
            FragmentActivity activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.str_creatine_msg);
            activity.runOnUiThread(s0_2.g(message,
                "getString(R.string.str_creatine_msg)", activity,
                1, message));
            inputValid = false;
          }
          
          if (!inputValid) {
            return;
          }
          
          double gfr = 0.0;
          
          // Age is parsed as an int, so text such as "45.5" makes Integer.parseInt throw
          // NumberFormatException.
          final int age = Integer.parseInt(String.valueOf(
              this.fragment.binding.etAge.getText()));
          double weight = s0_2.d(this.fragment.binding.etWeight);
          final boolean isFemale = !this.fragment.isMale;
          double creatine = s0_2.d(this.fragment.binding.etCreatine);
          
          // Both inputs are normalised to mg/dL and kg from the unit flags, so the formula below
          // sees the same units whatever the toggles have done.
          if (!this.fragment.isCreatineInMgDl) {
            creatine = CalculatorFragment.micromolToMgDl(creatine);
          }
          if (!this.fragment.isWeightInKg) {
            weight = 0.453592 * weight;
          }
          // Example: age 60, 70 kg, 1.0 mg/dL gives (140 − 60) × 70 / (72 × 1.0) = 77.78; a
          // creatinine of 0 yields Infinity in double arithmetic rather than an exception.
          gfr = ((140.0 - age) * weight) / (72.0 * creatine);
          // Example: a female result of 77.78 becomes 0.85 × 77.78 = 66.11.
          if (isFemale) {
            gfr = 0.85 * gfr;
          }
          
          // Only the formatted string is kept; the double is not stored on the fragment.
          final String result = decimalFormat.format(gfr).toString();
          this.fragment.result = result;
          this.fragment.updateResult();
  
        }
        
        else if (this.fragment.calculatorType == 3) {
          
          // pendingIndex picks among five formulas, 31 to 35; any other value does nothing. Index
          // 31 uses serum creatinine only, with k and alpha chosen by sex and a creatinine
          // threshold.
          if (this.fragment.pendingIndex == 31) {
            
            // These defaults are the male, low-creatinine case, which the first branch below
            // keeps.
            double k = 0.9;
            double alpha = -0.302;
            
            // Index 31 reads etSerumCreatine, a different field from the one the creatinine toggle
            // edits, and converts it using isSerumCreatineInMgDl.
            if (this.fragment.unitLabel == null ||
                StringsKt.isBlank(this.fragment.unitLabel)) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_gender_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_gender_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etAge.getText() != null &&
                this.fragment.binding.etAge.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_age_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_age_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (!(this.fragment.binding.etSerumCreatine.getText() != null &&
                this.fragment.binding.etSerumCreatine.getText().length() == 0)) {
              inputValid = true;
            }
            
            else {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_creatine_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_creatine_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            if (!inputValid) {
              return;
            }
            
            double serumCreatine = s0_2.d(this.fragment.binding.etSerumCreatine);
            
            if (!this.fragment.isSerumCreatineInMgDl) {
              serumCreatine = CalculatorFragment.micromolToMgDl(serumCreatine);
            }
            
            final int age =
                Integer.parseInt(String.valueOf(this.fragment.binding.etAge.getText()));
            final boolean isFemale = !this.fragment.isMale;
            
            // Men split at 0.9 and women at 0.7 mg/dL. If serumCreatine is NaN, every comparison
            // is false and the final else returns without a result.
            if ((this.fragment.isMale) && serumCreatine <= 0.9) {
              // go as is
            } else if ((this.fragment.isMale) && serumCreatine > 0.9) {
              alpha = -1.2;
            } else if ((!this.fragment.isMale) && serumCreatine <= 0.7) {
              k = 0.7;
              alpha = -0.241;
            } else if ((!this.fragment.isMale) && serumCreatine > 0.7) {
              k = 0.7;
              alpha = -1.2;
            } else {
              return;
            }
            
            // Example: male, 1.0 mg/dL, age 50 gives (1.0/0.9)^−1.2 ≈ 0.8812 and 0.9938^50 ≈
            // 0.7328, so 142 × 0.8812 × 0.7328 ≈ 91.7.
            double re = ((142.0 * (Math.pow(
                (serumCreatine / k), alpha))) * (Math.pow(0.9938, age)));
            // The female factor is applied after the age term; k and alpha already differ by sex
            // above.
            if (isFemale) re *= 1.012;
            
            final String res2 = decimalFormat.format(re);
            
            final String result = res2;
            this.fragment.result = result;
            this.fragment.updateResult();
  
          }
          
          else if (this.fragment.pendingIndex == 32) {
            
            // Index 32 combines creatinine and cystatin; k has no default because both sex
            // branches below assign it.
            double k;
            double alpha = -0.544;
            double sigma = -0.323;
            
            if (this.fragment.unitLabel == null ||
                StringsKt.isBlank(this.fragment.unitLabel)) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_gender_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_gender_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etAge.getText() != null &&
                this.fragment.binding.etAge.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_age_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_age_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etSerumCreatine.getText() != null &&
                this.fragment.binding.etSerumCreatine.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_creatine_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_creatine_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (!(this.fragment.binding.etSerumCystatin.getText() != null &&
                this.fragment.binding.etSerumCystatin.getText().length() == 0)) {
              // Cystatin is the last check; reaching here means every earlier field passed too.
              inputValid = true;
            }
            
            else {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_cystatin_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_cystatin_msg)", activity,
                  1, message));
              inputValid = false;
            }
  
            if (!inputValid) {
              return;
            }
            
            // Both values are read after validation; only creatinine has a unit flag, and cystatin
            // is used as entered.
            double serumCreatine = s0_2.d(this.fragment.binding.etSerumCreatine);
            final double serumCystatinC = s0_2.d(this.fragment.binding.etSerumCystatin);
            
            if (!this.fragment.isSerumCreatineInMgDl) {
              serumCreatine = CalculatorFragment.micromolToMgDl(serumCreatine);
            }
            
            // The cystatin exponent switches at 0.8: −0.323 at or below it, −0.778 above.
            if (!(serumCystatinC <= 0.8)) {
              sigma = -0.778;
            }
            
            // The creatinine exponent keeps −0.544 above the sex threshold (0.7 female, 0.9 male)
            // and takes the smaller magnitude at or below it.
            if (!this.fragment.isMale) {
              if (serumCreatine <= 0.7) {
                alpha = -0.219;
              }
              k = 0.7;
            } else {
              if (serumCreatine <= 0.9) {
                alpha = -0.144;
              }
              k = 0.9;
            }
            
            // Age is read through s0_2.d here, unlike the Integer.parseInt used for types 1, 2 and
            // index 31.
            final double age = s0_2.d(this.fragment.binding.etAge);
            double racialMultiplier = 1.0;
            
            // Despite its name, this multiplier depends only on sex: 0.963 for female, 1.0 for
            // male.
            if (!this.fragment.isMale) racialMultiplier = 0.963;
            
            final double temp = 135.0 *
                (Math.pow((serumCreatine / k), alpha));
            
            final double temp1 = temp *
                (Math.pow((serumCystatinC / 0.8), sigma));
            // Example: male, creatinine 0.9, cystatin 0.8, age 50 makes both ratios 1, so 135 ×
            // 0.9961^50 ≈ 135 × 0.8225 ≈ 111.0.
            final double res2 = temp1 * Math.pow(0.9961, age) * racialMultiplier;
            final String resultFormatted = decimalFormat.format(res2);
            
            this.fragment.result = resultFormatted;
            this.fragment.updateResult();
  
          }
          
          else if (this.fragment.pendingIndex == 33) {
            
            // Index 33 uses creatinine only. The chain has no accepting else, so inputValid keeps
            // its initial true when every check passes.
            if (this.fragment.unitLabel == null ||
                StringsKt.isBlank(this.fragment.unitLabel)) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_gender_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_gender_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etAge.getText() != null &&
                this.fragment.binding.etAge.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_age_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_age_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etSerumCreatine.getText() != null &&
                this.fragment.binding.etSerumCreatine.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_creatine_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_creatine_msg)", activity,
                  1, message));
              inputValid = false;
            }
  
            if (!inputValid) {
              return;
            }
            
            // Converted to mg/dL when the serum unit flag says otherwise, as for the other
            // creatinine formulas.
            double sCreatine = s0_2.d(this.fragment.binding.etSerumCreatine);
            
            if (!this.fragment.isSerumCreatineInMgDl) {
              sCreatine = CalculatorFragment.micromolToMgDl(sCreatine);
            }
            
            final double age = s0_2.d(this.fragment.binding.etAge);
            
            double k = 0.0;
            double alpha = 0.0;
            double constantA = 0.0;
            
            // The table sets k, alpha and the leading constant by sex and threshold: 141 for male,
            // 144 for female.
            if ((this.fragment.isMale) && sCreatine <= 0.9) {
              k = 0.9;
              alpha = -0.411;
              constantA = 141.0;
            } else if ((this.fragment.isMale) && sCreatine > 0.9) {
              k = 0.9;
              alpha = -1.209;
              constantA = 141.0;
            } else if ((!this.fragment.isMale) && sCreatine <= 0.7) {
              k = 0.7;
              alpha = -0.329;
              constantA = 144.0;
            } else if ((!this.fragment.isMale) && sCreatine > 0.7) {
              k = 0.7;
              alpha = -1.209;
              constantA = 144.0;
            } else {
              // Reached only when sCreatine is NaN, since all four comparisons then fail.
              return;
            }
            
            final String resultFormatted2;
            
            // Example: female, 0.6 mg/dL, age 40 gives 144 × 1.052 × 0.755 ≈ 114.38, and with
            // 1.159 about 132.57, shown as "114.38 - 132.57".
            if (this.fragment.race == null) {
              final double res2 = (constantA *
                  (Math.pow((sCreatine / k), alpha))) *
                  (Math.pow(0.993, age)) * 1.0;
              
              final double res22 = (constantA *
                  (Math.pow((sCreatine / k), alpha))) *
                  (Math.pow(0.993, age)) * 1.159;
              
              final double res22Re = res22;
              final String resultFormatted = decimalFormat.format(res2);
              this.fragment.result = resultFormatted;
              
              StringBuilder stringBuilder0 = new StringBuilder();
              stringBuilder0.append(this.fragment.result);
              stringBuilder0.append(" - ");
              resultFormatted2 = stringBuilder0.append(
                  decimalFormat.format(res22Re)).
                  toString();
            }
            
            else {
              // With race set, hasRace alone decides whether the 1.159 factor applies.
              final double racialMultiplier =
                  (this.fragment.hasRace) ? 1.159 : 1.0;
              final double res2 = (constantA *
                  (Math.pow((sCreatine / k), alpha))) *
                  (Math.pow(0.993, age)) * racialMultiplier;
              
              resultFormatted2 = decimalFormat.format(res2);
            }
            // Both race branches meet here, so result always holds the final string before the
            // refresh.
            this.fragment.result = resultFormatted2;
            this.fragment.updateResult();
  
          }
          
          else if (this.fragment.pendingIndex == 34) {
            
            // Index 34 uses cystatin only and needs unitLabel, age and cystatin; creatinine is not
            // read.
            if (this.fragment.unitLabel == null ||
                StringsKt.isBlank(this.fragment.unitLabel)) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_gender_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_gender_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etAge.getText() != null &&
                this.fragment.binding.etAge.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_age_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_age_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etSerumCystatin.getText() != null &&
                this.fragment.binding.etSerumCystatin.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_cystatin_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_cystatin_msg)", activity,
                  1, message));
              inputValid = false;
            }
  
            else {
              inputValid = true;
            }
            
            if (!inputValid) {
              return;
            }
            
            final double sCystatinC = s0_2.d(this.fragment.binding.etSerumCystatin);
            final double age = s0_2.d(this.fragment.binding.etAge);
            
            // Defaults are the male case at or below 0.8, which the empty first branch keeps.
            double constantA = 133.0;
            double k = 0.8;
            double racialMultiplier = 1.0;
            double alpha = -0.499;
            
            if ((this.fragment.isMale) && sCystatinC <= 0.8) {
            } else if ((this.fragment.isMale) && sCystatinC > 0.8) {
              alpha = -1.328;
            } else if ((!this.fragment.isMale) && sCystatinC <= 0.8) {
              alpha = -0.499;
              racialMultiplier = 0.932;
            } else if ((!this.fragment.isMale) && sCystatinC > 0.8) {
              alpha = -1.328;
              racialMultiplier = 0.932;
            } else {
              // Reached only for NaN cystatin; otherwise one of the four sex-and-threshold cases
              // always matches.
              return;
            }
            
            // Example: male, cystatin 0.8, age 50 gives 133 × 1 × 0.996^50 ≈ 133 × 0.8184 ≈
            // 108.85.
            final double temp = constantA * (Math.pow((sCystatinC / k), alpha));
            final double res2 = temp * Math.pow(0.996, age) * racialMultiplier;
            final String resultFormatted = decimalFormat.format(res2);
            this.fragment.result = resultFormatted;
            this.fragment.updateResult();
  
          }
          
          else if (this.fragment.pendingIndex == 35) {
            
            // Index 35 combines creatinine and cystatin, with different constants and exponents
            // from index 32 and an optional race factor.
            if (this.fragment.unitLabel == null ||
                StringsKt.isBlank(this.fragment.unitLabel)) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_gender_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_gender_msg)", activity,
                  1, message));
              inputValid = false;
            }
            
            else if (this.fragment.binding.etAge.getText() != null &&
                this.fragment.binding.etAge.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(R.string.str_age_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_age_msg)", activity,
                  1, message));
              inputValid = false;
            }
            else if (this.fragment.binding.etSerumCreatine.getText() != null &&
                this.fragment.binding.etSerumCreatine.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_creatine_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_creatine_msg)", activity,
                  1, message));
              inputValid = false;
            }
            else if (this.fragment.binding.etSerumCystatin.getText() != null &&
                this.fragment.binding.etSerumCystatin.getText().length() == 0) {
              FragmentActivity activity = this.fragment.requireActivity();
              String message = this.fragment.getString(
                  R.string.str_serum_cystatin_msg);
              activity.runOnUiThread(s0_2.g(message,
                  "getString(R.string.str_serum_cystatin_msg)", activity,
                  1, message));
              inputValid = false;
            }
            else {
              inputValid = true;
            }
  
            if (!inputValid) {
              return;
            }
            
            double serumCreatine = s0_2.d(this.fragment.binding.etSerumCreatine);
            final double serumCystatinC = s0_2.d(this.fragment.binding.etSerumCystatin);
            
            if (!this.fragment.isSerumCreatineInMgDl) {
              serumCreatine = CalculatorFragment.micromolToMgDl(serumCreatine);
            }
            
            double k;
            double alpha = -0.601;
            double sigma = -0.711;
            double constantA;
            
            // Female uses 130 and k 0.7; male uses 135 and k 0.9. Alpha keeps −0.601 above the
            // threshold and takes the smaller-magnitude value at or below it.
            if (!this.fragment.isMale) {
              constantA = 130.0;
              k = 0.7;
              if (serumCreatine <= 0.7) {
                alpha = -0.248;
              }
            } else {
              constantA = 135.0;
              k = 0.9;
              if (serumCreatine <= 0.9) {
                alpha = -0.207;
              }
            }
            
            // At or below 0.8 the cystatin exponent is −0.375; above it, −0.711.
            if (serumCystatinC <= 0.8) {
              sigma = -0.375;
            }
            
            final double age = s0_2.d(this.fragment.binding.etAge);
            
            final String res2;
            
            // Example: male, creatinine 0.9, cystatin 0.8, age 50 gives 135 × 0.995^50 ≈ 105.07,
            // and with 1.08 about 113.48, shown as "105.07 - 113.48".
            if (this.fragment.race == null) {
              final double res3 = constantA *
                  (Math.pow((serumCreatine / k), alpha)) *
                  (Math.pow((serumCystatinC / 0.8), sigma)) * Math.pow(0.995, age) * 1.0;
              
              final double res33 = (constantA *
                  (Math.pow((serumCreatine / k), alpha)) *
                  (Math.pow((serumCystatinC / 0.8), sigma)) *
                  (Math.pow(0.995, age)) * 1.08);
              
              final double res33Re = res33;
              final String resultFormatted3 = decimalFormat.format(res3);
              // As with index 33, the first value is stored before the builder reads it back to
              // form the pair.
              this.fragment.result = resultFormatted3;
              
              StringBuilder stringBuilder1 = new StringBuilder();
              stringBuilder1.append(this.fragment.result);
              stringBuilder1.append(" - ");
              res2 = stringBuilder1.append(decimalFormat.format(res33Re)).toString();
            }
            
            else {
              // Race set: a single value, with the 1.08 factor only when hasRace is true.
              final double racialMultiplier = (this.fragment.hasRace) ? 1.08 : 1.0;
              final double res3 = constantA *
                  (Math.pow((serumCreatine / k), alpha)) *
                  (Math.pow((serumCystatinC / 0.8), sigma)) *
                  Math.pow(0.995, age) * racialMultiplier;
              
              res2 = decimalFormat.format(res3);
            }
            
            // The paired or single string replaces the result; updateResult then shows it.
            this.fragment.result = res2;
            this.fragment.updateResult();
  
          }
          
        }
  
      }
  
    }
  }
}
