package app.game.board;

import android.content.Context;

import java.io.InputStream;

import app.billing.CheckRegistry;

public final class PuzzleLoader implements CheckRegistry.Check {
    public final Context context;
    public PuzzleLoader(Context context){
        this.context = context;
    }
    public final boolean run() {
        InputStream inputStream = context.getResources().openRawResource(MoveCodec.resourceIds[2]);
        // The 96-byte size table is read once and cached for all later loads.
        if (MoveCodec.sourceBlock == null) {
            byte[] data = MoveCodec.readFully(inputStream, 0L, 96);
            for (int i =0; i<96; i ++) data[i] ^= i;
            MoveCodec.sourceBlock = new DataBlock(data);
        }
        GameState snapshot = GameState.getInstance();
        int level = snapshot.shuffleOrder.get(snapshot.currentLevel).intValue();
        DataBlock block = MoveCodec.sourceBlock;
        // each level's size is stored as a 2-bit value, four per byte
        int bit = level % 4;
        // Two bits per level, high bits first, plus one, give a size from 1 to 4. Level 5
        // uses bits 5-4 of byte 1.
        byte levelSize = (byte)((block.data[level/4] >>> 6 - bit * 2 & 3) + 1);
        int cellCount;
        long pointer = 0;
        pointer += 96;
        for(int i = 0, size = 0; i < level; i ++) {
            bit = i % 4;
            size = (byte)((block.data[i/4] >>> 6 - bit * 2 & 3) + 1);
            // Each record is 4 bytes plus levelSize²·5 cells of 3 bytes. Size 2 gives a
            // 64-byte record.
            cellCount = size*size*5;
            pointer += 4 + cellCount*3;
        }
        byte[] record = MoveCodec.readFully(inputStream, pointer, levelSize*levelSize*5*3 +4);
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        // The mask restarts at 0 for each record.
        for (int i=0; i<record.length; i++) record[i] ^= i;
        synchronized (GameState.getInstance()) {
            snapshot.levelSize = levelSize;
        }
        synchronized (GameState.getInstance()) {
            snapshot.boardData = record;
        }
        return true;
    }
}
