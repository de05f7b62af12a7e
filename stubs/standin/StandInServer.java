// A plain stand-in for three outside services that no package serves and this machine can't reach,
// in one small HTTP server on 127.0.0.1, port 80 (not the real services):
//  - POST /request: the Input Tools handwriting recognizer. It reads the posted ink and the itc
//    language (ko or vi) and answers ["SUCCESS",[["<id>",[candidates...]]]] with up to five
//    candidates picked from the shape of the ink (a line across, a line down, a closed loop, or
//    other strokes).
//  - POST /translate: the translate endpoint. It takes the form fields sl, tl and text and answers
//    the text with the words of a small Korean-Vietnamese table replaced, unknown words kept.
//  - GET /tts: the speech endpoint. It answers a short WAV tone, as long as the text q is, with its
//    Content-Length.
// Whoever plays the host (the start, the tests) starts it and points the app's settings at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {
    public static final String ADDRESS = "http://127.0.0.1";

    private static final String[][] WORDS = {
        {"안녕하세요", "xin chào"}, {"감사합니다", "cảm ơn"}, {"사랑", "tình yêu"}, {"학교", "trường học"},
        {"학생", "học sinh"}, {"친구", "bạn"}, {"가족", "gia đình"}, {"물", "nước"}, {"밥", "cơm"},
        {"책", "sách"}, {"집", "nhà"}, {"한국", "Hàn Quốc"}, {"베트남", "Việt Nam"}, {"저는", "tôi"},
        {"좋아요", "thích"}, {"사람", "người"},
    };

    private static HttpServer server;

    /** Starts the server, once per process. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/request", StandInServer::recognize);
        server.createContext("/translate", StandInServer::translate);
        server.createContext("/tts", StandInServer::speak);
        server.start();
    }

    private static void recognize(HttpExchange exchange) throws IOException {
        try {
            String itc = query(exchange).getOrDefault("itc", "");
            JSONObject request = new JSONObject(body(exchange)).getJSONArray("requests").getJSONObject(0);
            JSONArray stroke = request.getJSONArray("ink").getJSONArray(0);
            String[] candidates = candidates(itc.startsWith("ko") ? KOREAN : VIETNAMESE, stroke.getJSONArray(0), stroke.getJSONArray(1));
            int count = Math.min(request.optInt("max_num_results", 5), candidates.length);
            JSONArray list = new JSONArray();
            for (int i = 0; i < count; i++) {
                list.put(candidates[i]);
            }
            send(exchange, 200, new JSONArray().put("SUCCESS").put(new JSONArray().put(new JSONArray().put("standin").put(list))).toString()
                    .getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        } catch (JSONException e) {
            send(exchange, 400, "[\"FAILED_TO_PARSE_REQUEST_BODY\"]".getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    // Candidates for a line across, a line down, a closed loop, and any other stroke.
    private static final String[][] KOREAN = {{"ㅡ", "一", "-", "二", "ㅜ"}, {"ㅣ", "l", "1", "ㅏ", "ㅓ"},
        {"ㅇ", "ㅁ", "0", "o", "ㅎ"}, {"ㅅ", "ㄱ", "ㄴ", "ㅈ", "ㅂ"}};
    private static final String[][] VIETNAMESE = {{"-", "—", "_", "~", "="}, {"l", "i", "1", "I", "t"},
        {"o", "ô", "a", "0", "ơ"}, {"v", "n", "u", "h", "c"}};

    static String[] candidates(String[][] table, JSONArray xs, JSONArray ys) throws JSONException {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int i = 0; i < xs.length(); i++) {
            minX = Math.min(minX, xs.getDouble(i));
            maxX = Math.max(maxX, xs.getDouble(i));
            minY = Math.min(minY, ys.getDouble(i));
            maxY = Math.max(maxY, ys.getDouble(i));
        }
        double width = maxX - minX, height = maxY - minY, size = Math.max(Math.max(width, height), 1);
        int last = xs.length() - 1;
        double gap = Math.hypot(xs.getDouble(last) - xs.getDouble(0), ys.getDouble(last) - ys.getDouble(0));
        if (width > 3 * height) {
            return table[0];
        }
        if (height > 3 * width) {
            return table[1];
        }
        return gap < size / 4 ? table[2] : table[3];
    }

    private static void translate(HttpExchange exchange) throws IOException {
        Map<String, String> form = fields(body(exchange));
        boolean fromKorean = "ko".equals(form.get("sl"));
        String result = form.getOrDefault("text", "").trim();
        // Longer entries first, so a phrase wins over a word inside it.
        String[][] pairs = WORDS.clone();
        java.util.Arrays.sort(pairs, (a, b) -> (fromKorean ? b[0] : b[1]).length() - (fromKorean ? a[0] : a[1]).length());
        for (String[] pair : pairs) {
            result = result.replace(fromKorean ? pair[0] : pair[1], fromKorean ? pair[1] : pair[0]);
        }
        send(exchange, 200, result.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
    }

    private static void speak(HttpExchange exchange) throws IOException {
        String text = query(exchange).getOrDefault("q", "");
        int samples = 800 * Math.max(1, Math.min(text.length(), 40));
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        littleEndian(wav, 36 + samples, 4);
        wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        littleEndian(wav, 16, 4);
        littleEndian(wav, 1, 2);
        littleEndian(wav, 1, 2);
        littleEndian(wav, 8000, 4);
        littleEndian(wav, 8000, 4);
        littleEndian(wav, 1, 2);
        littleEndian(wav, 8, 2);
        wav.write("data".getBytes(StandardCharsets.US_ASCII));
        littleEndian(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            wav.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        send(exchange, 200, wav.toByteArray(), "audio/wav");
    }

    private static void littleEndian(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        return fields(raw == null ? "" : raw);
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
