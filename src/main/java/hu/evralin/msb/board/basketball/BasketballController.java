/*
 * The basketball board: 4 periods.
 */
package hu.evralin.msb.board.basketball;

import hu.evralin.msb.board.ScoreBoard;

public class BasketballController extends ScoreBoard {

    public BasketballController() {
        // BASKETBALL is the bundle key of the sport label; the period cycles 1 to 4.
        super("BASKETBALL", 4);
    }
}
