/*
 * The handball board: 2 periods.
 */
package hu.evralin.msb.board.handball;

import hu.evralin.msb.board.ScoreBoard;

public class HandballController extends ScoreBoard {

    public HandballController() {
        // HANDBALL keys the sport label; the period cycles between 1 and 2.
        super("HANDBALL", 2);
    }
}
