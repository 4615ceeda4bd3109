/*
 * Checks a factory built with a single initializer, for SavedStateHandlesVM. It makes that class
 * and refuses any other with an IllegalArgumentException naming the class. Each call passes a
 * fresh, empty MutableCreationExtras.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;

import org.junit.Test;

public class InitializerViewModelFactoryTest {

    private final InitializerViewModelFactory factory =
            new InitializerViewModelFactory(new ViewModelInitializer<>(SavedStateHandlesVM.class));

    @Test
    public void makesTheViewModelOfARegisteredClass() {
        ViewModel model = factory.create(SavedStateHandlesVM.class, new MutableCreationExtras());
        assertTrue(model instanceof SavedStateHandlesVM);
    }

    @Test
    public void anUnregisteredClassIsRefused() {
        // SavedStateHandlesVM extends ViewModel, yet ViewModel itself is refused: a registered
        // subclass does not cover its superclass.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> factory.create(ViewModel.class, new MutableCreationExtras()));
        assertEquals("No initializer set for given class androidx.lifecycle.ViewModel", refused.getMessage());
    }
}
