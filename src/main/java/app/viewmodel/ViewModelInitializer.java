/*
 * Pairs a ViewModel class with a function from CreationExtras to an instance. These are the
 * entries InitializerViewModelFactory matches on modelClass and then invokes.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> modelClass;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz) {
        // The initializer always makes a SavedStateHandlesVM; instances differ only in modelClass.
        Function1 initializer = (Function1<CreationExtras, SavedStateHandlesVM>) extras -> new SavedStateHandlesVM();
        // The function ignores the extras it is given.
        this.modelClass = clazz;
        this.initializer = initializer;
    }
}
