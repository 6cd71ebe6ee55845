/*
 * Shows alerts whose texts come from the Config bundle.
 */
package hu.evralin.msb.common.util;

import hu.evralin.msb.common.model.Config;

import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;

public class AlertUtil {

    /**
     * Both arguments are bundle keys; an unknown one throws MissingResourceException.
     */
    public static void showInformation(String titleKey, String textKey) {
        Alert alert = new Alert(AlertType.INFORMATION, Config.getBundle().getString(textKey));
        alert.setTitle(Config.getBundle().getString(titleKey));
        // A null header drops the header area, leaving title and text.
        alert.setHeaderText(null);
        // Returns at once, without waiting for the user.
        alert.show();
    }
}
