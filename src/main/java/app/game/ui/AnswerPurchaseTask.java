/*
 * AnswerScreen builds this when a purchase update arrives and posts it to the UI thread, so check
 * 12 and finish both run there.
 */
package app.game.ui;

/**
 * After the answer is bought: loads this level's answer through check 12 and closes the screen.
 */
public final class AnswerPurchaseTask implements Runnable {
    public final AnswerScreen activity;

    public AnswerPurchaseTask(AnswerScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.manager.runCheck(12);
        activity.finish();
    }
}
