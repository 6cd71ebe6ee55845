/*
 * The volleyball board: 5 periods.
 */
package hu.evralin.msb.board.volleyball;

import hu.evralin.msb.board.ScoreBoard;

public class VolleyballController extends ScoreBoard {

    public VolleyballController() {
        // VOLLEYBALL keys the sport label; the period cycles from 1 to 5.
        super("VOLLEYBALL", 5);
    }
}
