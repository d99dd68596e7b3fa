/*
 * Shared, stateless CheckRegistry check whose run method always reports false.
 */
package app.billing;

public final class AlwaysFalseTask implements CheckRegistry.Check {
    public static final AlwaysFalseTask instance = new AlwaysFalseTask();

    @Override
    public final boolean run() {
        return false;
    }
}
