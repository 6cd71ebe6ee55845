/*
 * Starts the program as JavaFX does, with a local update service.
 */
package hu.evralin.msb;

import static javafx.scene.input.MouseButton.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import hu.evralin.msb.board.BoardFactory;
import hu.evralin.msb.common.model.BoardType;
import hu.evralin.msb.common.model.Config;
import hu.evralin.msb.common.util.FXMLUtil;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.*;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.*;
import javafx.scene.control.*;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.*;

import org.junit.jupiter.api.*;

/**
 * Runs MainApp on the JavaFX thread against a local HTTP server that answers the update check.
 */
class MainAppTest {

    /**
     * answer is what the server replies next; posted holds the body of the last request it got.
     */
    static String answer, posted;

    @BeforeAll
    static void startUp() throws Exception {
        // Port 18088 is fixed; the check that posted holds version=2.1 shows the program's update
        // request lands here.
        HttpServer server = HttpServer.create(new InetSocketAddress(18088), 0);
        server.createContext("/", exchange -> {
            posted = new String(exchange.getRequestBody().readAllBytes());
            // Length is counted in chars, which equals bytes only because every test answer is
            // ASCII.
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        // Starts the toolkit once per JVM; a second call throws, so it sits in BeforeAll.
        Platform.startup(() -> {});
    }

    /**
     * Runs the call on the JavaFX thread and blocks until it ends; a failure comes back as
     * ExecutionException.
     */
    static <T> T fx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get();
    }

    static Scene start(String updates) throws Exception {
        answer = updates;
        // Cleared so a bad or empty answer cannot leave an earlier test's updates in place.
        Config.setUpdateHistory(List.of());
        return fx(() -> {
            Stage stage = new Stage();
            new MainApp().start(stage);
            return stage.getScene();
        });
    }

    /**
     * Fires a single click with no modifiers straight at the node, without hit testing; the return
     * value lets it serve as a Callable.
     */
    static Object click(Node node, MouseButton button) {
        Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, button, 1, false, false, false, false,
                false, false, false, false, false, false, null));
        return node;
    }

    static Object fire(Scene scene, String id) {
        ((Button) scene.lookup(id)).fire();
        return id;
    }

    @Test
    void startsInEvaluationMode() throws Exception {
        Scene setup = start("[{\"version\":\"2.2\",\"changes\":\"Timer\"}]");
        assertTrue(Config.isEvalMode());
        // The bundled history lists 2.1 then 2.0, newest first; the update answer offers 2.2.
        assertEquals(List.of("2.1", "2.0"), Config.getVersionHistory().stream().map(item -> item.getVersion()).toList());
        assertTrue(Config.getScmRevision().matches("\\w+"));
        assertTrue(posted.contains("version=2.1"));
        assertEquals("2.2", Config.getUpdateHistory().get(0).getVersion());
        assertNotNull(setup.lookup("#start"));
        assertNull(FXMLUtil.load("/view/Missing.fxml", null));
        // An answer that is not JSON leaves the update history empty.
        start("not json");
        assertTrue(Config.getUpdateHistory().isEmpty());
    }

    @Test
    void startOpensBoard() throws Exception {
        Scene setup = start("[]");
        Stage stage = fx(() -> {
            ((ComboBox<?>) setup.lookup(".combo-box")).getSelectionModel().select(3);
            fire(setup, "#start");
            return (Stage) Window.getWindows().getLast();
        });
        assertEquals("Hockey", stage.getTitle());
        Label home = (Label) stage.getScene().lookup(".display"), period = (Label) stage.getScene().lookup(".period");
        // Secondary at 0 stays 0, two primaries make 2, and the last secondary makes 1.
        for (MouseButton button : List.of(SECONDARY, PRIMARY, PRIMARY, SECONDARY)) {
            fx(() -> click(home, button));
        }
        assertEquals("1", home.getText());
        // Hockey has 3 periods, so the period goes 2, 3, then wraps to 1.
        for (String expected : List.of("2", "3", "1")) {
            fx(() -> click(period, PRIMARY));
            assertEquals(expected, period.getText());
        }
    }

    @Test
    void factoryGivesSportsController() throws Exception {
        for (BoardType type : BoardType.values()) {
            Config.setBoardType(type);
            // HOCKEY plus CONTROLLER matches HockeyController in upper case.
            assertEquals(type + "CONTROLLER", fx(BoardFactory::create).getClass().getSimpleName().toUpperCase());
        }
    }

    @Test
    void languageChange() throws Exception {
        Stage stage = (Stage) start("[]").getWindow();
        fx(() -> fire(stage.getScene(), "#hu"));
        assertEquals("Multi eredményjelző", stage.getTitle());
        // Switches back so later tests find English texts such as Hockey.
        fx(() -> fire(stage.getScene(), "#en"));
    }
}
