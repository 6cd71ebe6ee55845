/*
 * Posts form-encoded parameters to a URL and returns the response body.
 */
package hu.evralin.msb.common.util;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;
import java.util.StringJoiner;

public class WebUtil {

    // Writing the output makes the connection a form-encoded POST.
    public static String callUrl(String url, Map<String, String> params) throws IOException {
        StringJoiner form = new StringJoiner("&");
        params.forEach((key, value) -> form.add(URLEncoder.encode(key, UTF_8) + "=" + URLEncoder.encode(value, UTF_8)));
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(UTF_8));
        }
        return StringUtil.inputStreamToString(connection.getInputStream());
    }
}
