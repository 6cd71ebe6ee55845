/*
 * Loads an FXML view with the Config bundle and a given controller; null when loading fails.
 */
package hu.evralin.msb.common.util;

import hu.evralin.msb.common.model.Config;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

public class FXMLUtil {

    public static Parent load(String fxmlName, Object controller) {
        try {
            FXMLLoader loader = new FXMLLoader(FXMLUtil.class.getResource(fxmlName), Config.getBundle());
            loader.setController(controller);
            return loader.load();
        } catch (Exception e) {
            return null;
        }
    }
}
