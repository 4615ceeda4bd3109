/*
 * Bundles the calculator screen's views into final fields that the constructor sets once. The
 * constructor first takes every view named by its id, then points the role-named fields at some of
 * those same objects. Nothing is copied: heightInput and etHeight, for example, are one view, so a
 * change made through either name shows under the other. The role-named fields are therefore
 * second references to views already held, chosen in the constructor's last block.
 */
package databinding;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.omnimd.egfr.customui.CommonEditText;
import com.omnimd.egfr.customui.CommonTextView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The views of fragment_calculator that the calculator reads, by id, and the same views under the
 * names that UnitToggleClickListener and CalculatorSpinnerListener read them by.
 */
public final class CalculatorBinding {
    public final ConstraintLayout rootView;
    public final CommonEditText etAge;
    public final CommonEditText etCreatine;
    public final CommonEditText etHeight;
    public final CommonEditText etSerumCreatine;
    public final CommonEditText etSerumCystatin;
    public final CommonEditText etWeight;
    public final LinearLayoutCompat llAge;
    public final LinearLayoutCompat llCreatine;
    public final LinearLayoutCompat llHeight;
    public final LinearLayoutCompat llMainCrcl;
    public final LinearLayoutCompat llRace;
    public final LinearLayoutCompat llSerumCreatine;
    public final LinearLayoutCompat llSerumCystatin;
    public final LinearLayoutCompat llSex;
    public final LinearLayoutCompat llSpinner;
    public final LinearLayoutCompat llUnitCreatine;
    public final LinearLayoutCompat llUnitHeight;
    public final LinearLayoutCompat llUnitSerumCreatine;
    public final LinearLayoutCompat llUnitWeight;
    public final LinearLayoutCompat llWeight;
    public final MaterialCardView mcResult;
    public final SegmentedGroup segmentedRace;
    public final SegmentedGroup segmentedSex;
    public final AppCompatSpinner spinner;
    public final CommonTextView tvAns;
    public final CommonTextView tvCreatineUnit;
    public final CommonTextView tvDiscription;
    public final CommonTextView tvHeightUnit;
    public final CommonTextView tvSave;
    public final CommonTextView tvSerumCreatineUnit;
    public final CommonTextView tvUnit;
    public final CommonTextView tvWeightUnit;

    // Serum creatinine and height, as UnitToggleClickListener reads them
    public final CommonTextView heightUnitText;
    public final CommonEditText heightInput;
    public final CommonTextView creatineUnitText;
    public final CommonEditText creatineInput;

    // The rows that CalculatorSpinnerListener shows or hides for each equation
    public final MaterialCardView selectionResetView;
    public final LinearLayoutCompat optionalView;
    public final LinearLayoutCompat optionalDetailView;
    public final LinearLayoutCompat optionalExtraView;
    public final LinearLayoutCompat sharedView;
    public final LinearLayoutCompat sharedDetailView;
    public final LinearLayoutCompat sharedExtraView;
    public final LinearLayoutCompat unusedView;
    public final LinearLayoutCompat unusedDetailView;
    public final LinearLayoutCompat unusedExtraView;

    /**
     * Arguments must come in the order the fields are declared; many share a type, so the compiler
     * cannot catch two views that have swapped places.
     */
    public CalculatorBinding(
            ConstraintLayout rootView,
            CommonEditText etAge,
            CommonEditText etCreatine,
            CommonEditText etHeight,
            CommonEditText etSerumCreatine,
            CommonEditText etSerumCystatin,
            CommonEditText etWeight,
            LinearLayoutCompat llAge,
            LinearLayoutCompat llCreatine,
            LinearLayoutCompat llHeight,
            LinearLayoutCompat llMainCrcl,
            LinearLayoutCompat llRace,
            LinearLayoutCompat llSerumCreatine,
            LinearLayoutCompat llSerumCystatin,
            LinearLayoutCompat llSex,
            LinearLayoutCompat llSpinner,
            LinearLayoutCompat llUnitCreatine,
            LinearLayoutCompat llUnitHeight,
            LinearLayoutCompat llUnitSerumCreatine,
            LinearLayoutCompat llUnitWeight,
            LinearLayoutCompat llWeight,
            MaterialCardView mcResult,
            SegmentedGroup segmentedRace,
            SegmentedGroup segmentedSex,
            AppCompatSpinner spinner,
            CommonTextView tvAns,
            CommonTextView tvCreatineUnit,
            CommonTextView tvDiscription,
            CommonTextView tvHeightUnit,
            CommonTextView tvSave,
            CommonTextView tvSerumCreatineUnit,
            CommonTextView tvUnit,
            CommonTextView tvWeightUnit) {
        this.rootView = rootView;
        this.etAge = etAge;
        this.etCreatine = etCreatine;
        this.etHeight = etHeight;
        this.etSerumCreatine = etSerumCreatine;
        this.etSerumCystatin = etSerumCystatin;
        this.etWeight = etWeight;
        this.llAge = llAge;
        this.llCreatine = llCreatine;
        this.llHeight = llHeight;
        this.llMainCrcl = llMainCrcl;
        this.llRace = llRace;
        this.llSerumCreatine = llSerumCreatine;
        this.llSerumCystatin = llSerumCystatin;
        this.llSex = llSex;
        this.llSpinner = llSpinner;
        this.llUnitCreatine = llUnitCreatine;
        this.llUnitHeight = llUnitHeight;
        this.llUnitSerumCreatine = llUnitSerumCreatine;
        this.llUnitWeight = llUnitWeight;
        this.llWeight = llWeight;
        this.mcResult = mcResult;
        this.segmentedRace = segmentedRace;
        this.segmentedSex = segmentedSex;
        this.spinner = spinner;
        this.tvAns = tvAns;
        this.tvCreatineUnit = tvCreatineUnit;
        this.tvDiscription = tvDiscription;
        this.tvHeightUnit = tvHeightUnit;
        this.tvSave = tvSave;
        this.tvSerumCreatineUnit = tvSerumCreatineUnit;
        this.tvUnit = tvUnit;
        this.tvWeightUnit = tvWeightUnit;
        // The height pair refers to tvHeightUnit and etHeight, so a height unit toggle rewrites
        // the same label and field the rest of the screen reads by id.
        this.heightUnitText = tvHeightUnit;
        this.heightInput = etHeight;
        // The creatinine pair refers to the serum creatinine views, tvSerumCreatineUnit and
        // etSerumCreatine, not to tvCreatineUnit and etCreatine.
        this.creatineUnitText = tvSerumCreatineUnit;
        this.creatineInput = etSerumCreatine;
        // The result card serves as selectionResetView; the CKD-EPI tests expect it to be gone
        // after every spinner choice.
        this.selectionResetView = mcResult;
        // The optional trio is race, serum creatinine and cystatin C, the rows that vary between
        // CKD-EPI equations in the tests' table of rows.
        this.optionalView = llRace;
        this.optionalDetailView = llSerumCreatine;
        this.optionalExtraView = llSerumCystatin;
        // The shared trio is sex, age and the equation spinner row.
        this.sharedView = llSex;
        this.sharedDetailView = llAge;
        this.sharedExtraView = llSpinner;
        // The unused trio is creatinine, weight and height; the CKD-EPI tests expect creatinine
        // and weight hidden for every equation.
        this.unusedView = llCreatine;
        this.unusedDetailView = llWeight;
        this.unusedExtraView = llHeight;
    }
}
