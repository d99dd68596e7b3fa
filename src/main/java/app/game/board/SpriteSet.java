/*
 * Decodes every tile, wall and man bitmap from drawable resources once, in the constructor. It
 * exposes them as public arrays indexed by position, next to the mutable lastMove and frame fields
 * that drawing code reads. Nothing is reloaded later, so the array order fixed here is the index
 * contract for any lookup. isFloorOn reads the floor setting from the SettingsStore singleton
 * instead of keeping a copy.
 */
package app.game.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belderia.boxman.R;

import game.board.Move;

/**
 * Holds the bitmaps used to draw the board tiles, walls and the man,
 * together with the last move to render.
 */
public class SpriteSet {

    /**
     * Eight base tiles at indices 0 to 7: ground, wall, box, floor, dot, box on dot, man, man on
     * dot.
     */
    public Bitmap tiles[];
    /**
     * Single-element array holding the view_dot_clear bitmap at index 0.
     */
    public Bitmap dotClear[];
    /**
     * Sixteen wall variants, view_wall_00 to view_wall_15, so valid indices run from 0 to 15.
     */
    public Bitmap wallTiles[];
    /**
     * Sixteen man sprites in four groups of four: plain at 0 to 3, pushing at 4 to 7, clear at 8
     * to 11, clear pushing at 12 to 15.
     */
    public Bitmap manTiles[];
    public Bitmap extraBitmaps[];
    public Move lastMove;
    /**
     * Starts at 0 and is not changed anywhere in this class.
     */
    public int frame;

    /**
     * Kept after construction; here it is used only to reach getResources while decoding.
     */
    public Context context;

    /**
     * Loads a set of default tiles for the game from the app resources.
     *
     * @param inContext Current Activity context
     */
    public SpriteSet(Context inContext) {
        // Default last move with vector (-1, 0), not pushed and index -1, so lastMove is never
        // null before a real move is set.
        this.lastMove = new Move(new game.board.Position(-1, 0), false, -1);
        this.frame = 0;
        this.context = inContext;
        // BitmapFactory.decodeResource returns null for a resource it cannot decode, so any entry
        // here may be null. Reordering these entries shifts the indices that lookups depend on.
        this.tiles = new Bitmap[]{
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_ground),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_box),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_floor),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_dot),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_box_dot),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_dot),
        };
        this.dotClear = new Bitmap[]{
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_dot_clear),
        };
        this.wallTiles = new Bitmap[]{
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_00),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_01),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_02),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_03),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_04),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_05),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_06),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_07),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_08),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_09),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_10),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_11),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_12),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_13),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_14),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_wall_15)
        };
        // Inside each group of four the order is left, right, up, down. Adding 4 picks the push
        // sprite of the same direction, and adding 8 picks the clear variant. For example, left is
        // 0, push left is 4, clear left is 8 and clear push left is 12.
        this.manTiles = new Bitmap[]{
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_left),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_right),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_up),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_down),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_push_left),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_push_right),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_push_up),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_push_down),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_left),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_right),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_up),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_down),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_push_left),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_push_right),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_push_up),
                BitmapFactory.decodeResource(this.context.getResources(), R.drawable.view_man_clear_push_down),
        };
    }

    /**
     * Reads isFloorOn from SettingsStore.getInstance() on every call rather than caching it, so
     * the value always matches the store.
     */
    final public boolean isFloorOn() {
        return SettingsStore.getInstance().isFloorOn;
    }
}
