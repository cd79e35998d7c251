/*
 * Pairs a view model class with the function that builds it from creation extras;
 * InitializerViewModelFactory matches on clazz and then calls initializer.
 */
package viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;


public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> clazz;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class clazz, Function1 initializer) {
        this.clazz = clazz;
        // The unchecked cast is not verified here; the factory checks instanceof ViewModel on each
        // result when it calls the function.
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }
}
