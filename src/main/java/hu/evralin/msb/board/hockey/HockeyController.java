/*
 * The hockey board: 3 periods.
 */
package hu.evralin.msb.board.hockey;

import hu.evralin.msb.board.ScoreBoard;

public class HockeyController extends ScoreBoard {

    public HockeyController() {
        // HOCKEY keys the sport label; the period cycles 1, 2, 3, then 1.
        super("HOCKEY", 3);
    }
}
