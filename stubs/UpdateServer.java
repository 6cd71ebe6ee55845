/*
 * Stand-in for the vendor's version-check service: answers the entries of stubs/updates.json newer
 * than the posted version. Run: java stubs/UpdateServer.java PORT
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class UpdateServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String posted = Arrays.stream(new String(exchange.getRequestBody().readAllBytes()).split("&"))
                    .filter(pair -> pair.startsWith("version=")).map(pair -> URLDecoder.decode(pair.substring(8), UTF_8)).findFirst().orElse("0");
            byte[] answer = Pattern.compile("\\{[^}]*\"version\"\\s*:\\s*\"([^\"]*)\"[^}]*}").matcher(Files.readString(Path.of("stubs/updates.json")))
                    .results().filter(entry -> Arrays.compare(parts(entry.group(1)), parts(posted)) > 0)
                    .map(entry -> entry.group()).collect(Collectors.joining(",", "[", "]")).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    private static int[] parts(String version) {
        return Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
    }
}
