/*
 * Creates view models from a fixed list of per-class initializer functions, passing each one the
 * creation extras. Only the two-argument create works; the one-argument form always throws, so
 * callers must go through a provider that supplies CreationExtras.
 */
package viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;


public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    @Override
    public final ViewModel create(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    public InitializerViewModelFactory(ViewModelInitializer<?>... viewModelInitializerArr) {
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.initializers = viewModelInitializerArr;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras mutableCreationExtras) {
        ViewModelInitializer<?>[] viewModelInitializerArr = this.initializers;
        ViewModel viewModel = null;
        // Scans every initializer, and when several share a class the last match wins. The class
        // must be exactly equal, so a subclass or supertype of cls does not match.
        for (ViewModelInitializer viewModelInitializer : viewModelInitializerArr) {
            if (Intrinsics.areEqual(viewModelInitializer.clazz, cls)) {
                Object invoke = viewModelInitializer.initializer.invoke(mutableCreationExtras);
                if (invoke instanceof ViewModel) {
                    viewModel = (ViewModel) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        // Thrown both when no initializer is registered for cls and when the last matching
        // initializer returned null.
        if (viewModel == null) {
            throw new IllegalArgumentException(new StringBuilder("No initializer set for given class ").append(cls.getName()).toString());
        }
        return viewModel;
    }
}
