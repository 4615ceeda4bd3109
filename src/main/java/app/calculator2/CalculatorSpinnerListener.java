/*
 * Records the chosen spinner position on a CalculatorFragment and shows or hides a fixed group of
 * views in that fragment's binding. The listener holds no state of its own. It writes the
 * fragment's pendingIndex and selectedIndex fields and reads its spinnerItems and binding, so the
 * fragment must have its binding set before the spinner delivers a selection. Each selection first
 * hides selectionResetView, then maps the position to the item's type. For types 31 through 35 it
 * sets the visibility of nine views; any other type leaves those nine as the previous selection
 * left them.
 */
package app.calculator2;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;
import databinding.CalculatorBinding;

/**
 * One instance serves one fragment and changes that fragment's fields directly, with no copy of
 * its own. The setVisibility calls need the UI thread, which is where AdapterView delivers these
 * callbacks.
 */
public final class CalculatorSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Target fragment, set once by the constructor. It is not checked for null, so a null value
     * would surface as a NullPointerException at the first selection.
     */
    public final CalculatorFragment calculator;

    /**
     * Only stores the fragment, so the listener can be created before the fragment's binding or
     * item list exist. Both are read only when a selection arrives.
     */
    public CalculatorSpinnerListener(CalculatorFragment calculator) {
        this.calculator = calculator;
    }

    // Called when a new item in the spinner is selected
    @Override
    public final void onItemSelected(AdapterView<?> parent,
                                     View view,
                                     int position,
                                     long id) {

        // parent must be non-null and fails here, before any field is changed. view is not read
        // and may be null, as the spinner reports it after an adapter change.
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Both fields start from the raw spinner position. selectedIndex keeps it, while
        // pendingIndex is replaced below by the item's type. These writes come before the binding
        // check, so a missing binding still leaves both fields updated.
        calculator.pendingIndex = position;
        calculator.selectedIndex = position;

        // A null binding is handled as an uninitialized lateinit property:
        // throwUninitializedPropertyAccessException always throws, so the following throw null is
        // never reached. The same pattern repeats before every view access below, and each one
        // rereads calculator.binding.
        CalculatorBinding binding = calculator.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Hidden on every selection, including types that match no case below.
        binding.selectionResetView.setVisibility(View.GONE);
        // Turns the position into the selected item's type code and stores it back in
        // pendingIndex, so after this line the field no longer holds a position. For example,
        // selecting position 2 whose item has type 33 leaves selectedIndex at 2 and pendingIndex
        // at 33. If spinnerItems has no entry for the position, this lookup fails before any of
        // the nine views change.
        calculator.pendingIndex = calculator.spinnerItems.get(calculator.pendingIndex).type;
        // All five cases show sharedView, sharedDetailView and sharedExtraView, and hide
        // unusedView, unusedDetailView and unusedExtraView. They differ only in optionalView,
        // optionalDetailView and optionalExtraView. Each case sets all nine views, so within 31 to
        // 35 the result does not depend on the previous selection.
        switch (calculator.pendingIndex) {
            // Type 31: of the three optional views, only optionalDetailView is shown.
            case 31: {
                CalculatorBinding sharedBinding = calculator.binding;
                if (sharedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedBinding.sharedView.setVisibility(View.VISIBLE);
                CalculatorBinding sharedDetailBinding = calculator.binding;
                if (sharedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedDetailBinding.sharedDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedBinding = calculator.binding;
                if (unusedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Every case hides the three unused views, whatever visibility the layout gives
                // them, so no selection in range leaves one visible.
                unusedBinding.unusedView.setVisibility(View.GONE);
                CalculatorBinding optionalBinding = calculator.binding;
                if (optionalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalBinding.optionalView.setVisibility(View.GONE);
                CalculatorBinding unusedDetailBinding = calculator.binding;
                if (unusedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedDetailBinding.unusedDetailView.setVisibility(View.GONE);
                CalculatorBinding unusedExtraBinding = calculator.binding;
                if (unusedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedExtraBinding.unusedExtraView.setVisibility(View.GONE);
                CalculatorBinding sharedExtraBinding = calculator.binding;
                if (sharedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The order of the nine calls has no effect on the result, since each call targets
                // a different view.
                sharedExtraBinding.sharedExtraView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalDetailBinding = calculator.binding;
                if (optionalDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalDetailBinding.optionalDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalExtraBinding = calculator.binding;
                if (optionalExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalExtraBinding.optionalExtraView.setVisibility(View.GONE);
                // Without this break, control would fall into case 32, which would set
                // optionalExtraView back to VISIBLE.
                break;
            }
            // Type 32: optionalDetailView and optionalExtraView are shown and optionalView is
            // hidden. It differs from type 31 only in optionalExtraView.
            case 32: {
                CalculatorBinding sharedBinding = calculator.binding;
                if (sharedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedBinding.sharedView.setVisibility(View.VISIBLE);
                CalculatorBinding sharedDetailBinding = calculator.binding;
                if (sharedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedDetailBinding.sharedDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedBinding = calculator.binding;
                if (unusedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedBinding.unusedView.setVisibility(View.GONE);
                CalculatorBinding optionalBinding = calculator.binding;
                if (optionalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalBinding.optionalView.setVisibility(View.GONE);
                CalculatorBinding unusedDetailBinding = calculator.binding;
                if (unusedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedDetailBinding.unusedDetailView.setVisibility(View.GONE);
                CalculatorBinding unusedExtraBinding = calculator.binding;
                if (unusedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedExtraBinding.unusedExtraView.setVisibility(View.GONE);
                CalculatorBinding sharedExtraBinding = calculator.binding;
                if (sharedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedExtraBinding.sharedExtraView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalDetailBinding = calculator.binding;
                if (optionalDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalDetailBinding.optionalDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalExtraBinding = calculator.binding;
                if (optionalExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalExtraBinding.optionalExtraView.setVisibility(View.VISIBLE);
                break;
            }
            // Type 33: optionalView and optionalDetailView are shown and optionalExtraView is
            // hidden. This is the mirror of type 32 in the first and last optional views.
            case 33: {
                CalculatorBinding sharedBinding = calculator.binding;
                if (sharedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedBinding.sharedView.setVisibility(View.VISIBLE);
                CalculatorBinding sharedDetailBinding = calculator.binding;
                if (sharedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedDetailBinding.sharedDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedBinding = calculator.binding;
                if (unusedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedBinding.unusedView.setVisibility(View.GONE);
                CalculatorBinding optionalBinding = calculator.binding;
                if (optionalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalBinding.optionalView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedDetailBinding = calculator.binding;
                if (unusedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedDetailBinding.unusedDetailView.setVisibility(View.GONE);
                CalculatorBinding unusedExtraBinding = calculator.binding;
                if (unusedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedExtraBinding.unusedExtraView.setVisibility(View.GONE);
                CalculatorBinding sharedExtraBinding = calculator.binding;
                if (sharedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedExtraBinding.sharedExtraView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalDetailBinding = calculator.binding;
                if (optionalDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalDetailBinding.optionalDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalExtraBinding = calculator.binding;
                if (optionalExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalExtraBinding.optionalExtraView.setVisibility(View.GONE);
                break;
            }
            // Type 34: optionalExtraView is the only optional view shown.
            case 34: {
                CalculatorBinding sharedBinding = calculator.binding;
                if (sharedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedBinding.sharedView.setVisibility(View.VISIBLE);
                CalculatorBinding sharedDetailBinding = calculator.binding;
                if (sharedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedDetailBinding.sharedDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedBinding = calculator.binding;
                if (unusedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedBinding.unusedView.setVisibility(View.GONE);
                CalculatorBinding optionalBinding = calculator.binding;
                if (optionalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalBinding.optionalView.setVisibility(View.GONE);
                CalculatorBinding unusedDetailBinding = calculator.binding;
                if (unusedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedDetailBinding.unusedDetailView.setVisibility(View.GONE);
                CalculatorBinding unusedExtraBinding = calculator.binding;
                if (unusedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedExtraBinding.unusedExtraView.setVisibility(View.GONE);
                CalculatorBinding sharedExtraBinding = calculator.binding;
                if (sharedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedExtraBinding.sharedExtraView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalDetailBinding = calculator.binding;
                if (optionalDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Type 34 is the only case that hides optionalDetailView. Switching from 34 to any
                // other type from 31 to 35 shows it again.
                optionalDetailBinding.optionalDetailView.setVisibility(View.GONE);
                CalculatorBinding optionalExtraBinding = calculator.binding;
                if (optionalExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalExtraBinding.optionalExtraView.setVisibility(View.VISIBLE);
                break;
            }
            // Type 35: all three optional views are shown, so every shared and optional view is
            // visible and only the unused group is hidden.
            case 35: {
                CalculatorBinding sharedBinding = calculator.binding;
                if (sharedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedBinding.sharedView.setVisibility(View.VISIBLE);
                CalculatorBinding sharedDetailBinding = calculator.binding;
                if (sharedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedDetailBinding.sharedDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedBinding = calculator.binding;
                if (unusedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedBinding.unusedView.setVisibility(View.GONE);
                CalculatorBinding optionalBinding = calculator.binding;
                if (optionalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalBinding.optionalView.setVisibility(View.VISIBLE);
                CalculatorBinding unusedDetailBinding = calculator.binding;
                if (unusedDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedDetailBinding.unusedDetailView.setVisibility(View.GONE);
                CalculatorBinding unusedExtraBinding = calculator.binding;
                if (unusedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                unusedExtraBinding.unusedExtraView.setVisibility(View.GONE);
                CalculatorBinding sharedExtraBinding = calculator.binding;
                if (sharedExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                sharedExtraBinding.sharedExtraView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalDetailBinding = calculator.binding;
                if (optionalDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalDetailBinding.optionalDetailView.setVisibility(View.VISIBLE);
                CalculatorBinding optionalExtraBinding = calculator.binding;
                if (optionalExtraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                optionalExtraBinding.optionalExtraView.setVisibility(View.VISIBLE);
                break;
            }
            // Other type codes, such as 0 or anything outside 31 to 35, change none of the nine
            // views. They keep what the last matching selection set, or their layout visibility if
            // there was none, and only selectionResetView has been hidden.
            default:
                break;
        }
    }

    /**
     * Called when the spinner loses its selection, for example when its adapter becomes empty.
     * Only the parent check runs, so pendingIndex, selectedIndex and every view keep the state of
     * the last selection.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

        Intrinsics.checkNotNullParameter(parent, "parent");

    }
}
