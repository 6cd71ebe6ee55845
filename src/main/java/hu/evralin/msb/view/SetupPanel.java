/*
 * The setup panel: picks the sport, colour scheme and language, shows the versions, opens the board.
 */
package hu.evralin.msb.view;

import hu.evralin.msb.MainApp;
import hu.evralin.msb.board.BoardFactory;
import hu.evralin.msb.common.model.BoardType;
import hu.evralin.msb.common.model.ColorScheme;
import hu.evralin.msb.common.model.Config;
import hu.evralin.msb.common.util.FXMLUtil;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.stage.StageStyle;

/**
 * FXML controller: the loader injects the annotated fields, then calls initialize.
 */
public class SetupPanel {

    @FXML private ComboBox<String> sport, scheme;
    @FXML private Label version;

    public static void show() {
        MainApp.getInstance().showOnMainStage(new Scene(FXMLUtil.load("/view/SetupPanel.fxml", new SetupPanel())),
                Config.getBundle().getString("Setup.Title"), false);
    }

    @FXML
    private void initialize() {
        fill(sport, BoardType.values(), Config.getBoardType());
        fill(scheme, ColorScheme.values(), Config.getColorScheme());
        // Shows the version text, for example 2.1, with the revision in brackets, plus a second
        // line with the first update entry when the update history is not empty.
        version.setText(Config.getBundle().getString("Setup.Version") + " " + Config.getAppVersion() + " (" + Config.getScmRevision() + ")"
                + (Config.getUpdateHistory().isEmpty() ? "" : "\n" + Config.getBundle().getString("Setup.Update") + " " + Config.getUpdateHistory().get(0).getVersion()));
    }

    // Bundle texts of the enum names, in the enum's order.
    private static void fill(ComboBox<String> box, Enum<?>[] values, Enum<?> chosen) {
        for (Enum<?> value : values) {
            box.getItems().add(Config.getBundle().getString(value.name()));
        }
        // Items are added in enum order, so the list index equals the ordinal; startBoard relies
        // on this to map the choice back.
        box.getSelectionModel().select(chosen.ordinal());
    }

    @FXML
    private void changeLanguage(ActionEvent event) {
        // The clicked control's id, such as hu or en, is passed as the language.
        MainApp.getInstance().handleLanguageChange(((Node) event.getSource()).getId());
    }

    @FXML
    private void startBoard() {
        // Config must be set before BoardFactory.create, which picks the board from Config's board
        // type; index 3, for instance, gives HOCKEY.
        Config.setBoardType(BoardType.values()[sport.getSelectionModel().getSelectedIndex()]);
        Config.setColorScheme(ColorScheme.values()[scheme.getSelectionModel().getSelectedIndex()]);
        // The stage title is the sport's shown text, such as Hockey.
        MainApp.getInstance().showNewStage(new Scene((Parent) BoardFactory.create()), sport.getValue(), true, true, StageStyle.DECORATED);
    }
}
