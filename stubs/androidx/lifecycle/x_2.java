// Stand-in for an R8-renamed lifecycle member that no registry serves: b is the initializer that
// makes lifecycle's SavedStateHandlesVM.
package androidx.lifecycle;

import app.viewmodel.CreationExtras;
import function.Mapper;

public final class x_2 {
    public static final Mapper<CreationExtras, SavedStateHandlesVM> b = extras -> new SavedStateHandlesVM();

    private x_2() {
    }
}
