package app.viewmodel;

import util.Checks;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        Checks.checkParameterNotNull(initialExtras, "initialExtras");
        // Starts with every entry of initialExtras; the no-argument form starts from Empty.
        map.putAll(initialExtras.map);
    }
}
