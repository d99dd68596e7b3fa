package app.billing;

public final class AlwaysFalseTask implements ActionRunner.Check {
    public static final AlwaysFalseTask instance = new AlwaysFalseTask();

    @Override
    public final boolean run() {
        return false;
    }
}
