/*
 * Stand-in for the remote table API that common.ApiConfig points at (a server this project can't
 * have). It serves each table of tables.json beside it as {"records":[{"fields":{...}}]}, keeps the
 * records whose field contains the text when asked with filterByFormula=SEARCH("text",field), and
 * serves the image files under img/ that the records' url fields name.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TableApi {
    public static final String DIR = "stubs/standin/";
    private static final Pattern SEARCH = Pattern.compile("filterByFormula=SEARCH\\(\"(.*)\",(\\w+)\\)");

    /** The tables by name, as read from tables.json; a record changed here is served changed. */
    public static JSONObject tables;
    private static HttpServer server;

    /** Starts the stand-in on this machine's loopback at the given port, once per process. */
    public static synchronized void start(int port) throws Exception {
        if (server != null) {
            return;
        }
        tables = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR, "tables.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", TableApi::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        byte[] body;
        int status = 200;
        try {
            if (path.startsWith("img/")) {
                body = Files.readAllBytes(Paths.get(DIR, path));
            } else {
                JSONArray records = tables.getJSONArray(path);
                Matcher search = SEARCH.matcher(query == null ? "" : query);
                boolean filtered = search.matches();
                JSONArray found = new JSONArray();
                for (int i = 0; i < records.length(); i++) {
                    JSONObject fields = records.getJSONObject(i);
                    if (!filtered || fields.optString(search.group(2)).contains(search.group(1))) {
                        found.put(new JSONObject().put("fields", fields));
                    }
                }
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
                body = new JSONObject().put("records", found).toString().replace("$HOST", host).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 404;
            body = "{\"error\":\"NOT_FOUND\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
