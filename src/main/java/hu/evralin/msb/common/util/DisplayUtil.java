/*
 * Window placement helpers.
 */
package hu.evralin.msb.common.util;

import javafx.geometry.Rectangle2D;
import javafx.stage.Stage;

public class DisplayUtil {

    /**
     * Gives the stage exactly the rectangle: its top-left corner becomes the stage position and
     * its size the stage size.
     */
    public static void setStagePositionAndSize(Stage stage, Rectangle2D bounds) {
        stage.setX(bounds.getMinX());
        stage.setY(bounds.getMinY());
        stage.setWidth(bounds.getWidth());
        stage.setHeight(bounds.getHeight());
    }
}
