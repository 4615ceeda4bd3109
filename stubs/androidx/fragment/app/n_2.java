// Stand-in for an R8-renamed AndroidX Fragment that no registry serves. It is the real
// androidx.fragment.app.Fragment under the short names that the app calls: g is its arguments,
// u its onCreateView, p getString, I requireActivity and J requireContext.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends Fragment {
    public Bundle g;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container, savedInstanceState);
    }

    public View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final String p(int resId) {
        return getString(resId);
    }

    public final FragmentActivity I() {
        return requireActivity();
    }

    public final Context J() {
        return requireContext();
    }
}
