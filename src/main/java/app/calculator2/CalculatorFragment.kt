/*
 * Builds and runs the input form for a kidney-function calculator, showing a different set of
 * input rows for calculator type 1, 2 or 3 read from the fragment arguments. onCreateView inflates
 * the layout, checks every required child view, packs them into a CalculatorBinding and then wires
 * the unit toggles, sex and race groups, save button, spinner and one text watcher per numeric
 * field. The watchers keep each field within a unit-dependent ceiling and reset the matching value
 * and index fields. updateResult later reads the result string, the unit flags, race and
 * selectedIndex and fills the result card, so onCreateView must run first and result must be
 * assigned before it.
 */
package app.calculator2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.s0_2
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.omnimd.egfr.R
import com.omnimd.egfr.customui.CommonEditText
import com.omnimd.egfr.customui.CommonTextView
import constants.Constants
import databinding.CalculatorBinding
import info.hoang8f.android.segmented.SegmentedGroup
import model.CalculatorItem
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.pow

class CalculatorFragment : Fragment() {

    init {
        CalculatorResultContract()
    }

    /**
     * Spinner adapter for the type 3 formula list; both the closed spinner and its drop-down rows
     * show each item's key.
     */
    inner class CalculatorSpinnerAdapter(
        val items: ArrayList<CalculatorItem>
    ) : ArrayAdapter<CalculatorItem>(requireContext(), R.layout.item_calculator, items) {

        /**
         * Taken from the adapter's context, which is requireContext() at construction, so the
         * adapter can only be built while the fragment is attached.
         */
        val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Ignores convertView, so each row is inflated fresh rather than recycled.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return createItemView(position, parent)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return createItemView(position, parent)
        }

        /**
         * Inflates one row, checks that its required children exist, and puts the item's key into
         * tvName. The root of item_spinner must be a ConstraintLayout, or the cast at the end
         * throws.
         */
        fun createItemView(position: Int, parent: ViewGroup?): ConstraintLayout {
            val view = inflater.inflate(R.layout.item_spinner, parent, false)
            // llBg and llItem are looked up only so that a layout lacking them fails here with a
            // named error; their values are not kept.
            ViewBindings.findChildViewById(view, R.id.llBg) as LinearLayoutCompat? ?: throw missingView(view, R.id.llBg)
            ViewBindings.findChildViewById(view, R.id.llItem) as LinearLayoutCompat?
                ?: throw missingView(view, R.id.llItem)
            val tvName = ViewBindings.findChildViewById(view, R.id.tvName) as CommonTextView?
                ?: throw missingView(view, R.id.tvName)
            tvName.text = items[position].key
            return view as ConstraintLayout
        }
    }

    /**
     * Serum creatinine state; the etSerumCreatine watcher sets value and index back to 0 whenever
     * the field is emptied or cleared for going over its ceiling.
     */
    @JvmField
    var serumCreatineValue = 0.0
    @JvmField
    var serumCreatineIndex = 0
    /**
     * Chooses the etSerumCreatine ceiling: 40 when true, 3536 otherwise, which is 40 × 88.4 in the
     * same units micromolToMgDl converts from.
     */
    @JvmField
    var isSerumCreatineInMgDl = true
    /**
     * Read both by the etCreatine watcher for its ceiling and by calculateMdrdGfr to decide
     * whether to convert the creatinine it is given.
     */
    @JvmField
    var isCreatineInMgDl = true
    @JvmField
    var creatineValue = 0.0
    @JvmField
    var creatineIndex = 0
    @JvmField
    var weightIndex = 0
    @JvmField
    var weightValue = 0.0
    @JvmField
    var heightIndex = 0
    @JvmField
    var heightValue = 0.0
    /**
     * False means pounds: updateResult multiplies by 0.453592, and the weight ceiling becomes 620
     * instead of 280.
     */
    @JvmField
    var isWeightInKg = true
    /**
     * False means inches: updateResult multiplies by 2.54, and the height ceiling becomes 90
     * instead of 228.
     */
    @JvmField
    var isHeightInCm = true
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CalculatorBinding
    @JvmField
    var unitLabel: String? = null
    /**
     * Must be assigned before updateResult runs, which copies it into tvAns.
     */
    lateinit var result: String
    @JvmField
    var isMale = true
    @JvmField
    var hasRace = false
    /**
     * Only its nullness matters here: for type 1, updateResult picks one of two description
     * strings depending on whether it is set.
     */
    @JvmField
    var race: String? = null
    /**
     * Taken from the "Calculators Type" argument. Only 1, 2 and 3 change the layout or the result
     * text.
     */
    @JvmField
    var calculatorType = 0
    /**
     * Filled only for type 3; positions match the spinner rows, and updateResult reads the key at
     * selectedIndex.
     */
    @JvmField
    val spinnerItems = ArrayList<CalculatorItem>()
    @JvmField
    var pendingIndex = -1
    /**
     * -1 means no row chosen. For type 3, updateResult indexes spinnerItems with it, so it must
     * hold a valid position by then or the lookup throws.
     */
    @JvmField
    var selectedIndex = -1
    /**
     * At most two decimals; onCreateView sets CEILING rounding, so a BMI of 15.5709 is shown as
     * 15.58.
     */
    @JvmField
    val decimalFormat = DecimalFormat("#.##")
    /**
     * Its last character gets a SuperscriptSpan in onCreateView, so the unit reads as m².
     */
    val unitSpannable = SpannableString("ml/min/1.73 m2")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every child looked up below must exist; a missing one throws a NullPointerException
        // naming the resource. Lookups whose result is dropped only enforce that presence.
        val view = inflater.inflate(R.layout.fragment_calculator, container, false)
        val etAge = ViewBindings.findChildViewById(view, R.id.etAge) as CommonEditText?
            ?: throw missingView(view, R.id.etAge)
        val etCreatine = ViewBindings.findChildViewById(view, R.id.etCreatine) as CommonEditText?
            ?: throw missingView(view, R.id.etCreatine)
        val etHeight = ViewBindings.findChildViewById(view, R.id.etHeight) as CommonEditText?
            ?: throw missingView(view, R.id.etHeight)
        val etSerumCreatine = ViewBindings.findChildViewById(view, R.id.etSerumCreatine) as CommonEditText?
            ?: throw missingView(view, R.id.etSerumCreatine)
        val etSerumCystatin = ViewBindings.findChildViewById(view, R.id.etSerumCystatin) as CommonEditText?
            ?: throw missingView(view, R.id.etSerumCystatin)
        val etWeight = ViewBindings.findChildViewById(view, R.id.etWeight) as CommonEditText?
            ?: throw missingView(view, R.id.etWeight)
        val llAge = ViewBindings.findChildViewById(view, R.id.llAge) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llAge)
        ViewBindings.findChildViewById(view, R.id.llCrcl2) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llCrcl2)
        ViewBindings.findChildViewById(view, R.id.llCrcl3) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llCrcl3)
        val llCreatine = ViewBindings.findChildViewById(view, R.id.llCreatine) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llCreatine)
        val llHeight = ViewBindings.findChildViewById(view, R.id.llHeight) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llHeight)
        ViewBindings.findChildViewById(view, R.id.llMDRD) as LinearLayoutCompat? ?: throw missingView(view, R.id.llMDRD)
        val llMainCrcl = ViewBindings.findChildViewById(view, R.id.llMainCrcl) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llMainCrcl)
        val llRace = ViewBindings.findChildViewById(view, R.id.llRace) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llRace)
        val llSerumCreatine = ViewBindings.findChildViewById(view, R.id.llSerumCreatine) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llSerumCreatine)
        val llSerumCystatin = ViewBindings.findChildViewById(view, R.id.llSerumCystatin) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llSerumCystatin)
        val llSex = ViewBindings.findChildViewById(view, R.id.llSex) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llSex)
        val llSpinner = ViewBindings.findChildViewById(view, R.id.llSpinner) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llSpinner)
        val llUnitCreatine = ViewBindings.findChildViewById(view, R.id.llUnitCreatine) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llUnitCreatine)
        val llUnitHeight = ViewBindings.findChildViewById(view, R.id.llUnitHeight) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llUnitHeight)
        val llUnitSerumCreatine = ViewBindings.findChildViewById(view, R.id.llUnitSerumCreatine) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llUnitSerumCreatine)
        val llUnitWeight = ViewBindings.findChildViewById(view, R.id.llUnitWeight) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llUnitWeight)
        val llWeight = ViewBindings.findChildViewById(view, R.id.llWeight) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.llWeight)
        val mcResult = ViewBindings.findChildViewById(view, R.id.mcResult) as MaterialCardView?
            ?: throw missingView(view, R.id.mcResult)
        ViewBindings.findChildViewById(view, R.id.rBlack) as RadioButton? ?: throw missingView(view, R.id.rBlack)
        ViewBindings.findChildViewById(view, R.id.rFemale) as RadioButton? ?: throw missingView(view, R.id.rFemale)
        ViewBindings.findChildViewById(view, R.id.rMale) as RadioButton? ?: throw missingView(view, R.id.rMale)
        ViewBindings.findChildViewById(view, R.id.rOthers) as RadioButton? ?: throw missingView(view, R.id.rOthers)
        val segmentedRace = ViewBindings.findChildViewById(view, R.id.segmentedRace) as SegmentedGroup?
            ?: throw missingView(view, R.id.segmentedRace)
        val segmentedSex = ViewBindings.findChildViewById(view, R.id.segmentedSex) as SegmentedGroup?
            ?: throw missingView(view, R.id.segmentedSex)
        val spinner = ViewBindings.findChildViewById(view, R.id.spinner) as AppCompatSpinner?
            ?: throw missingView(view, R.id.spinner)
        ViewBindings.findChildViewById(view, R.id.tvAge) as CommonTextView? ?: throw missingView(view, R.id.tvAge)
        val tvAns = ViewBindings.findChildViewById(view, R.id.tvAns) as CommonTextView?
            ?: throw missingView(view, R.id.tvAns)
        ViewBindings.findChildViewById(view, R.id.tvCKD) as CommonTextView? ?: throw missingView(view, R.id.tvCKD)
        ViewBindings.findChildViewById(view, R.id.tvCrcl2Ans) as CommonTextView?
            ?: throw missingView(view, R.id.tvCrcl2Ans)
        ViewBindings.findChildViewById(view, R.id.tvCrcl2Discription) as CommonTextView?
            ?: throw missingView(view, R.id.tvCrcl2Discription)
        ViewBindings.findChildViewById(view, R.id.tvCrcl2Unit) as CommonTextView?
            ?: throw missingView(view, R.id.tvCrcl2Unit)
        ViewBindings.findChildViewById(view, R.id.tvCrcl3Ans) as CommonTextView?
            ?: throw missingView(view, R.id.tvCrcl3Ans)
        ViewBindings.findChildViewById(view, R.id.tvCrcl3Discription) as CommonTextView?
            ?: throw missingView(view, R.id.tvCrcl3Discription)
        ViewBindings.findChildViewById(view, R.id.tvCrcl3Unit) as CommonTextView?
            ?: throw missingView(view, R.id.tvCrcl3Unit)
        ViewBindings.findChildViewById(view, R.id.tvCreatine) as CommonTextView?
            ?: throw missingView(view, R.id.tvCreatine)
        val tvCreatineUnit = ViewBindings.findChildViewById(view, R.id.tvCreatineUnit) as CommonTextView?
            ?: throw missingView(view, R.id.tvCreatineUnit)
        val tvDiscription = ViewBindings.findChildViewById(view, R.id.tvDiscription) as CommonTextView?
            ?: throw missingView(view, R.id.tvDiscription)
        ViewBindings.findChildViewById(view, R.id.tvHeight) as CommonTextView? ?: throw missingView(view, R.id.tvHeight)
        val tvHeightUnit = ViewBindings.findChildViewById(view, R.id.tvHeightUnit) as CommonTextView?
            ?: throw missingView(view, R.id.tvHeightUnit)
        ViewBindings.findChildViewById(view, R.id.tvInsRace) as CommonTextView?
            ?: throw missingView(view, R.id.tvInsRace)
        ViewBindings.findChildViewById(view, R.id.tvRace) as CommonTextView? ?: throw missingView(view, R.id.tvRace)
        ViewBindings.findChildViewById(view, R.id.tvResult) as CommonTextView? ?: throw missingView(view, R.id.tvResult)
        val tvSave = ViewBindings.findChildViewById(view, R.id.tvSave) as CommonTextView?
            ?: throw missingView(view, R.id.tvSave)
        ViewBindings.findChildViewById(view, R.id.tvSerumCreatine) as CommonTextView?
            ?: throw missingView(view, R.id.tvSerumCreatine)
        val tvSerumCreatineUnit = ViewBindings.findChildViewById(view, R.id.tvSerumCreatineUnit) as CommonTextView?
            ?: throw missingView(view, R.id.tvSerumCreatineUnit)
        ViewBindings.findChildViewById(view, R.id.tvSerumCyUnit) as CommonTextView?
            ?: throw missingView(view, R.id.tvSerumCyUnit)
        ViewBindings.findChildViewById(view, R.id.tvSerumCystatin) as CommonTextView?
            ?: throw missingView(view, R.id.tvSerumCystatin)
        ViewBindings.findChildViewById(view, R.id.tvSex) as CommonTextView? ?: throw missingView(view, R.id.tvSex)
        val tvUnit = ViewBindings.findChildViewById(view, R.id.tvUnit) as CommonTextView?
            ?: throw missingView(view, R.id.tvUnit)
        val tvWeightUnit = ViewBindings.findChildViewById(view, R.id.tvWeightUnit) as CommonTextView?
            ?: throw missingView(view, R.id.tvWeightUnit)
        ViewBindings.findChildViewById(view, R.id.tvWieght) as CommonTextView? ?: throw missingView(view, R.id.tvWieght)
        ViewBindings.findChildViewById(view, R.id.tvYears) as CommonTextView? ?: throw missingView(view, R.id.tvYears)
        // The binding keeps only the views that later code reads or wires; it must be set before
        // any listener or updateResult uses it.
        binding = CalculatorBinding(
            view as ConstraintLayout,
            etAge,
            etCreatine,
            etHeight,
            etSerumCreatine,
            etSerumCystatin,
            etWeight,
            llAge,
            llCreatine,
            llHeight,
            llMainCrcl,
            llRace,
            llSerumCreatine,
            llSerumCystatin,
            llSex,
            llSpinner,
            llUnitCreatine,
            llUnitHeight,
            llUnitSerumCreatine,
            llUnitWeight,
            llWeight,
            mcResult,
            segmentedRace,
            segmentedSex,
            spinner,
            tvAns,
            tvCreatineUnit,
            tvDiscription,
            tvHeightUnit,
            tvSave,
            tvSerumCreatineUnit,
            tvUnit,
            tvWeightUnit
        )
        // CEILING rounds toward positive infinity, so positive values are rounded up, never down.
        decimalFormat.roundingMode = RoundingMode.CEILING
        // Spans only the final character, the trailing "2".
        unitSpannable.setSpan(
            SuperscriptSpan(),
            unitSpannable.length - 1,
            unitSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The fragment needs arguments; without them the !! throws. When the key is missing,
        // DEFAULT_MODE 0 matches no branch below, so the layout's own visibilities stay.
        calculatorType = arguments?.getInt("Calculators Type", DEFAULT_MODE)!!
        when (calculatorType) {
            // Type 1: sex, age, creatinine and race rows; no body measurements, spinner or serum
            // fields.
            1 -> {
                binding.llSex.visibility = View.VISIBLE
                binding.llAge.visibility = View.VISIBLE
                binding.llCreatine.visibility = View.VISIBLE
                binding.llRace.visibility = View.VISIBLE
                binding.llWeight.visibility = View.GONE
                binding.llHeight.visibility = View.GONE
                binding.llSpinner.visibility = View.GONE
                binding.llSerumCreatine.visibility = View.GONE
                binding.llSerumCystatin.visibility = View.GONE
            }

            // Type 2: sex, age and creatinine plus weight and height, which updateResult uses for
            // a BMI; race is hidden.
            2 -> {
                binding.llSex.visibility = View.VISIBLE
                binding.llAge.visibility = View.VISIBLE
                binding.llCreatine.visibility = View.VISIBLE
                binding.llRace.visibility = View.GONE
                binding.llWeight.visibility = View.VISIBLE
                binding.llHeight.visibility = View.VISIBLE
                binding.llSpinner.visibility = View.GONE
                binding.llSerumCreatine.visibility = View.GONE
                binding.llSerumCystatin.visibility = View.GONE
            }

            // Type 3: adds the formula spinner and the serum creatinine row, keeps race and
            // weight, and hides height and serum cystatin.
            3 -> {
                binding.llSex.visibility = View.VISIBLE
                binding.llAge.visibility = View.VISIBLE
                binding.llCreatine.visibility = View.VISIBLE
                binding.llRace.visibility = View.VISIBLE
                binding.llWeight.visibility = View.VISIBLE
                binding.llHeight.visibility = View.GONE
                binding.llSpinner.visibility = View.VISIBLE
                binding.llSerumCreatine.visibility = View.VISIBLE
                binding.llSerumCystatin.visibility = View.GONE
                // updateResult matches the selected item by this same display string, so both
                // places must read the same string resources. A view made again for the same
                // fragment starts the list afresh.
                spinnerItems.clear()
                spinnerItems.add(CalculatorItem(getString(R.string.str_ckd_2021_cre), 31))
                spinnerItems.add(CalculatorItem(getString(R.string.str_ckd_2021_cre_cys), 32))
                spinnerItems.add(CalculatorItem(getString(R.string.str_ckd_2009_cre), 33))
                spinnerItems.add(CalculatorItem(getString(R.string.str_ckd_2012_cys), 34))
                spinnerItems.add(CalculatorItem(getString(R.string.str_ckd_2012_cre_cys), 35))
                // The adapter holds this same list, so later changes to spinnerItems change the
                // rows it shows.
                binding.spinner.adapter = CalculatorSpinnerAdapter(spinnerItems)
                // Gets this fragment so it can reach its state; updateResult relies on
                // selectedIndex matching the chosen row.
                binding.spinner.onItemSelectedListener = CalculatorSpinnerListener(this)
            }
        }

        // Both segmented groups share one pair of tint colours.
        val sexGroup = binding.segmentedSex
        sexGroup.setTintColor(
            ContextCompat.getColor(requireActivity(), R.color.primary_color_200),
            ContextCompat.getColor(requireActivity(), R.color.white))
        val raceGroup = binding.segmentedRace
        raceGroup.setTintColor(
            ContextCompat.getColor(requireActivity(), R.color.primary_color_200),
            ContextCompat.getColor(requireActivity(), R.color.white))
        // The same click class serves three views, each with its own integer code: 0 for the
        // creatinine unit, 1 for the weight unit and 2 for the save button.
        binding.llUnitCreatine.setOnClickListener(
            EgfrClickListener(
                this,
                0
            )
        )
        // A second click class with codes 0 and 1 covers the serum creatinine and height unit
        // toggles.
        binding.llUnitSerumCreatine.setOnClickListener(
            UnitToggleClickListener(
                this,
                0
            )
        )
        binding.llUnitWeight.setOnClickListener(
            EgfrClickListener(
                this,
                1
            )
        )
        binding.llUnitHeight.setOnClickListener(
            UnitToggleClickListener(
                this,
                1
            )
        )
        binding.segmentedSex.setOnCheckedChangeListener(GenderCheckedListener(this))
        binding.segmentedRace.setOnCheckedChangeListener(RaceCheckedListener(this))
        binding.tvSave.setOnClickListener(
            EgfrClickListener(
                this,
                2
            )
        )
        // Age watcher: anything above 120 empties the field; the value is only checked here, never
        // stored.
        binding.etAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val age = s.toString().trim()
                // Skips the empty text, including the re-entrant call triggered by clear() below.
                if (TextUtils.isEmpty(age))
                    return

                val tempAge = age.toDouble()
                if (tempAge > 120.0)
                    binding.etAge.text?.clear()
            }
        })
        // Weight watcher: within the ceiling for the current unit it returns early and keeps
        // weightValue and weightIndex; when the field is empty or is cleared for being over, both
        // are reset to 0.
        binding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var weight = s.toString().trim()
                // A leading dot turns the whole field into "0." with the cursor after it, so the
                // text always parses. setText re-enters this watcher with "0.", which is within
                // range.
                if (weight.isNotEmpty() && weight[0] == '.') {
                    binding.etWeight.setText("0.")
                    binding.etWeight.setSelection(2)
                    weight = "0."
                }
                if (!TextUtils.isEmpty(weight)) {
                    if (isWeightInKg) {
                        // For example 250 in kg returns here; 300 in kg falls through, is cleared
                        // and resets the state.
                        if (!(weight.toDouble() > 280.0))
                            return
                        binding.etWeight.text?.clear()
                    } else {
                        if (!(weight.toDouble() > 620.0))
                            return
                        binding.etWeight.text?.clear()
                    }
                }
                // Reached for empty text or after a clear; clear() also re-enters this watcher
                // with empty text, so the reset runs twice, to the same values.
                weightValue = 0.0
                weightIndex = 0
            }
        })
        // Creatinine watcher: ceiling 40 in mg/dL or 3536 otherwise; an in-range value returns
        // early and keeps creatineValue and creatineIndex.
        binding.etCreatine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var creatine = s.toString().trim()
                if (creatine.isNotEmpty() && creatine[0] == '.') {
                    binding.etCreatine.setText("0.")
                    binding.etCreatine.setSelection(2)
                    creatine = "0."
                }
                // Both branches end by resetting value and index to 0, one after an over-ceiling
                // clear and one for empty text.
                if (!TextUtils.isEmpty(creatine)) {
                    if (isCreatineInMgDl) {
                        if (!(creatine.toDouble() > 40.0))
                            return
                        binding.etCreatine.text?.clear()
                    } else {
                        if (!(creatine.toDouble() > 3536.0))
                            return
                        binding.etCreatine.text?.clear()
                    }
                    creatineValue = 0.0
                    creatineIndex = 0
                } else {
                    creatineIndex = 0
                    creatineValue = 0.0
                }
            }
        })
        // Serum creatinine watcher, using the same ceilings as etCreatine but keyed on
        // isSerumCreatineInMgDl.
        binding.etSerumCreatine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var creatine = s.toString().trim()
                if (creatine.isNotEmpty() && creatine[0] == '.') {
                    binding.etSerumCreatine.setText("0.")
                    binding.etSerumCreatine.setSelection(2)
                    creatine = "0."
                }
                if (!TextUtils.isEmpty(creatine)) {
                    if (isSerumCreatineInMgDl) {
                        if (!(creatine.toDouble() > 40.0))
                            return
                        binding.etSerumCreatine.text?.clear()
                    } else {
                        if (!(creatine.toDouble() > 3536.0))
                            return
                        binding.etSerumCreatine.text?.clear()
                    }
                }
                // Reached for empty text or after a clear; in-range input returned above without
                // resetting.
                serumCreatineValue = 0.0
                serumCreatineIndex = 0
            }
        })
        // Height watcher: ceiling 228 in cm or 90 otherwise; in-range input returns and keeps
        // heightIndex and heightValue.
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var height = s.toString().trim()
                if (height.isNotEmpty() && height[0] == '.') {
                    binding.etHeight.setText("0.")
                    binding.etHeight.setSelection(2)
                    height = "0."
                }
                if (!TextUtils.isEmpty(height)) {
                    if (isHeightInCm) {
                        if (!(height.toDouble() > 228.0))
                            return
                        binding.etHeight.text?.clear()
                    } else {
                        if (!(height.toDouble() > 90.0))
                            return
                        binding.etHeight.text?.clear()
                    }
                }
                heightIndex = 0
                heightValue = 0.0
            }
        })
        // Cystatin watcher: fixes a leading dot like the others and empties anything above 30. No
        // unit toggle and no stored state.
        binding.etSerumCystatin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var age = s.toString().trim()
                if (age.isNotEmpty() && age[0] == '.') {
                    binding.etSerumCystatin.setText("0.")
                    binding.etSerumCystatin.setSelection(2)
                    age = "0."
                }
                if (!TextUtils.isEmpty(age) && age.toDouble() > 30.0)
                    binding.etSerumCystatin.text?.clear()
            }
        })
        // The root the binding was built from, so the fragment shows the same views the listeners
        // were attached to.
        return binding.rootView
    }

    /**
     * Uses the constants 175, -1.154, -0.203, 1.212 and 0.742. Example: 88.4 with isCreatineInMgDl
     * false becomes 1.0; at age 60, 175 × 1.0 × 60^-0.203 ≈ 175 × 0.4356 ≈ 76.2, and ≈ 56.6 after
     * × 0.742 for a female. The unit comes from the isCreatineInMgDl field, not from a parameter.
     */
    fun calculateMdrdGfr(
        age: Int, isMale: Boolean, creatinine: Double,
        isAfricanAmerican: Boolean
    ): Double {
        val creatinineMgDl = if (!isCreatineInMgDl) micromolToMgDl(creatinine) else creatinine
        // Zero creatinine or age gives 0 raised to a negative power, which is Infinity, not an
        // exception.
        var gfr = 175.0 * creatinineMgDl.pow(-1.154) * age.toDouble().pow(-0.203)
        if (isAfricanAmerican) gfr *= 1.212
        if (!isMale) gfr *= 0.742
        return gfr
    }

    /**
     * Hides the soft keyboard, then takes focus off every input field so none keeps a cursor.
     */
    fun hideKeyboard() {
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new unattached View is used so there is still an object to ask
        // for a window token.
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        binding.etCreatine.clearFocus()
        binding.etHeight.clearFocus()
        binding.etWeight.clearFocus()
        binding.etSerumCreatine.clearFocus()
        binding.etSerumCystatin.clearFocus()
        binding.etAge.clearFocus()
    }

    /**
     * Fills the result card. Type 2 picks the description from BMI, type 1 from race, type 3 from
     * the chosen spinner row; every type then hides the keyboard and shows result with its unit.
     */
    fun updateResult() {
        if (calculatorType == 2) {
            binding.llMainCrcl.visibility = View.VISIBLE
            var text: String? = null
            // A null Editable makes let return null, and != false treats it like blank text, so
            // the default description is used without a BMI.
            if (binding.etHeight.text?.let {
                    it.toString().trim().isEmpty()
                } != false) text =
                getString(R.string.str_cock_gault_des) else {
                // Both values are read from the fields at call time; these locals hide the
                // fragment's weightValue and heightValue fields.
                val weightValue = s0_2.d(binding.etWeight)
                val heightValue = s0_2.d(binding.etHeight)
                // Converts to kg and cm first, so BMI is always computed in kg/m².
                val weight = if (!isWeightInKg) weightValue * 0.453592 else weightValue
                val height = if (!isHeightInCm) heightValue * 2.54 else heightValue
                val heightMeters = height / 100
                // For example 70 kg and 175 cm: 70 / 1.75² = 70 / 3.0625 ≈ 22.86, which takes the
                // default description.
                val bmi = weight / (heightMeters * heightMeters)
                // Below 18.5 the llMainCrcl row is hidden and the text names the BMI; for example
                // 45 kg at 170 cm gives 45 / 2.89 ≈ 15.5709, shown as 15.58.
                if (bmi < 18.5) {
                    binding.llMainCrcl.visibility = View.GONE
                    text =
                        "Creatinine clearance for underweight patient (BMI ${decimalFormat.format(bmi)} kg/m²), calculated using actual body weight (no adjustment)."
                } else if (bmi in 18.5..Constants.NORMAL_BMI_MAX || bmi >= 25.0)
                    text = getString(R.string.str_cock_gault_des)
            }
            // A BMI outside every range leaves the description unchanged
            text?.let { binding.tvDiscription.text = it }
        } else binding.llMainCrcl.visibility = View.GONE
        // Replaces whatever text the type 2 block would have set; for type 1 only the nullness of
        // race chooses the string.
        if (calculatorType == 1) binding.tvDiscription.text =
            getString(if (race != null) R.string.str_race_is_selected else R.string.str_race_is_not_selected)
        if (calculatorType == 3) {
            // Matches by display text against the same resources used to fill spinnerItems, so
            // changing one string resource changes which branch is taken.
            val itemKey = spinnerItems[selectedIndex].key
            // The 2009, 2012 cystatin and 2012 combined rows get fixed suffixes; the other two
            // rows, and any unmatched key, append their own key after a space.
            binding.tvDiscription.text = when (itemKey) {
                getString(R.string.str_ckd_2009_cre) -> getString(R.string.str_ckd_des) + " CKD-EPI Creatinine"
                getString(R.string.str_ckd_2012_cys) -> getString(R.string.str_ckd_des) + " CKD-EPI Cystatin C"
                getString(R.string.str_ckd_2012_cre_cys) -> getString(R.string.str_ckd_des) + " CKD-EPI Creatinine-Cystatin C"
                else -> getString(R.string.str_ckd_des) + " " + spinnerItems[selectedIndex].key
            }
        }
        hideKeyboard()
        binding.mcResult.visibility = View.VISIBLE
        binding.tvAns.text = result
        // Type 2 uses Constants.CRCL_UNIT; every other type uses the superscripted unit.
        binding.tvUnit.text = if (calculatorType == 2) Constants.CRCL_UNIT else unitSpannable
    }

    companion object {
        /**
         * Fallback type when the argument is missing; it matches none of the layout branches.
         */
        private const val DEFAULT_MODE = 0

        @JvmStatic
        fun micromolToMgDl(micromol: Double): Double {
            return micromol / 88.4
        }

        // Error raised when an inflated layout lacks a required child view
        private fun missingView(view: View, id: Int): NullPointerException {
            // Puts the resource name, not the numeric id, into the message; getResourceName throws
            // if the id is unknown to the view's resources.
            return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
