/*
 * Plays level 0 by calling GameView.animateAction directly and checks where the man and a box
 * stand and where the history marker sits. act sends one action, mv turns letters into single-step
 * moves, and at asserts the whole state at once, since board.start follows the man as he moves.
 */
package app;

import static app.game.board.GameView.ActionType.*;
import static org.junit.Assert.*;

import app.game.board.GameView;
import game.board.Cell;
import game.board.Position;
import org.junit.Before;
import org.junit.Test;

public class MoveRulesTest extends Screens {
    private GameView v;

    @Before
    public void level0() {
        // JUnit runs the Screens reset first, so each test gets a new game screen's view.
        v = AnswerDonateReviewTest.game().gameView;
    }

    private void act(GameView.ActionType t, int x, int y) {
        v.animateAction(new Position(x, y), t, false, false);
    }

    private void mv(String moves) {
        for (char c : moves.toCharArray()) {
            // The letter's position in "LURD" indexes Direction.values(), so this relies on the
            // enum being declared in that order.
            Position d = Position.Direction.values()["LURD".indexOf(c)].vector;
            act(MOVE, d.x, d.y);
        }
    }

    private Cell cell(int x, int y) {
        return v.controller.board.grid[x][y];
    }

    private void at(int x, int y, int boxX, int boxY, int marker) {
        assertEquals(new Position(x, y), v.controller.board.start);
        assertTrue(cell(x, y).hasMan);
        assertTrue(cell(boxX, boxY).hasBox);
        assertEquals(marker, v.history.index);
    }

    @Test
    public void walkTakesShortestPathOrNone() {
        // Walking from (1,2) to (6,2) goes around the box at (3,2). It records 7 steps with no
        // pushes.
        act(WALK, 6, 2);
        at(6, 2, 3, 2, 7);
        assertFalse(cell(1, 2).hasMan);
        assertFalse(v.history.track.toString().contains("["));
        assertEquals(1, v.history.getNextIndex());
        // None of the next three walks changes anything: the later check still sees (6,2) and
        // marker 7. The last walk fails because walls fill column 5 for rows 1 to 3.
        act(WALK, 0, 2);
        act(WALK, 3, 2);
        for (int y = 1; y < 4; y++) cell(5, y).hasWall = true;
        act(WALK, 1, 1);
        at(6, 2, 3, 2, 7);
    }

    @Test
    public void pushAlongLine() {
        // Pushes off the box's line, and pushes blocked by a second box or by a wall, all leave
        // the start untouched.
        act(PUSH, 5, 1);
        act(PUSH, 1, 1);
        cell(4, 2).hasBox = true;
        act(PUSH, 6, 2);
        cell(4, 2).hasBox = false;
        cell(4, 2).hasWall = true;
        act(PUSH, 6, 2);
        cell(4, 2).hasWall = false;
        at(1, 2, 3, 2, 0);
        // Man from (1,2) and box from (3,2) move to (4,2) and (5,2): three moves, the last two of
        // them pushes.
        act(PUSH, 5, 2);
        at(4, 2, 5, 2, 3);
        assertFalse(cell(3, 2).hasBox);
        assertEquals(">[>][>]", v.history.track.toString());
        assertEquals(1, v.history.getNextIndex());
    }

    @Test
    public void singleMovesAndTakeBacks() {
        // Eight letters record six moves, because the second up and the last right are refused.
        mv("UUDRRRRR");
        at(5, 2, 6, 2, 6);
        assertEquals("^v>[>][>][>]", v.history.track.toString());
        // BACK takes back one push and moves the marker from 6 to 5.
        act(BACK, 0, 0);
        at(4, 2, 5, 2, 5);
        assertFalse(cell(6, 2).hasBox);
        // The walk replaces the rest of the track after the marker with ^>> and ends at marker 8.
        act(WALK, 6, 1);
        at(6, 1, 5, 2, 8);
        assertEquals("^v>[>][>]^>>", v.history.track.toString());
        // BACK takes the whole walk back in one step, to marker 5. UNDO returns to marker 0, and
        // REDO replays up to 8 without shortening the track.
        act(BACK, 0, 0);
        at(4, 2, 5, 2, 5);
        act(UNDO, 0, 0);
        at(1, 2, 3, 2, 0);
        act(REDO, 0, 0);
        at(6, 1, 5, 2, 8);
        assertEquals(8, v.history.track.size());
    }
}
