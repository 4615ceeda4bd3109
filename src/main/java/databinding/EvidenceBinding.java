/*
 * Holds the evidence page's root, its formula label and text, and the WebView, all as final fields
 * set once by the constructor. The tests read the label and formula by id and expect the WebView
 * to load a page from the app's assets.
 */
package databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.omnimd.egfr.customui.CommonTextView;

/**
 * The views of fragment_evidence that the evidence page fills.
 */
public final class EvidenceBinding {
    public final ConstraintLayout rootView;
    public final CommonTextView tvFormula;
    public final CommonTextView tvFormulaLabel;
    public final WebView webView;

    public EvidenceBinding(ConstraintLayout rootView, CommonTextView tvFormula, CommonTextView tvFormulaLabel,
                           WebView webView) {
        this.rootView = rootView;
        this.tvFormula = tvFormula;
        this.tvFormulaLabel = tvFormulaLabel;
        this.webView = webView;
    }
}
