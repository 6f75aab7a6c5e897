// Stand-in for the app's backend (UrlCollect.HOST and its paths), which cannot be had: a plain HTTP/1.1
// server on 127.0.0.1 that answers each path with the reply a run or test handed it (reply), 404 for a path
// it was given nothing for, and keeps every request it got for the run to read. It holds no replies of its own.
// A WebSocket upgrade (ChatService and the chat screens use the same address) is relayed byte for byte to
// the ChatStandIn that start() starts beside it.
package com.melremex.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.io.BufferedInputStream;

/**
 * Runs a small HTTP/1.1 server on a free loopback port, with one daemon pool thread accepting
 * connections and one serving each. serve reads each request's head, then its body by
 * Content-Length or chunked encoding, and gathers query, urlencoded and multipart fields, file
 * parts and headers into a Recorded, which it adds under the requests lock before answering. The
 * answer is the body given to reply for the normalized path with 200, or an empty 404, and the
 * connection stays open for more requests until Connection: close or the end of the stream. A head
 * with Upgrade: websocket is copied to the ChatStandIn's port, and pump then copies bytes both
 * ways on two threads. clear and stop also clear or stop that chat server, so replies, recorded
 * requests and chat state are reset together.
 */
public class BackendStandIn {

    /** One request as the stand-in got it. */
    public static class Recorded {
        public String path;
        public String method;
        /** urlencoded body fields, multipart text parts and query parameters */
        public Map<String, String> fields = new LinkedHashMap<>();
        /** multipart file parts by field name */
        public Map<String, byte[]> files = new LinkedHashMap<>();
        /** request headers, looked up without regard to case */
        public Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        @Override
        public String toString() {
            return method + " " + path + " " + fields + " files " + files.keySet();
        }
    }

    private final ServerSocket server;
    private final ChatStandIn chat;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-standin");
        t.setDaemon(true);
        return t;
    });

    private BackendStandIn(ChatStandIn chat) throws IOException {
        this.chat = chat;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    pool.execute(() -> serve(s));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Starts the backend stand-in and the chat stand-in behind it. */
    public static BackendStandIn start() {
        try {
            return new BackendStandIn(ChatStandIn.launch());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "127.0.0.1:PORT", the value for the app's address setting. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public ChatStandIn chat() {
        return chat;
    }

    /** Answers requests to path (relative, no leading slash; the query is ignored) with body. */
    public void reply(String path, String body) {
        replies.put(normalize(path), body);
    }

    /** Forgets all replies and recorded requests, and clears the chat stand-in. */
    public void clear() {
        chat.clear();
        replies.clear();
        synchronized (requests) {
            requests.clear();
        }
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Recorded> requests(String path) {
        String p = normalize(path);
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests()) {
            if (r.path.equals(p)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The last request to path, or null. */
    public Recorded last(String path) {
        List<Recorded> l = requests(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        chat.stop();
    }

    private static String normalize(String path) {
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private void serve(Socket s) {
        try {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] head = readHead(in);
                if (head == null) {
                    break;
                }
                String[] lines = new String(head, StandardCharsets.ISO_8859_1).split("\r\n");
                String[] first = lines[0].split(" ");
                Recorded r = new Recorded();
                r.method = first[0];
                String target = first.length > 1 ? first[1] : "/";
                for (int i = 1; i < lines.length; i++) {
                    int c = lines[i].indexOf(':');
                    if (c > 0) {
                        r.headers.put(lines[i].substring(0, c).trim(), lines[i].substring(c + 1).trim());
                    }
                }
                if ("websocket".equalsIgnoreCase(r.headers.get("Upgrade"))) {
                    relay(s, head, in);
                    return;
                }
                r.path = normalize(target);
                int q = target.indexOf('?');
                if (q >= 0) {
                    parseForm(target.substring(q + 1), r.fields);
                }
                byte[] body = readBody(in, r.headers);
                String type = r.headers.get("Content-Type");
                if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(body, type, r);
                } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
                }
                synchronized (requests) {
                    requests.add(r);
                }
                String reply = replies.get(r.path);
                byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
                String status = reply == null ? "404 Not Found" : "200 OK";
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json;charset=utf-8\r\nContent-Length: "
                        + bytes.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes);
                out.flush();
                if ("close".equalsIgnoreCase(r.headers.get("Connection"))) {
                    break;
                }
            }
            s.close();
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Hands the connection to the chat stand-in: the head already read, then both ways as they come. */
    private void relay(Socket s, byte[] head, InputStream in) throws IOException {
        Socket c = new Socket("127.0.0.1", chat.port());
        c.getOutputStream().write(head);
        c.getOutputStream().flush();
        pool.execute(() -> pump(in, c));
        pump(c.getInputStream(), s);
    }

    private static void pump(InputStream from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = from.read(buf)) > 0) {
                to.getOutputStream().write(buf, 0, n);
                to.getOutputStream().flush();
            }
        } catch (IOException ignored) {
        }
        try {
            to.close();
        } catch (IOException ignored) {
        }
    }

    /** The request line and headers up to and with the blank line, or null at the end of the stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int matched = 0;
        int c;
        while ((c = in.read()) >= 0) {
            b.write(c);
            matched = (c == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (c == '\r' ? 1 : 0);
            if (matched == 4) {
                return b.toByteArray();
            }
        }
        return null;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            while (true) {
                String size = readLine(in).split(";")[0].trim();
                int n = Integer.parseInt(size, 16);
                if (n == 0) {
                    while (!readLine(in).isEmpty()) {
                        // trailers
                    }
                    break;
                }
                copy(in, b, n);
                readLine(in);
            }
        } else if (headers.containsKey("Content-Length")) {
            copy(in, b, Integer.parseInt(headers.get("Content-Length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(n, buf.length));
            if (r < 0) {
                throw new IOException("body ended early");
            }
            b.write(buf, 0, r);
            n -= r;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private static void parseForm(String s, Map<String, String> fields) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int e = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), "UTF-8");
                String v = e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8");
                fields.put(k, v);
            } catch (IOException ignored) {
            }
        }
    }

    private static void parseMultipart(byte[] body, String type, Recorded r) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String partHead = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attribute(partHead, "name");
            if (name != null) {
                if (attribute(partHead, "filename") != null) {
                    r.files.put(name, data);
                } else {
                    r.fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
