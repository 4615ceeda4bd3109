/*
 * Builds ViewModels from a fixed list of per-class initializers. create scans every entry whose
 * modelClass equals the requested class, runs its function with the given extras, and keeps the
 * result only if it is a ViewModel. If nothing is kept, create throws IllegalArgumentException.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;


    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    public final ViewModel create(Class modelClass, MutableCreationExtras extras) {
        ViewModelInitializer<?>[] initializers = this.initializers;
        ViewModel viewModel = null;

        // The last initializer registered for the class wins
        for (ViewModelInitializer<?> initializer : initializers) {
            // Classes are compared for equality, so a subclass of a registered modelClass does not
            // match.
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Function1<CreationExtras, ?> initializer1 = initializer.initializer;
                Object result = initializer1.invoke(extras);
                // A result that is not a ViewModel sets viewModel back to null, discarding any
                // instance an earlier match produced.
                viewModel = result instanceof ViewModel ? (ViewModel) result : null;
            }
        }

        if (viewModel == null)
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        return viewModel;
    }
}
