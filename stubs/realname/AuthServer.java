// Stands in for the real-name check server. Alone: java stubs/realname/AuthServer.java PORT
package realname;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class AuthServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/auth/Check", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            String idNum = form.getOrDefault("idNum", ""), reply = "{\"code\":1,\"msg\":\"invalid ID\"}";
            try {
                // The 7th to 14th characters of an ID number are the birth date.
                LocalDate birth = LocalDate.parse(idNum.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
                if (!form.getOrDefault("idName", "").isEmpty() && idNum.length() == 18 && !birth.isAfter(LocalDate.now())) {
                    reply = "{\"code\":0,\"data\":{\"status\":0,\"isAdult\":" + !birth.plusYears(18).isAfter(LocalDate.now()) + "}}";
                }
            } catch (RuntimeException tooShortOrNoDate) {
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(reply.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        return server;
    }
}
