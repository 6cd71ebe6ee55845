/*
 * Chooses the board controller for the board type stored in Config, returning a new instance as an
 * IWindow on each call; types other than the five listed give null.
 */
package hu.evralin.msb.board;

import hu.evralin.msb.board.basketball.BasketballController;
import hu.evralin.msb.board.handball.HandballController;
import hu.evralin.msb.board.hockey.HockeyController;
import hu.evralin.msb.board.soccer.SoccerController;
import hu.evralin.msb.board.volleyball.VolleyballController;
import hu.evralin.msb.common.component.control.IWindow;
import hu.evralin.msb.common.model.Config;

public class BoardFactory {

    public static IWindow create() {
        // A null board type makes this switch throw NullPointerException instead of reaching
        // default.
        switch (Config.getBoardType()) {
            case BASKETBALL:
                return new BasketballController();
            case VOLLEYBALL:
                return new VolleyballController();
            case SOCCER:
                return new SoccerController();
            case HOCKEY:
                return new HockeyController();
            case HANDBALL:
                return new HandballController();
                    
            default:
                return null;
        }
    }
    
}
