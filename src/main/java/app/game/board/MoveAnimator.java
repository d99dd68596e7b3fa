package app.game.board;

import app.Utils;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;

import game.board.Cell;
import game.board.Move;
import game.board.MoveList;
import game.board.Position;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Runnable that turns one user action into a list of moves, applies them step by step to
 * view.controller's board and history, and then posts the hint update and refresh to the UI
 * thread.
 */
public final class MoveAnimator implements Runnable {

    public final GameView view;
    public final Position origin;
    public final GameView.ActionType action;
    public final boolean firstOnly;
    public final boolean animated;

    //动画执行主逻辑：
    // 命令解析 → 找路径 → 逐格动画播放
    @Override
    public final void run() {
        // Clear the interrupt flag before a new animation starts
        view.animating.set(false);

        // Stays null whenever the action cannot be carried out; a null list produces no steps, and
        // the status is still refreshed.
        MoveList moves;
        // undo操作
        if (action == GameView.ActionType.UNDO) {
            History history = view.history;
            moves = new MoveList();
            // UNDO takes every move before history.index, newest first, so they are reversed in
            // the right order. With index 3 this collects moves 2, 1, 0.
            for (int i = history.index - 1; i >= 0; i--) {
                moves.moves.add(history.track.getMove(i));
            }
        // redo操作
        } else if (action == GameView.ActionType.REDO) {
            History history = view.history;
            moves = new MoveList();
            // REDO replays the moves from history.index to the end, oldest first.
            for (int i = history.index; i < history.track.size(); i++) {
                moves.moves.add(history.track.getMove(i));
            }
          //推箱子：沿直线走到目标格，途中最多推动一个箱子
        } else if (action == GameView.ActionType.PUSH
                && view.controller.board.grid[origin.x][origin.y].isPlainFloor()) {
            // All moves of one push share this index, so BACK can later undo them as a single
            // group.
            int nextIndex = view.controller.history.getNextIndex();
            moves = new MoveList();

            Position target = view.controller.board.start;
            Position direction = new Position(0, 0);
            // Only a tap in the same row or column as the man is accepted; the direction points
            // from the man toward the tapped cell.
            if (origin.x == target.x) {
                direction.y = (origin.y > target.y) ? 1 : -1;
            } else if (origin.y == target.y) {
                direction.x = (origin.x > target.x) ? 1 : -1;
            } else {
                moves = null;
                direction = null;
            }
            // Once the first box is met, every later step is flagged as a push. A second box on
            // the line, or any wall, cancels the whole action.
            boolean pushBlock = false;
            while (direction != null) {
                target = target.add(direction);
                Cell grid[][] = view.controller.board.grid;
                if (grid[target.x][target.y].hasWall) {
                    moves = null;
                    break;
                } else if (grid[target.x][target.y].hasBox) {
                    if (pushBlock) {
                        moves = null;
                        break;
                    } else {
                        pushBlock = true;
                        if (!target.equals(origin)) {
                            moves.moves.add(new Move(direction, pushBlock, nextIndex));
                        }
                    }
                } else {
                    if (!target.equals(origin)) {
                        moves.moves.add(new Move(direction, pushBlock, nextIndex));
                    }
                }
                // No move is added for the tapped cell itself, so the man stops one short and the
                // box lands on the tapped cell. Man at x=2, box at x=4, tap at x=6: walk to 3,
                // push to 4 and 5, box ends on 6.
                if (target.equals(origin)) break;
            }
            // A line with no box gives no push.
            if (pushBlock) {
                // Success, we have the moves required to create push operation
            } else {
                moves = null;
            }
        } else if (action == GameView.ActionType.WALK
                && view.controller.board.grid[origin.x][origin.y].isPlainFloor()) {

            int index = view.controller.history.getNextIndex();
            Position unitVectors[] = Position.unitVectors();
            // Parallel to destinations: entry k holds the step count from board.start to
            // destinations[k], with the start at 0.
            LinkedList<Integer> distFromStart = new LinkedList<Integer>();
            LinkedList<Position> destinations = new LinkedList<Position>();
            distFromStart.add(Integer.valueOf(0));
            destinations.add(view.controller.board.start);
            int currentCell = 0;
            int lastCell = 0;
            boolean found = false;
            // We are going to build the path to destination using BFS algorithm:
            // --- Algorithm starts ---
            // desinations.get(0) contains the source point from which walking starts,
            // or where the man is at the moment when the user initiates the action.
            // currentCell pointer is used to iterate through the contents
            // of the list of destinations in BFS algorithm. At start of the algorithm
            // it is set to 0 because the search starts from the source point.
            // lastCell pointer points to the last element of the list of destination.
            // At the start of the algorithm it is also set to 0, because so far
            // the source point is in index 0 and the list of destination has no more elements.
            // As the BFS algorithm proceeds, new destinations will be added to the list,
            // and more elements will be to the right from currentCell.

            // The contents of the destination list will be incremented from left
            // to right. The algorithm is continued until destination list
            // has no more elements to the right of currentCell
            while (currentCell <= lastCell) {
                // Take current destination, and generate points that are
                // adjacent to this destination. Loop through all vectors from
                // the current destination, and add vector to the current point
                // which we hypothesize to be new destination
                Position currentPosition = destinations.get(currentCell);
                for (int i = 0; i < unitVectors.length; i++) {
                    Position hypothesis = currentPosition.add(unitVectors[i]);
                    // Neighbours are read without bounds checks, so this assumes the board edge
                    // cannot be reached from the man.
                    Cell cell = view.controller.board.grid[hypothesis.x][hypothesis.y];
                    // Hypothesis destination satisfies following conditions:
                    // - Is not already in the list of destinations,
                    // - Is not a wall
                    // - Has no man
                    // - Has no box
                    if (destinations.contains(hypothesis) == false) {
                        // The man's own cell is already at index 0, so excluding hasMan cells does
                        // not block the search.
                        if (cell.hasWall == false && cell.hasBox == false && cell.hasMan == false) {
                            lastCell++;
                            destinations.add(hypothesis);
                            distFromStart.add(distFromStart.get(currentCell) + 1);

                            // The search stops as soon as the tapped cell is added, so it is
                            // always the last element. The path reconstruction below depends on
                            // that.
                            if (origin.equals(hypothesis)) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                if (found) break;
                // Iterate to next contents of the list
                currentCell++;
            }
            // --- End of algorithm ---
            if (found) {
                // Reconstruct the already found shortest path, and generate
                // list of Move created from that path.
                LinkedList<Move> path = new LinkedList<Move>();
                // Walk back from the tapped cell, each time choosing a neighbour whose distance is
                // one less, until distance 0. A cell found this way always has such a neighbour,
                // so the loop ends. vectorIndex is not reset after a match, which favours keeping
                // the same direction.
                currentCell = distFromStart.getLast() - 1;
                Position walkTarget = destinations.getLast();
                int vectorIndex = 0;
                while (currentCell >= 0) {
                    Position vector = unitVectors[vectorIndex];
                    int pos = destinations.indexOf(walkTarget.add(vector));
                    if (pos >= 0 && currentCell == distFromStart.get(pos)) {
                        path.add(new Move(vector, false, index));
                        walkTarget = walkTarget.add(vector);
                        currentCell--;
                    } else {
                        vectorIndex++;
                        vectorIndex %= unitVectors.length;
                    }
                }

                moves = new MoveList();
                // path holds steps from the target back to the man. Reversing the order and
                // negating each vector gives forward moves: back-steps (-1,0),(-1,0),(0,-1) become
                // (0,1),(1,0),(1,0).
                for (int i = path.size() - 1; i >= 0; i--) {
                    Move move = path.get(i);
                    Position vector = move.position;
                    vector = new Position(-vector.x, -vector.y);
                    moves.moves.add(new Move(vector, false, index));
                }

            } else {
                // No walking path for current point has been found. Assign null value to list of moves.
                moves = null;
            }
        } else if (action == GameView.ActionType.BACK) {
            // Collect the last recorded moves that share the same index
            History history = view.controller.history;
            moves = new MoveList();
            // BACK undoes one whole user action: the trailing moves that share the last index.
            // Indexes [1,2,2,2] with history.index 4 collect positions 3, 2, 1.
            Move lastMove = history.track.getMove(history.index - 1);
            if (lastMove != null) {
                int lastIndex = lastMove.index;
                int i = history.index;
                while (--i >= 0 && history.track.getMove(i).index == lastIndex) {
                    moves.moves.add(history.track.getMove(i));
                }
            }
        } else if (action == GameView.ActionType.MOVE) {
            //取出History的下一个索引，传递给Move
            int index = view.controller.history.getNextIndex();
            //取board中start点，加上方向得到目标格
            Position destination = view.controller.board.start.add(origin);
            // For MOVE, origin is a direction vector, not a cell. A box can be pushed only when
            // the cell beyond it has neither a wall nor a box.
            if (view.controller.board.grid[destination.x][destination.y].hasFloor) {
                moves = new MoveList();
                if (view.controller.board.grid[destination.x][destination.y].hasBox == false) {
                    moves.moves.add(new Move(origin, false, index));
                } else {
                    destination = destination.add(origin);
                    if (view.controller.board.grid[destination.x][destination.y].hasWall == false
                            && view.controller.board.grid[destination.x][destination.y].hasBox == false) {
                        moves.moves.add(new Move(origin, true, index));
                    } else {
                        moves = null;
                    }
                }
            } else {
                moves = null;
            }
        } else {
            moves = null;
        }

        // Use only the first Move in provided list
        if (firstOnly) {
            // Keeps at most the first move. A null move makes the step loop stop at once, because
            // success stays false.
            moves = new MoveList(moves == null ? null : moves.getMove(0));
        }

        // 待执行的动画，加入到一个ArrayList表
        // Execute moves step-by-step
        ArrayList<Move> allMoves = new ArrayList<Move>();
        if (moves != null) {
            for (Move move : moves) {
                allMoves.add(move);
            }
        }

        boolean first = true;  //推箱音效只播放一次
        int moveIndex = 0; //移动索引初始化为0
        // moveIndex is 1-based once incremented, which the sound and delay checks below rely on.
        for (Move move : allMoves) {

            moveIndex += 1;
            if (animated) {
                // Animation has been manually interrupted
                if (view.animating.get()) {
                    return;
                }
            }
            // Execute a single move
            boolean success = false;
            if (action == GameView.ActionType.BACK || action == GameView.ActionType.UNDO) {
                GameModel controller = view.controller;
                if (move != null) {
                    // Step the man back against the move direction, pulling the box if it was pushed
                    Position direction = move.position;
                    LevelMap board = controller.board;
                    Position start = board.start;
                    // The man steps back opposite the move. If the move was a push, the box
                    // returns from start+direction to start. The step fails unless the cell behind
                    // is plain floor.
                    Position previous = new Position(start.x - direction.x, start.y - direction.y);
                    if (board.grid[previous.x][previous.y].isPlainFloor()) {
                        Cell[][] grid = controller.board.grid;
                        grid[previous.x][previous.y].hasMan = true;
                        grid[start.x][start.y].hasMan = false;
                        if (move.pushed) {
                            grid[start.x][start.y].hasBox = true;
                            Position boxPosition = start.add(direction);
                            controller.board.grid[boxPosition.x][boxPosition.y].hasBox = false;
                        }
                        controller.board.start = previous;
                        History history = controller.history;
                        // The move stays in history so that REDO can replay it. The index never
                        // drops below 0.
                        if (history.index > 0) {
                            history.index--;
                        }
                        success = true;
                    }
                }
            } else {
                GameModel controller = view.controller;
                if (move != null) {
                    // Step the man forward, pushing a box if one is in the way
                    Position direction = move.position;
                    Position start = controller.board.start;
                    Position next = start.add(direction);
                    LevelMap board = controller.board;
                    Cell[][] grid = board.grid;
                    if (grid[next.x][next.y].hasFloor) {
                        if (grid[next.x][next.y].hasBox) {
                            Position beyond = next.add(direction);
                            Cell[][] cells = controller.board.grid;
                            // A blocked box fails the step, and that ends the rest of the
                            // sequence.
                            if (cells[beyond.x][beyond.y].hasWall || cells[beyond.x][beyond.y].hasBox) {
                                success = false;
                            } else {
                                cells[start.x][start.y].hasMan = false;
                                Cell target = cells[next.x][next.y];
                                target.hasMan = true;
                                target.hasBox = false;
                                cells[beyond.x][beyond.y].hasBox = true;
                                controller.board.start = next;
                                // History records what actually happened on the board, with the
                                // pushed flag taken from the board and the original index kept.
                                controller.history.record(new Move(move.position, true, move.index));
                                success = true;
                            }
                        } else {
                            grid[start.x][start.y].hasMan = false;
                            grid[next.x][next.y].hasMan = true;
                            board.start = next;
                            controller.history.record(new Move(move.position, false, move.index));
                            success = true;
                        }
                    }
                }
            }

            // The first failing step ends the run; steps already applied stay applied.
            if (success == false) {
                break;
            }
            // The board state will now execute move, animation of a move
            // needs to be send to the renderer. The renderer knows how
            // to animate actual states.
            view.renderer.lastMove = move;
            if (animated) {
                // Force view to be re-drawn, otherwise animation will
                // be interrupted at single frame
                view.postInvalidate();
                // Play pushing sound if needed
                if (first && move.pushed && (moveIndex >= allMoves.size() - 3)) {
                    if (view.preferences.isSoundOn) {
                        Utils.releasePlayer(view.mediaPlayer);
                        float levelVolume = 0.8f;
                        MediaPlayer player;
                        try {
                            player = MediaPlayer.create(view.context, MoveCodec.resourceIds[1]);
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            player.setLooping(false);
                            player.setVolume(levelVolume, levelVolume);
                            player.start();
                        } catch (Exception e) {
                            player = null;
                        }
                        view.mediaPlayer = player;
                    }
                    first = false;
                }
                view.updateStatus(false, true);
                // Add delay before next step, to gently visualize moves to user
                if (moveIndex != allMoves.size()) {
                    try {
                        Thread.sleep(30);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Animation complete, refresh status
        view.updateStatus(false, true);

        // Check if there is a winning condition after animation
        if (action == GameView.ActionType.MOVE
                || action == GameView.ActionType.WALK
                || action == GameView.ActionType.PUSH) {
            // Only forward actions can complete a level, so undo-type actions skip the check.
            view.advanceIfSolved(true);
        }
        // Hint update and refresh run on UI thread
        ((Activity) view.context).runOnUiThread(new HintUpdater(view));
        ((Activity) view.context).runOnUiThread(new Refresher(view));
    }

    /**
     * origin is the tapped cell for PUSH and WALK, a direction vector for MOVE, and unused by
     * UNDO, REDO and BACK. When animated is false, the run skips interrupt checks, redraws, sound
     * and delays.
     */
    public MoveAnimator(GameView view, Position origin, GameView.ActionType action, boolean firstOnly, boolean animated) {
        this.view = view;
        this.origin = origin;
        this.action = action;
        this.firstOnly = firstOnly;
        this.animated = animated;
    }
}
