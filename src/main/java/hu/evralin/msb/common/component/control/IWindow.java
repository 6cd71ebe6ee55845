/*
 * A window root that gives its preferred geometry and is told when its stage is shown.
 */
package hu.evralin.msb.common.component.control;

import javafx.geometry.Rectangle2D;

public interface IWindow {

    Rectangle2D getPreferredPositionAndSize();

    void shown();
}
