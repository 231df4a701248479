/*
 * Stand-in for the shop's HTTP API server: one parsed request (query string, form or multipart
 * body, path id and bearer token).
 */
package stubs.shop;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    /** A file part of a multipart body. */
    static final class Part {
        String fileName;
        String contentType;
        byte[] body;
    }

    final String method;
    /** "cities/{id}" for "cities/3": numeric path segments become {id}. */
    final String route;
    /** The numeric path segment, or -1. */
    final int pathId;
    final String authorization;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();

    private Request(HttpExchange ex, String path) {
        method = ex.getRequestMethod();
        authorization = ex.getRequestHeaders().getFirst("Authorization");
        StringBuilder r = new StringBuilder();
        int id = -1;
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            if (r.length() > 0) r.append('/');
            if (seg.matches("\\d+")) {
                id = Integer.parseInt(seg);
                r.append("{id}");
            } else {
                r.append(seg);
            }
        }
        route = r.toString();
        pathId = id;
    }

    /** path is the part after "/api/". */
    static Request read(HttpExchange ex, String path) throws IOException {
        Request req = new Request(ex, path);
        req.parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            req.parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            req.parseMultipart(body, boundary);
        }
        return req;
    }

    String get(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    /** The token of an "Authorization: Bearer <token>" header, or null. */
    String bearer() {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return authorization.substring(7).trim();
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            start += 2;
            int bodyStart = indexOf(b, headEnd, start);
            if (bodyStart < 0) break;
            String head = new String(b, start, bodyStart - start, StandardCharsets.UTF_8);
            bodyStart += headEnd.length;
            int end = indexOf(b, next, bodyStart);
            if (end < 0) break;
            byte[] content = Arrays.copyOfRange(b, bodyStart, end);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (name != null && fileName != null) {
                Part part = new Part();
                part.fileName = fileName;
                part.contentType = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                part.body = content;
                files.put(name, part);
            } else if (name != null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
