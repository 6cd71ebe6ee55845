/*
 * The soccer board: 2 periods.
 */
package hu.evralin.msb.board.soccer;

import hu.evralin.msb.board.ScoreBoard;

public class SoccerController extends ScoreBoard {

    public SoccerController() {
        // SOCCER keys the sport label; the period cycles between 1 and 2.
        super("SOCCER", 2);
    }
}
