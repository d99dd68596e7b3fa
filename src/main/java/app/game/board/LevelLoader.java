/*
 * A registry check that reads the packed move list for the current level from a raw resource,
 * stores it as the game's answer and resets the history to replay it from the start. The level
 * number is found through GameState's shuffle order. The resource begins with a 768-byte masked
 * index of 16-bit move counts, followed by one block of 2-bit directions per level. It returns
 * true only when at least one move was read, and only then does it raise the limited level.
 */
package app.game.board;

import app.Utils;
import android.content.Context;

import java.io.InputStream;

import app.billing.CheckRegistry;
import game.board.Move;
import game.board.MoveList;
import game.board.Position;

public final class LevelLoader implements CheckRegistry.Check {
    public final Context context;
    public LevelLoader(Context context){
        this.context = context;
    }
    public final boolean run() {
        InputStream inputStream = context.getResources().openRawResource(MoveCodec.resourceIds[3]);
        GameState snapshot = GameState.getInstance();
        int level = snapshot.shuffleOrder.get(snapshot.currentLevel).intValue();
        MoveList answer = new MoveList();
        try {
            // Each index byte is unmasked by XOR with 0x81 and its position; bytes 2i and 2i+1
            // hold level i's move count, low byte first.
            byte[] idx = MoveCodec.readFully(inputStream, 0L, 768);
            for (int i = 0; i < 768; i++)
                idx[i] = (byte)(idx[i] ^ 0x81 ^ i);
            int skip = 768;
            int size = 768;
            for (int i =0; i<= level; i++){
                // The offset moves past each earlier level's block of ceil(count/4) bytes; for
                // level 1, with 10 moves in level 0, --size gives 9, the gap is 1+9/4=3, and skip
                // becomes 771.
                int gap = i>0?1+(--size)/4:0;
                skip = skip + gap;
                size = (idx[2*i+1]&255)*256;
                size = size + (idx[i*2 +0]&255);
            }
            // Reading ceil(size/4) bytes covers the whole level, and the mask counts positions
            // from 0 within this block.
            byte[] packed = MoveCodec.readFully(inputStream, skip, (size + 3) / 4);
            for (int i = 0; i < packed.length; i++)
                packed[i] = (byte)(packed[i] ^ 0x81 ^ i);
            // each byte holds four 2-bit directions
            for (int i =0, pos=0; i < packed.length && pos< size; i++)
                for (int bit=0; bit<4 && pos<size; bit++, pos++) {
                    // Bits are taken from the low end first, so the byte 0b00011011 yields 3, 2,
                    // 1, 0, which are up, down, left and right.
                    byte val = (byte)(packed[i] >>> bit * 2 & 0x3);
                    Position.Direction dir =
                            val==3?Position.Direction.UP:
                            val==2?Position.Direction.DOWN:
                            val==1?Position.Direction.LEFT:
                                    Position.Direction.RIGHT;
                    answer.moves.add(new Move(dir.vector, false, pos));
                }
        }
        catch (Exception e) {
            Utils.logError("file an reader error", e);
        }
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        boolean load = answer.size()>0;
        if (load){
            // The unlock limit moves up only when the current level is the highest one unlocked
            // and is below 305.
            if(snapshot.currentLevel ==  snapshot.limitedLevel &&  snapshot.currentLevel <305)
                snapshot.setLimitedLevel(snapshot.currentLevel +1);
            snapshot.answer =answer;
            History history = snapshot.history;
            history.track = new MoveList( snapshot.answer);
            history.index = 0;
        }
        return load;
    }
}
