/*
 * Registry check keyed on GameState.currentLevel: it builds a fresh History whose track is a
 * MoveList over the slot's stored track for that level and replaces the answer with the stored
 * MoveList, or an empty one when none is stored. It always returns true.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.GameState;
import app.game.board.History;
import app.game.board.SlotStore;
import game.board.MoveList;

/**
 * Gives the level being loaded its saved moves and saved answer from the slot, or none, so that
 * loadLevel's replay puts the board back where the player left it.
 */
public final class SlotCheckTask implements CheckRegistry.Check {
    public final SlotSelectActivity screen;

    public SlotCheckTask(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        GameState data = GameState.getInstance();
        SlotStore store = SlotStore.getInstance();
        History history = new History();
        history.track = new MoveList(store.getLevelTrack(data.currentLevel));
        data.history = history;
        MoveList answer = store.answerMap.get(data.currentLevel);
        data.answer = (answer == null) ? new MoveList() : answer;
        return true;
    }
}
