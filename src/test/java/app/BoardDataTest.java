/*
 * Checks three board-data pieces without any screen: how History records moves at its marker, how
 * MoveCodec turns move lists into text and back, and how LevelMap reads a packed byte record.
 * Moves are built through m. The level record is built one bit at a time through bit, and the test
 * then compares the drawn map, start, floor cells and size.
 */
package app;

import static game.board.Position.Direction.*;
import static org.junit.Assert.*;

import app.game.board.History;
import app.game.board.LevelMap;
import app.game.board.MoveCodec;
import game.board.Move;
import game.board.MoveList;
import game.board.Position;
import org.junit.Test;

public class BoardDataTest {

    /**
     * Builds a Move from the direction's vector, the pushed flag and an index.
     */
    private static Move m(Position.Direction d, boolean pushed, int index) {
        return new Move(d.vector, pushed, index);
    }

    @Test
    public void historyRecordsAtMarker() {
        History h = new History();
        h.record(m(RIGHT, false, 0));
        h.record(m(UP, true, 1));
        h.record(m(LEFT, false, 2));
        assertEquals(3, h.index);
        assertEquals(3, h.getNextIndex());
        h.index = 1;
        assertEquals(1, h.getNextIndex());
        // Recording the same move that already sits at the marker keeps the later moves, so the
        // track still ends in '<'. Pushed moves are drawn in brackets.
        h.record(m(UP, true, 1));
        assertEquals(2, h.index);
        assertEquals(">[^]<", h.track.toString());
        h.index = 1;
        // A different move at the marker drops everything after it, leaving only '>v'.
        h.record(m(DOWN, false, 1));
        assertEquals(2, h.index);
        assertEquals(">v", h.track.toString());
        h.index = 0;
        assertEquals(0, h.getNextIndex());
    }

    @Test
    public void codecRoundTripAndBadToken() {
        // Each token is the move's index followed by the direction's position in L, U, R, D, plus
        // 4 when the move pushed. For example, RIGHT pushed at 5 gives 5 then 2+4=6.
        MoveList two = new MoveList(m(RIGHT, true, 5), m(UP, false, 6));
        assertEquals("56|61", MoveCodec.encodeMoves(two));
        MoveList all = new MoveList(m(LEFT, false, 1), m(UP, true, 2), m(RIGHT, false, 3), m(DOWN, true, 4));
        assertEquals("10|25|32|47", MoveCodec.encodeMoves(all));
        assertEquals(all.moves, MoveCodec.decodeMoves("10|25|32|47").moves);
        // Decoding stops at the first unreadable token, so the move after 'x' is lost. Null
        // decodes to an empty list.
        assertEquals(two.moves.subList(0, 1), MoveCodec.decodeMoves("56|x|61").moves);
        assertEquals(0, MoveCodec.decodeMoves(null).size());
    }

    /**
     * After the 4-byte header, each plane takes 20 bytes and each row takes two bytes, 16 columns
     * low bit first. For example, x=10, y=4 in plane 0 sets bit 2 of byte 4+8+1=13.
     */
    private static void bit(byte[] r, int plane, int x, int y) {
        r[4 + 20 * plane + 2 * y + x / 8] |= 1 << x % 8;
    }

    @Test
    public void levelMapReadsRecord() {
        byte[] r = new byte[4 + 15 * 4];
        // Bytes 2 and 3 become the start, drawn as '@' at (7,2). Plane 1 is drawn as '.' and plane
        // 2 as '$'.
        r[2] = 7;
        r[3] = 2;
        for (int x = 6; x <= 10; x++) {
            bit(r, 0, x, 1);
            bit(r, 0, x, 4);
        }
        for (int y = 2; y <= 3; y++) {
            bit(r, 0, 6, y);
            bit(r, 0, 10, y);
        }
        bit(r, 1, 8, 3);
        bit(r, 2, 9, 2);
        LevelMap map = new LevelMap(2, r);
        // The first line of toString is skipped; each of the 20 rows after it is padded to 32
        // columns.
        String[] rows = map.toString().split("\n");
        String[] want = {"", "      #####", "      #@ $#", "      # . #", "      #####"};
        for (int y = 0; y < 20; y++)
            assertEquals(String.format("%-32s", y < 5 ? want[y] : ""), rows[y + 1]);
        assertEquals(new Position(7, 2), map.start);
        int floor = 0;
        for (int x = 0; x < 32; x++)
            for (int y = 0; y < 20; y++)
                if (map.grid[x][y].hasFloor) {
                    floor++;
                    // Floor lies only strictly inside the wall ring, x 7 to 9 and y 2 to 3, which
                    // gives 3×2=6 cells.
                    assertTrue(x > 6 && x < 10 && y > 1 && y < 4);
                }
        assertEquals(6, floor);
        // The ring spans x 6 to 10 (5 columns) and y 1 to 4 (4 rows).
        assertEquals(new Position(5, 4), map.getLevelSize());
    }
}
