/*
 * The shared board: scores and a period that a click moves on, wrapping after the sport's last.
 */
package hu.evralin.msb.board;

import hu.evralin.msb.common.component.control.IWindow;
import hu.evralin.msb.common.component.control.display.ScoreDisplay;
import hu.evralin.msb.common.model.Config;

import java.util.List;
import java.util.stream.Stream;

import javafx.geometry.Rectangle2D;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.stage.Screen;

/**
 * Three columns: headings in row 0, home score, period and guest score in row 1, and the sport's
 * name spanning all three in row 2.
 */
public class ScoreBoard extends GridPane implements IWindow {

    private final Label period = new Label("1");
    private final List<Label> digits = List.of(new ScoreDisplay(), period, new ScoreDisplay());

    protected ScoreBoard(String sport, int periods) {
        getStyleClass().add("board");
        period.getStyleClass().add("period");
        // Any button advances the period: the parsed text modulo periods plus one, so with 4
        // periods 2 gives 3 and 4 wraps to 1.
        period.setOnMouseClicked(event -> period.setText(String.valueOf(Integer.parseInt(period.getText()) % periods + 1)));
        addRow(0, Stream.of("Board.Home", "Board.Period", "Board.Guest").map(key -> new Label(Config.getBundle().getString(key))).toArray(Label[]::new));
        addRow(1, digits.toArray(Label[]::new));
        add(new Label(Config.getBundle().getString(sport)), 0, 2, 3, 1);
    }

    @Override
    public Rectangle2D getPreferredPositionAndSize() {
        return Screen.getScreens().getLast().getVisualBounds();
    }

    @Override
    public void shown() {
        // Needs the scene attached, so it runs once the stage shows; a 900 px scene gives 300 px
        // digits.
        digits.forEach(digit -> digit.setStyle("-fx-font-size: " + getScene().getHeight() / 3 + "px;"));
    }
}
