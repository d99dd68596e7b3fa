package app.game.board;

import app.Utils;
import com.belderia.boxman.R;

import app.billing.TimerUtils;

import game.board.Move;
import game.board.MoveList;
import game.board.Position;

import java.io.InputStream;

/**
 * Provides serialization and de-serialization of MoveList to string format.
 */

public class MoveCodec {

    /**
     * Order matters: MoveAnimator plays index 1 as the push sound.
     */
    public static int[] resourceIds = {
            R.raw.game_music,
            R.raw.game_sound,
            R.raw.game_animate_move,
            R.raw.game_animate_push,
            R.raw.game_info
    };

    public static DataBlock sourceBlock;


    /**
     * Each move becomes 10 × index + code, joined by "|". The code is 0 to 3 for LEFT, UP, RIGHT,
     * DOWN, plus 4 if pushed. A pushed RIGHT at index 5 and a walking UP at index 6 give "56|61".
     * An empty list gives "".
     */
    public static String encodeMoves(MoveList moves) {
        StringBuilder encoded = new StringBuilder();
        for (Move m : moves) {
            if (encoded.length() > 0) encoded.append("|");
            int move = 0;
            if (m.position.equals(Position.Direction.LEFT.vector)) move = 0;
            else if (m.position.equals(Position.Direction.UP.vector)) move = 1;
            else if (m.position.equals(Position.Direction.RIGHT.vector)) move = 2;
            else if (m.position.equals(Position.Direction.DOWN.vector)) move = 3;
            if (m.pushed) move += 4;
            encoded.append(10 * m.index + move);
        }
        return encoded.toString();
    }
 
    /**
     * Null gives an empty list. Decoding stops at the first token that does not parse to a
     * non-negative number. Indexes of 0 or less are replaced by a running counter from 0. "56"
     * decodes to index 5, pushed, RIGHT.
     */
    public static MoveList decodeMoves(String moves) {
        MoveList decoded = new MoveList();
        if (moves == null) return decoded;
        String[] allMoves = moves.trim().split("\\|");
        int currentIndex = 0;
        for (String move : allMoves) {
            int code = TimerUtils.parseIntOr(move, -1);
            if (code < 0) break;
            int index = code / 10;
            code = code % 10;
            boolean pushed = (code >= 4) ? true : false;
            if (pushed) code = code - 4;
            Position vector = Position.Direction.LEFT.vector;
            if (code == 3) {
                vector = Position.Direction.DOWN.vector;
            } else if (code == 2) {
                vector = Position.Direction.RIGHT.vector;
            } else if (code == 1) {
                vector = Position.Direction.UP.vector;
            }
            Move m = new Move(vector, pushed, index);
            if (index <= 0) {
                index = currentIndex;
                m = new Move(vector, pushed, index);
                currentIndex++;
            }
            decoded.moves.add(m);
        }
        return decoded;
    }

    /**
     * Swaps LEFT with UP and RIGHT with DOWN when the game state reports normal mode.
     */
    public static Position.Direction mirrorDirection(Position.Direction dir) {
        if (GameState.getInstance().isNormalMode()) {
            if (dir.equals(Position.Direction.LEFT)) return Position.Direction.UP;
            if (dir.equals(Position.Direction.UP)) return Position.Direction.LEFT;
            if (dir.equals(Position.Direction.RIGHT)) return Position.Direction.DOWN;
            if (dir.equals(Position.Direction.DOWN)) return Position.Direction.RIGHT;
        }
        return dir;
    }

    /**
     * Reads binary content of an open stream with provided inputStream object.
     *
     * @param stream A pre-opened inputStream object where content will be read
     * @param start Start offset from where file content should be read
     * @param length Length of file to read, in number of bytes
     * @return A byte array of length bytes filled with content
     * from a source inputStream
     */
    public static byte[] readFully(InputStream stream, long start, int length) {
        byte[] bytes = new byte[length];
        int offset = 0;
        int readStep = 0;
        try {
            // Reset pointer
            stream.reset();
            // Skip until start position
            if (start > 0) stream.skip(start);
            // A read of 0 bytes simply tries again; only end of stream (-1) leaves early.
            while (offset < length) {
                readStep = stream.read(bytes, offset, length - offset);
                if (readStep > 0) offset += readStep;
                else if (readStep < 0) break;
            }
        } catch (Exception e) {
            Utils.logError("file reader error", e);
        }
        return bytes;
    }

}
