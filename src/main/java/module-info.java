/**
 * Declares the modules the scoreboard reads, the three packages it exports and the packages it
 * opens for reflection; transitive requires pass readability on to modules that read this one.
 */
module multiscoreboard {
    requires transitive java.desktop;
    requires java.logging;
    requires transitive java.prefs;
    requires java.rmi;
    requires java.sql;
    requires transitive javafx.controls;
    requires transitive javafx.graphics;
    requires javafx.fxml;
    requires org.apache.commons.lang3;
    requires transitive org.json;
    requires truelicense.core;

    exports hu.evralin.msb.common.util;
    exports hu.evralin.msb.common.model;
    exports hu.evralin.msb;
    
    // Opening a package to javafx.fxml lets the FXML loader reach non-public controllers, fields
    // and handlers in it by reflection.
    opens hu.evralin.msb to javafx.fxml;
    opens hu.evralin.msb.board.basketball to javafx.fxml;
    opens hu.evralin.msb.board.handball to javafx.fxml;
    opens hu.evralin.msb.board.hockey to javafx.fxml;
    opens hu.evralin.msb.board.soccer to javafx.fxml;
    opens hu.evralin.msb.board.volleyball to javafx.fxml;
    opens hu.evralin.msb.common.component.control to javafx.fxml;
    opens hu.evralin.msb.common.component.control.display to javafx.fxml;
    opens hu.evralin.msb.common.model to javafx.fxml;
    opens hu.evralin.msb.view to javafx.fxml;
    opens images;
}
