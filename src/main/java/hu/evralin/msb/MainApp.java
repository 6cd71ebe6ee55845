/*
 * Runs the JavaFX application. On start it loads fonts, checks the license, reads the bundled
 * version history, fetches update history from a web service and stores the SCM revision in
 * Config, then shows the setup panel. The single instance, kept statically, also manages windows:
 * openWindow, showNewStage and showOnMainStage all pass through showStage, which adds the
 * stylesheets, applies an IWindow root's preferred geometry and calls its shown hook.
 */
package hu.evralin.msb;

import hu.evralin.msb.common.component.control.IWindow;
import hu.evralin.msb.common.license.License;
import hu.evralin.msb.common.model.Config;
import hu.evralin.msb.common.model.VersionHistoryItem;
import hu.evralin.msb.common.util.AlertUtil;
import hu.evralin.msb.common.util.DisplayUtil;
import hu.evralin.msb.common.util.FXMLUtil;
import hu.evralin.msb.common.util.JSONUtil;
import hu.evralin.msb.common.util.StringUtil;
import hu.evralin.msb.common.util.WebUtil;
import hu.evralin.msb.view.SetupPanel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.text.Font;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.Window;

import org.json.JSONArray;

public class MainApp extends Application {

    /**
     * Set in start, so getInstance returns null until the JavaFX runtime has called start.
     */
    private static MainApp instance;
    private Stage stage;
    /**
     * Created by checkLicense; checkAppUpdates reads its user name, which is why start checks the
     * license before updates.
     */
    private License license;

    
    public static MainApp getInstance() {
        return instance;
    }


    @Override
    public void start(Stage stage) throws Exception {
        instance = this;
        this.stage = stage;
        
        // Fonts are registered before any window is built so stylesheets and controls can use them
        // by family name; the size only applies to the returned Font.
        Font.loadFont(getClass().getResourceAsStream("/font/tahoma.ttf"), 14.0);
        Font.loadFont(getClass().getResourceAsStream("/font/tahomabd.ttf"), 14.0);
        Font.loadFont(getClass().getResourceAsStream("/font/fa-solid-900.ttf"), 14.0);
        
        checkLicense();
        checkAppVersion();
        checkAppUpdates();
        checkScmRevision();
        SetupPanel.show();
        
        // Runs after SetupPanel.show returns, so the evaluation notice comes after the setup
        // panel.
        handleEvalMode();
    }


    private void checkAppVersion() throws Exception {
        String json = StringUtil.inputStreamToString(getClass().getResourceAsStream("/history/History.json"));
        List<VersionHistoryItem> list = JSONUtil.jsonArrayToList(new JSONArray(json), VersionHistoryItem.class);
        // Only keep history entries from version 2.0 on
        list.removeIf(item -> item.getVersion().compareTo("2.0") < 0);

        Config.setVersionHistory(list);
    }
    
    
    private void checkAppUpdates() {
        Map<String, String> params = new HashMap<>();
        params.put("regName", license.getUserName());
        params.put("version", Config.getAppVersion());

        try {
            // The user name and current version are sent as parameters; any failure in the call or
            // in parsing the reply is caught and ignored, so start-up continues without update
            // history.
            String response = WebUtil.callUrl(java.util.Objects.requireNonNullElse(System.getenv("MSB_UPDATE_URL"), "https://vendor.example/multiscoreboard/version_check.php"), params);
            Config.setUpdateHistory(JSONUtil.jsonArrayToList(new JSONArray(response), VersionHistoryItem.class));
        } catch (Exception e) {}
    }


    private void checkScmRevision() throws IOException {
        Properties version = new Properties();
        version.load(getClass().getResourceAsStream("/version.properties"));
        Config.setScmRevision(version.getProperty("SCM-Revision"));
    }
    

    private void checkLicense() {
        license = new License();
        // A null result from verifyLicense means no valid license, which puts the application into
        // evaluation mode.
        Config.setEvalMode(license.verifyLicense() == null);
        Config.setProLicensed(license.isProLicense());
    }


    private void handleEvalMode() {
        if (Config.isEvalMode()) {
            AlertUtil.showInformation("Eval.Title", "Eval.Notification");
        }
    }
    

    public void showOnMainStage(Scene scene, String title, boolean isResizable) {
        // Closing the main window ends the whole JavaFX application, not just this stage.
        stage.setOnCloseRequest(event -> exit());
        showStage(stage, scene, title, isResizable);
    }
    
    
    /**
     * Opens an FXML-backed window that is resizable, decorated and cannot be closed by the user;
     * returns null when FXMLUtil.load gives no root.
     */
    public Stage openWindow(String fxmlName, String windowTitle, Object controller) {
        return openWindow(fxmlName, windowTitle, controller, false, StageStyle.DECORATED);
    }

    
    public Stage openWindow(String fxmlName, String windowTitle, Object controller, boolean isClosable, StageStyle stageStyle) {
        Parent root = FXMLUtil.load(fxmlName, controller);
        
        if (root != null) {
            return showNewStage(new Scene(root), windowTitle, true, isClosable, stageStyle);
        }
        
        return null;
    }


    public Stage showNewStage(Scene scene, String title, boolean isResizable, boolean isClosable, StageStyle stageStyle) {
        return showNewStage(scene, title, isResizable, isClosable, stageStyle, false, null);
    }


    public Stage showNewStage(Scene scene, String title, boolean isResizable, boolean isClosable, StageStyle stageStyle, boolean modal, Window owner) {
        Stage newStage = new Stage();
        
        if (modal) {
            // Modality is applied only with an owner; with a null owner a message is printed and
            // the stage opens non-modal.
            if (owner != null) {
                newStage.initOwner(owner);
                newStage.initModality(Modality.APPLICATION_MODAL);
            } else {
                System.out.println("New stage owner must not be null.");
            }
        }
        
        if (!isClosable) {
            // Consuming the request stops closing from the window decoration; code can still call
            // close() on the stage.
            newStage.setOnCloseRequest(event -> event.consume());
        }
        
        showStage(newStage, scene, title, isResizable, stageStyle);
        return newStage;
    }

    
    private void showStage(Stage stage, Scene scene, String title, boolean isResizable) {
        showStage(stage, scene, title, isResizable, StageStyle.DECORATED);
    }


    private void showStage(Stage stage, Scene scene, String title, boolean isResizable, StageStyle stageStyle) {
        // Stylesheets are appended on every call, Main.css first and then the colour-scheme sheet,
        // so equally specific rules in the scheme sheet win.
        scene.getStylesheets().add(getClass().getResource("/styles/Main.css").toExternalForm());
        scene.getStylesheets().add(getClass().getResource("/" + Config.getColorScheme().toStyleSheetName()).toExternalForm());

        stage.setTitle(title);
        stage.setScene(scene);
        
        if (scene.getRoot() instanceof IWindow) {
            // Geometry is set before show so the window first appears at the root's preferred
            // place and size; sizeToScene below can still override the size.
            DisplayUtil.setStagePositionAndSize(stage, ((IWindow) scene.getRoot()).getPreferredPositionAndSize());
        }
        
        stage.setResizable(isResizable);
        
        if (!isResizable) {
            stage.sizeToScene();
        }
        
        // JavaFX allows initStyle only before a stage is first shown, so it is called only when
        // the style differs; the main stage, shown again as decorated, skips it.
        if (stageStyle != stage.getStyle()) {
            stage.initStyle(stageStyle);
        }
        
        stage.show();
        
        if (scene.getRoot() instanceof IWindow) {
            ((IWindow) scene.getRoot()).shown();
        }
    }


    /**
     * A shown stage cannot change style, so this builds a new stage with the requested style,
     * copies owner, modality, close handler, title, scene, resizability and geometry, and closes
     * the old one; callers must switch to the returned stage.
     */
    public Stage changeStageStyle(Stage stage, StageStyle stageStyle) {
        Stage newStage = new Stage();
        newStage.initOwner(stage.getOwner());
        newStage.initModality(stage.getModality());
        newStage.setOnCloseRequest(stage.getOnCloseRequest());
        newStage.setTitle(stage.getTitle());
        newStage.setScene(stage.getScene());
        newStage.setResizable(stage.isResizable());
        newStage.initStyle(stageStyle);
        newStage.setX(stage.getX());
        newStage.setY(stage.getY());
        newStage.setWidth(stage.getWidth());
        newStage.setHeight(stage.getHeight());
        
        stage.close();
        newStage.show();
        
        return newStage;
    }

    
    public void handleLanguageChange(final String localeStr) {
        // The same string gives language and country, e.g. "hu" becomes hu_HU; the bundle is then
        // reloaded and the setup panel shown again.
        Locale.setDefault(Locale.of(localeStr, localeStr.toUpperCase()));
        Config.reloadBundle();
        SetupPanel.show();
    }


    public void exit() {
        Platform.exit();
    }


    public static void main(String[] args) {
        launch(args);
    }
    
}
