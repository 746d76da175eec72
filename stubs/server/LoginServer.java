// Stand-in for the app's login server behind urilogin (api.php?action=login), which can't be had here.
// It reads the JSON {phone, pass, flag} posted to it, checks phone and pass against stubs/accounts.properties
// and answers {"msg":"success"} or {"msg":"fail"}, with a leading BOM as the app expects of its server.
// Run: mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.LoginServer -Dexec.arguments=PORT
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class LoginServer {
    public static HttpServer start(int port) throws IOException {
        Properties accounts = new Properties();
        try (InputStream in = new FileInputStream("stubs/accounts.properties")) {
            accounts.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.php", exchange -> {
            String msg = "fail";
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String pass = accounts.getProperty(request.optString("phone"));
                if (pass != null && pass.equals(request.optString("pass"))) {
                    msg = "success";
                }
            } catch (JSONException e) {
                msg = "bad request";
            }
            byte[] reply = ("\uFEFF{\"msg\":" + JSONObject.quote(msg) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("login server on http://127.0.0.1:" + server.getAddress().getPort() + "/api.php?action=login");
    }
}
