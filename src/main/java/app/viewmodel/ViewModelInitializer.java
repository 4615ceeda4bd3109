package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import function.Mapper;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> modelClass;
    public final Mapper<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz) {
        // The mapper is always x_2.b; instances differ only in modelClass.
        Mapper initializer = x_2.b;
        this.modelClass = clazz;
        this.initializer = initializer;
    }
}
