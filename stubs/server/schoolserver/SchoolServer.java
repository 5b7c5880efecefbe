/*
 * Stand-in for the school's server, which can't be had here: it answers the app's calls from its
 * data file, stubs/server/school.json, and keeps the payments saved through it in memory.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SchoolServer {
  private final JsonObject schools;
  private final List<JsonObject> payments = new ArrayList<>();
  private final HttpServer http;

  public SchoolServer(int port) throws IOException {
    schools = new JsonParser().parse(Files.readString(Paths.get("stubs/server/school.json"))).getAsJsonObject();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  public void stop() {
    http.stop(0);
  }

  public List<JsonObject> payments() {
    return payments;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    int status = 200;
    JsonObject answer;
    try {
      answer = exchange.getRequestURI().getPath().endsWith("/save_pgdata")
          ? save(new JsonParser().parse(body).getAsJsonObject()) : ask(form(body));
    } catch (IllegalArgumentException refusal) {
      status = 404;
      answer = new JsonObject();
      answer.addProperty("message", refusal.getMessage());
    }
    byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, out.length);
    exchange.getResponseBody().write(out);
    exchange.close();
  }

  private static JsonObject form(String body) {
    JsonObject fields = new JsonObject();
    for (String pair : body.split("&")) {
      String[] field = pair.split("=", 2);
      fields.addProperty(field[0], URLDecoder.decode(field[field.length - 1], StandardCharsets.UTF_8));
    }
    return fields;
  }

  private JsonObject ask(JsonObject request) {
    JsonObject school = school(request);
    String tag = text(request, "tag");
    JsonElement fees = school.getAsJsonObject("students").getAsJsonObject(text(request, "student_id"))
        .get(text(request, "academic_year"));
    JsonObject groups = new JsonObject();
    for (JsonElement element : fees == null ? new JsonArray() : fees.getAsJsonArray()) {
      JsonObject fee = element.getAsJsonObject();
      String group = text(fee, "fee_group_id");
      if (tag.equals("fees") && text(fee, "fee_id").equals(text(request, "fee_id"))) {
        return school.getAsJsonObject("payment_options").getAsJsonObject(group);
      }
      if (!groups.has(group)) groups.add(group, new JsonArray());
      groups.getAsJsonArray(group).add(fee);
    }
    if (!tag.equals("due")) throw new IllegalArgumentException("Unknown fee");
    JsonObject due = new JsonObject();
    due.add("fee_groups", new JsonArray());
    groups.entrySet().forEach(group -> due.getAsJsonArray("fee_groups").add(group.getValue()));
    return due;
  }

  private JsonObject save(JsonObject request) {
    school(request);
    payments.add(request);
    return request;
  }

  private JsonObject school(JsonObject request) {
    JsonObject school = schools.getAsJsonObject(text(request, request.has("db") ? "db" : "database"));
    if (school == null) throw new IllegalArgumentException("Unknown school");
    if (!school.getAsJsonObject("students").has(text(request, "student_id"))) {
      throw new IllegalArgumentException("Unknown student");
    }
    return school;
  }

  private static String text(JsonObject object, String name) {
    return object.has(name) ? object.get(name).getAsString() : "";
  }
}
