/*
 * Shows the formula and reference page for one calculator, chosen by an int argument. onCreateView
 * reads "Calculators Type" from the fragment arguments, inflates the layout and checks that five
 * child views exist. It wraps three of them with the root in an EvidenceBinding stored in binding.
 * Type 1 gets the MDRD label, formula and asset page; type 2 gets the Cockcroft-Gault label,
 * formula and page; type 3 gets only a page. Any other value only sets the WebView background. The
 * two formula fields are HTML parsed when the fragment is constructed, so they are ready before
 * onCreateView reads them.
 */
package app.calculator2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.omnimd.egfr.R;
import com.omnimd.egfr.customui.CommonTextView;

import kotlin.jvm.internal.Intrinsics;
import databinding.EvidenceBinding;

public final class EvidenceFragment extends Fragment {
    /**
     * Assigned in onCreateView only after all five required views are found. If one is missing,
     * the exception is thrown first and this field is left unchanged.
     */
    public EvidenceBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // No arguments leaves calculatorsType null, and arguments without the key give 0. Neither
        // matches any of the type branches below.
        BaseBundle bundle = getArguments();
        final Integer calculatorsType;
        if (bundle != null) {
            calculatorsType = bundle.getInt("Calculators Type", 0);
        }else{
            calculatorsType = null;
        }

        View view = inflater.inflate(R.layout.fragment_evidence, container, false);
        // Id of the first required child view that is missing, reported in the exception below
        int missingId = R.id.llFormula;
        // llFormula and llMain are only checked for presence and are not kept in the binding.
        // missingId is moved forward before each lookup, so the exception names the first view not
        // found. For example, a layout lacking tvFormula reports tvFormula even if webView is also
        // absent.
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llFormula) != null) {
            missingId = R.id.llMain;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llMain) != null) {
                missingId = R.id.tvFormula;
                CommonTextView tvFormula = (CommonTextView) ViewBindings.findChildViewById(view, R.id.tvFormula);
                if (tvFormula != null) {
                    missingId = R.id.tvFormulaLabel;
                    CommonTextView tvFormulaLabel = (CommonTextView) ViewBindings.findChildViewById(view, R.id.tvFormulaLabel);
                    if (tvFormulaLabel != null) {
                        missingId = R.id.webView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                        if (webView != null) {
                            // The inflated root is cast to ConstraintLayout, so a layout with
                            // another root type fails here with a ClassCastException.
                            binding = new EvidenceBinding((ConstraintLayout) view, tvFormula, tvFormulaLabel, webView);
                            EvidenceBinding evidenceBinding;

                            // Each label is the string resource with " :" appended. Type 3 sets
                            // neither label nor formula, so those two views keep their layout
                            // text.
                            if (calculatorsType != null && calculatorsType.intValue() == 1) {
                                evidenceBinding = binding;
                                if (evidenceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                evidenceBinding.tvFormulaLabel.setText(getString(R.string.str_mdrd) + " :");
                                evidenceBinding = binding;
                                if (evidenceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                evidenceBinding.tvFormula.setText(mdrdFormulaText);
                            } else if (calculatorsType != null && calculatorsType.intValue() == 2) {
                                evidenceBinding = binding;
                                if (evidenceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                evidenceBinding.tvFormulaLabel.setText(getString(R.string.str_cockroft) + " :");
                                evidenceBinding = binding;
                                if (evidenceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                evidenceBinding.tvFormula.setText(cockcroftFormulaText);
                            }

                            // Set for every type before any page loads, so the WebView shows the
                            // app's background color even when no page is loaded.
                            binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg));

                            if (calculatorsType != null && calculatorsType.intValue() == 1) {
                                binding.webView.loadUrl("file:///android_asset/mdrd_evidence.html");
                            } else if (calculatorsType != null && calculatorsType.intValue() == 2) {
                                binding.webView.loadUrl("file:///android_asset/creatinine_clearance_evidence.html");
                            } else if (calculatorsType != null && calculatorsType.intValue() == 3) {
                                binding.webView.loadUrl("file:///android_asset/ckd_epi_evidence.html");
                            }

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name, in the form package:id/entry, which
        // the exception message then carries.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    // For MDRD
    public final Spanned mdrdFormulaText = Html.fromHtml(
            "175 &times; Serum Cr<sup>-1.154</sup>&times; age<sup>-0.203</sup> &times; 1.212 (if patient is black) &times; 0.742 (if female)",
            Html.FROM_HTML_MODE_COMPACT);
    // For Cockroft gault
    public final Spanned cockcroftFormulaText = Html.fromHtml(
            "(140 - age) &times; (weight, kg) &times; (0.85 if female) / (72 &times; Cr, mg/dL)",
            Html.FROM_HTML_MODE_COMPACT);

}
