/*
 * Android view that loads a puzzle level from the shared GameState, draws its cells as scaled
 * bitmaps and runs move animations. The constructor fills CheckRegistry slots 1, 8, 12 and 15,
 * then loadLevel runs registry checks and rebuilds LevelMap, History and GameModel from settings.
 * onDraw and screenToTile use the same tile-size and centring arithmetic, crop the board at its
 * topmost and leftmost wall through getFloorOffset, and swap axes outside normal mode.
 * advanceIfSolved unlocks the next level once no box is left off a dot. Title and success updates
 * are posted with runOnUiThread, so the context must be an Activity.
 */
package app.game.board;

import app.Utils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.billing.CheckRegistry;
import app.billing.SafeRunnable;
import app.billing.TimerUtils;
import game.board.Cell;
import game.board.Position;

public class GameView extends View {
    public static final int NO_FLAG = 0;

    public Context context;
    public LevelMap level;
    public GameState settings;
    public SettingsStore preferences;
    public CheckRegistry checkRegistry;
    /**
     * Always the same object as settings.history after loadLevel, so moves recorded here are what
     * a later loadLevel with trackHistory picks up.
     */
    public History history;
    public GameModel controller;
    /**
     * Replaced on every loadLevel; its extraBitmaps cache is rebuilt in onDraw whenever the tile
     * size stops matching renderer.frame.
     */
    public SpriteSet renderer;
    public AtomicBoolean animating = new AtomicBoolean(true);
    public MediaPlayer mediaPlayer;
    public CountDownTimer hintTimer;

    public GameView(Context context) {
        super(context);
        this.context = context;
        checkRegistry = CheckRegistry.getInstance();
        settings = GameState.getInstance();
        preferences = SettingsStore.getInstance();

        // The registry slots are filled before loadLevel because loadLevel immediately runs check
        // 8.
        checkRegistry.checks.set(1, new SettingsSaver(this, context));
        checkRegistry.checks.set(8, new PuzzleLoader(context));
        checkRegistry.checks.set(12, new LevelLoader(context));
        checkRegistry.checks.set(15, new StageLoader(context));

        loadLevel(settings.currentLevel, true);

        setOnTouchListener(new GestureTouchListener(new TouchListener(this, context)));
    }

    /**
     * Checks 8 and 10 run before levelSize and boardData are read, so the LevelMap is built from
     * settings as they stand after those checks. With trackHistory false, a fresh empty History
     * replaces the stored one and nothing is replayed.
     */
    public void loadLevel(int index, boolean trackHistory) {
        settings.currentLevel = index;
        settings.savedLevel = index;

        checkRegistry.runCheck(8);

        if (trackHistory) {
            checkRegistry.runCheck(10);
        }

        renderer = new SpriteSet(context);

        int levelSize;
        synchronized (settings) {
            levelSize = settings.levelSize;
        }
        byte[] levelData;
        synchronized (settings) {
            levelData = settings.boardData;
        }
        level = new LevelMap(levelSize, levelData);

        History levelHistory;

        if (trackHistory) {
            levelHistory = settings.history;
        } else {
            levelHistory = new History();
        }

        history = levelHistory;
        settings.history = levelHistory;
        controller = new GameModel(level, levelHistory);

        if (trackHistory) {
            // Runs synchronously because isPlanned is false, so the replay finishes before the
            // status and redraw below.
            animateAction(null, ActionType.REDO, false, false);
        }

        updateStatus(false, true);

        postInvalidate();
    }

    /**
     * With update false both counts are sent as -1. Otherwise, with history.index 3 and moves
     * pushed, not pushed, pushed, the title gets moveCount 3 and pushCount 2.
     */
    public final void updateStatus(final boolean showPopup, boolean update) {
        final int index = settings.currentLevel;
        int pushCount;
        if (update) {
            pushCount = 0;
            for (int i = 0; i < history.index; i++) {
                if (history.track.getMove(i).pushed) {
                    pushCount++;
                }
            }
        } else {
            pushCount = -1;
        }
        final int moveCount = update ? history.index : -1;

        ((Activity) context).runOnUiThread(new TitleUpdater(this, showPopup, index, moveCount, pushCount));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Position dimensions = getViewSize();
        Position unit = level.getLevelSize();

        // Largest square tile that fits both axes. If the size is 1920 by 1080 and the unit is 32
        // by 20: min(60, 54) = 54, offsetX = (1920 - 1728) / 2 = 96, offsetY = 0.
        int frame = Math.min(dimensions.x / unit.x, dimensions.y / unit.y);
        int offsetX = (dimensions.x - unit.x * frame) / 2;
        int offsetY = (dimensions.y - unit.y * frame) / 2;

        // extraBitmaps layout: 0-7 plain tiles, 8 the cleared dot, 9-24 walls by neighbour mask,
        // 25-40 the man.
        if (renderer.frame != frame) {
            renderer.extraBitmaps = new Bitmap[41];

            for (int i = 0; i < 8; i++)
                renderer.extraBitmaps[i] = Bitmap.createScaledBitmap(renderer.tiles[i], frame, frame, false);
            for (int i = 0; i < 1; i++)
                renderer.extraBitmaps[8 + i] = Bitmap.createScaledBitmap(renderer.dotClear[i], frame, frame, false);
            for (int i = 0; i < 16; i++)
                renderer.extraBitmaps[9 + i] = Bitmap.createScaledBitmap(renderer.wallTiles[i], frame, frame, false);
            for (int i = 0; i < 16; i++)
                renderer.extraBitmaps[25 + i] = Bitmap.createScaledBitmap(renderer.manTiles[i], frame, frame, false);
        }

        renderer.frame = frame;

        Cell[][] visibleGrid = getFloorUnits();

        for (int fx = 0; fx < level.size * 5; fx++) {
            for (int fy = 0; fy < level.size * 8; fy++) {
                // The column and row indices trade screen axes between normal and rotated mode.
                int px = settings.isNormalMode() ? (fx * frame + offsetY) : (fy * frame + offsetX);
                int py = settings.isNormalMode() ? (fy * frame + offsetX) : (fx * frame + offsetY);

                if (visibleGrid[fy][fx] == null) continue;

                SpriteSet sprites = renderer;
                Cell cell = visibleGrid[fy][fx];
                Bitmap tile;

                if (cell.hasWall) {
                    // Bit mask of neighbouring walls: 1 above, 2 below, 4 left, 8 right
                    int mask = 0;
                    // By the code, bits 1 and 2 come from the neighbours at fx-1 and fx+1 and bits
                    // 4 and 8 from fy-1 and fy+1; the 19 and 31 bounds keep the lookups inside the
                    // 32 by 20 grid.
                    if (fx > 0 && visibleGrid[fy][fx - 1] != null && visibleGrid[fy][fx - 1].hasWall)
                        mask += 1;
                    if (fx < 19 && visibleGrid[fy][fx + 1] != null && visibleGrid[fy][fx + 1].hasWall)
                        mask += 2;
                    if (fy > 0 && visibleGrid[fy - 1][fx] != null && visibleGrid[fy - 1][fx].hasWall)
                        mask += 4;
                    if (fy < 31 && visibleGrid[fy + 1][fx] != null && visibleGrid[fy + 1][fx].hasWall)
                        mask += 8;
                    if (!GameState.getInstance().isNormalMode()) {
                        // Swap the vertical and horizontal bit pairs for the rotated board
                        mask = mask / 4 + mask % 4 * 4;
                    }
                    tile = sprites.extraBitmaps[mask + 9];
                } else if (cell.hasMan) {
                    Position facing = sprites.lastMove.position;
                    // UP adds 0, as does any facing matching none of the four vectors; DOWN gives
                    // 1, LEFT 2, RIGHT 3.
                    int direction = (facing.equals(Position.Direction.UP.vector) ? 0 : 0)
                            + (facing.equals(Position.Direction.DOWN.vector) ? 1 : 0)
                            + (facing.equals(Position.Direction.LEFT.vector) ? 2 : 0)
                            + (facing.equals(Position.Direction.RIGHT.vector) ? 3 : 0);
                    if (!GameState.getInstance().isNormalMode()) {
                        direction = (direction + 2) % 4;
                    }
                    int stepOffset = sprites.lastMove.pushed ? 4 : 0;
                    // Pushing adds 4 and floor-off adds 8: LEFT, pushed, floor off gives 2 + 4 + 8
                    // = 14, bitmap 39.
                    int index = direction + stepOffset + (!sprites.isFloorOn() ? 8 : 0);
                    tile = sprites.extraBitmaps[index + 25];
                } else if (cell.hasBox) {
                    tile = sprites.extraBitmaps[cell.getTile().code];
                } else if (cell.hasDot) {
                    if (sprites.isFloorOn()) {
                        tile = sprites.extraBitmaps[cell.getTile().code];
                    } else {
                        // With the floor hidden, a dot without a box uses the single cleared-dot
                        // bitmap instead of its tile code.
                        tile = sprites.extraBitmaps[8];
                    }
                } else if (cell.hasFloor && !cell.hasMan && !cell.hasBox && !cell.hasDot && !cell.hasWall) {
                    tile = sprites.isFloorOn() ? sprites.extraBitmaps[cell.getTile().code] : null;
                } else if (!cell.isGround()) {
                    tile = sprites.extraBitmaps[cell.getTile().code];
                } else {
                    tile = null;
                }

                if (tile != null)
                    canvas.drawBitmap(tile, px, py, null);
            }
        }
    }

    /**
     * Joins any earlier worker thread first, so animations never overlap and the caller blocks
     * until the previous one ends. A planned action runs on a new thread stored in
     * TimerUtils.worker for the next call to join; otherwise it runs on the caller's thread. An
     * interrupted join lands in the outer catch, which drops the worker reference.
     */
    public void animateAction(
            final Position target,
            final ActionType action,
            final boolean firstOnly,
            final boolean isPlanned) {
        animating.set(true);
        Runnable task = new MoveAnimator(this, target, action, firstOnly, isPlanned);

        try {
            Thread previous = TimerUtils.worker;
            if (previous != null) {
                previous.join();
                TimerUtils.worker = null;
            }

            if (isPlanned) {
                (TimerUtils.worker = new Thread(new SafeRunnable(task))).start();
            } else {
                try {
                    task.run();
                } catch (Exception e) {
                    Utils.logError("regular run action error:", e);
                }
            }
        } catch (Exception e) {
            TimerUtils.worker = null;
            Utils.logError("animation error:", e);
        }
    }

    public void replayAction(Position target, ActionType action) {
        // The target is dropped and the action always runs as planned, on a worker thread.
        animateAction(null, action, false, true);
    }

    public static Position screenToTile(GameView view, int inputX, int inputY) {
        Position dimensions = view.getViewSize();
        Position unit = view.level.getLevelSize();

        int frame = Math.min(dimensions.x / unit.x, dimensions.y / unit.y);
        int offsetX = (dimensions.x - unit.x * frame) / 2;
        int offsetY = (dimensions.y - unit.y * frame) / 2;
        Position offset = view.getFloorOffset();

        // Truncating division maps a touch up to one tile outside the board's left or top edge to
        // tile 0 before the offset. With offsetX 96, frame 54 and inputX 300: (300 - 96) / 54 = 3,
        // plus offset.x.
        int gameX = view.settings.isNormalMode() ? ((inputX - offsetX) / frame + offset.x) : ((inputY - offsetX) / frame + offset.x);
        int gameY = view.settings.isNormalMode() ? ((inputY - offsetY) / frame + offset.y) : ((inputX - offsetY) / frame + offset.y);

        // Any result outside 0-31 or 0-19 falls back to 0 rather than failing.
        if (gameX < 0 || gameX >= 32) gameX = 0;
        if (gameY < 0 || gameY >= 20) gameY = 0;

        return new Position(gameX, gameY);
    }

    public Position getViewSize() {
        if (settings.isNormalMode()) {
            // Normal mode reports height as x and width as y, so onDraw and screenToTile work in
            // that swapped frame.
            return new Position(getHeight(), getWidth());
        } else {
            return new Position(getWidth(), getHeight());
        }
    }

    /**
     * x ends up the smallest row and y the smallest column that holds a wall; with no walls it
     * stays (32, 20).
     */
    private Position getFloorOffset() {
        Position minFloor = new Position(32, 20);

        for (int x = 0; x < level.size * 5; x++) {
            for (int y = 0; y < level.size * 8; y++) {
                if (level.grid[y][x].hasWall) {
                    minFloor.x = Math.min(minFloor.x, y);
                    minFloor.y = Math.min(minFloor.y, x);
                }
            }
        }

        return minFloor;
    }

    /**
     * Shifts the grid so the first wall row and column land at index 0; cells past the shifted
     * range stay null and onDraw skips them.
     */
    private Cell[][] getFloorUnits() {
        Position minimum = getFloorOffset();
        Cell[][] out = new Cell[32][20];

        for (int fx = 0; fx < level.size * 5 - minimum.y; fx++) {
            for (int fy = 0; fy < level.size * 8 - minimum.x; fy++) {
                out[fy][fx] = level.grid[fy + minimum.x][fx + minimum.y];
            }
        }

        return out;
    }

    public final void advanceIfSolved(boolean withAnimation) {
        // Only the furthest unlocked level can advance, and never from level 305 or above.
        if (settings.currentLevel != settings.limitedLevel) return;
        if (settings.currentLevel >= 305) return;

        boolean allSolved = true;

        loop:
        for (int fx = 0; fx < level.size * 5; fx++) {
            for (int fy = 0; fy < level.size * 8; fy++) {
                if (level.grid[fy][fx].hasBox && !level.grid[fy][fx].hasDot) {
                    allSolved = false;
                    // The labelled break leaves both loops at the first box off a dot; a level
                    // with no boxes counts as solved.
                    break loop;
                }
            }
        }

        if (allSolved) {
            settings.setLimitedLevel(settings.currentLevel + 1);

            if (settings != null && settings.currentSlot >= 0) {
                checkRegistry.checkLost();
            }

            if (withAnimation) {
                ((Activity) context).runOnUiThread(new SuccessLauncher(this));
            }
        }
    }

    /**
     * REDO is what loadLevel replays with; replayAction passes any of these to a worker thread.
     */
    public enum ActionType {BACK, MOVE, WALK, PUSH, UNDO, REDO}
}
