/*
 * A score: a primary click raises it, a secondary click lowers it, not below 0.
 */
package hu.evralin.msb.common.component.control.display;

import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;

public class ScoreDisplay extends Label {

    private int score;

    public ScoreDisplay() {
        super("0");
        getStyleClass().add("display");
        setOnMouseClicked(event -> {
            if (event.getButton() == MouseButton.PRIMARY) {
                score++;
            } else if (event.getButton() == MouseButton.SECONDARY && score > 0) {
                score--;
            }
            setText(String.valueOf(score));
        });
    }
}
