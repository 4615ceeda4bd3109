package checks;

import util.Checks;

/**
 * The same null checks as util.Checks, under the name some callers use.
 */
public final class NullChecks extends Checks {
    private NullChecks() {
    }
}
