// Stand-in for the web sites the app reads (m.lz13.cn, www.lz13.cn, www.sogou.com, haokan.baidu.com):
// a local HTTP proxy that ends TLS itself and computes every page from SiteData.
package site;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import site.SiteData.Article;
import site.SiteData.Video;

public final class SiteServer {

    private static final String PASS = "changeit";
    private static final String WWW = "http://www.lz13.cn/";
    private static final int PAGE_SIZE = 3;
    private static final int SEARCH_PAGE_SIZE = 2;
    /** System property holding the running ServerSocket: one server per JVM, whichever Robolectric sandbox started it. */
    private static final String RUNNING = "site.server";
    private static final List<String> HOSTS = Arrays.asList("m.lz13.cn", "www.lz13.cn", "www.sogou.com", "haokan.baidu.com");

    private final ServerSocket server;
    private final SSLContext tls;

    private record Reply(String type, byte[] body) {}

    private SiteServer(ServerSocket server, SSLContext tls) {
        this.server = server;
        this.tls = tls;
    }

    /** Starts the proxy (or returns the running one) and points the JVM's proxy and trust settings at it. */
    public static synchronized SiteServer start() throws Exception {
        Object running = System.getProperties().get(RUNNING);
        if (running instanceof ServerSocket && !((ServerSocket) running).isClosed()) return new SiteServer((ServerSocket) running, null);
        File keys = keyStore();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        ServerSocket server;
        try {
            server = bind(Integer.getInteger("http.proxyPort", 0)); // same port again after a restart
        } catch (IOException e) {
            server = bind(0);
        }
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", host);
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getLocalPort()));
        }
        System.setProperty("javax.net.ssl.trustStore", new File(keys.getParentFile(), "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.getProperties().put(RUNNING, server);
        SiteServer started = new SiteServer(server, tls);
        Thread accept = new Thread(started::acceptLoop, "site-proxy");
        accept.setDaemon(true);
        accept.start();
        return started;
    }

    /** Closes the port; the proxy settings stay, so requests then fail at once. */
    public void stop() throws IOException {
        server.close();
    }

    public boolean isRunning() {
        return !server.isClosed();
    }

    public int port() {
        return server.getLocalPort();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start().port());
        Thread.currentThread().join();
    }

    private static ServerSocket bind(int port) throws IOException {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        return s;
    }

    /** One key per JVM (kept across restarts, so trust already set up stays valid), plus a trust store with its certificate. */
    private static File keyStore() throws Exception {
        String path = System.getProperty("site.keyStore");
        if (path != null && new File(path).exists()) return new File(path);
        File dir = Files.createTempDirectory("site").toFile();
        File keys = new File(dir, "site.p12");
        // Unlike the real hosts, which present certificates from public authorities, the key here
        // is self-signed by keytool for the four host names, so HTTPS clients accept it only
        // through the trust store that start points the JVM at.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "site", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=www.lz13.cn",
                "-ext", "SAN=dns:m.lz13.cn,dns:www.lz13.cn,dns:haokan.baidu.com,dns:www.sogou.com",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASS.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("site", store.getCertificate("site"));
        try (OutputStream out = new FileOutputStream(new File(dir, "trust.p12"))) {
            trust.store(out, PASS.toCharArray());
        }
        System.setProperty("site.keyStore", keys.getPath());
        return keys;
    }

    private void acceptLoop() {
        while (true) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            Thread t = new Thread(() -> serve(socket), "site-conn");
            t.setDaemon(true);
            t.start();
        }
    }

    /** One request per connection (answered with Connection: close); CONNECT opens a TLS tunnel first. */
    private void serve(Socket socket) {
        try (socket) {
            socket.setSoTimeout(30_000);
            String head = readHead(socket.getInputStream());
            if (head == null) return;
            if (head.startsWith("CONNECT ")) {
                String host = head.split(" ")[1].split(":")[0];
                if (!HOSTS.contains(host)) {
                    socket.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(ISO_8859_1));
                    return;
                }
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                socket.getOutputStream().flush();
                try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true)) {
                    ssl.setUseClientMode(false);
                    String inner = readHead(ssl.getInputStream());
                    if (inner != null) answer(inner, host, ssl.getOutputStream());
                }
            } else {
                answer(head, null, socket.getOutputStream());
            }
        } catch (Exception e) {
            // client went away, or a host it can't be served for
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, last = 0;
        while ((b = in.read()) != -1) {
            head.write(b);
            last = last << 8 | b;
            if (last == 0x0D0A0D0A) return head.toString(UTF_8);
        }
        return null;
    }

    private static void answer(String head, String host, OutputStream out) throws IOException {
        String[] lines = head.split("\r\n");
        String target = lines[0].substring(lines[0].indexOf(' ') + 1, lines[0].lastIndexOf(' ')).trim();
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            String rest = target.substring(scheme + 3);
            int slash = rest.indexOf('/');
            host = slash < 0 ? rest : rest.substring(0, slash);
            target = slash < 0 ? "/" : rest.substring(slash);
        } else {
            for (String line : lines) if (line.toLowerCase().startsWith("host:")) host = line.substring(5).trim();
        }
        int q = target.indexOf('?');
        Map<String, String> params = new HashMap<>();
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        Reply reply;
        try {
            reply = route(host == null ? "" : host.replaceFirst(":\\d+$", ""), q < 0 ? target : target.substring(0, q), params);
        } catch (RuntimeException e) {
            reply = null;
        }
        byte[] body = reply == null ? "<html><body>Not Found</body></html>".getBytes(UTF_8) : reply.body();
        out.write(("HTTP/1.1 " + (reply == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: "
                + (reply == null ? "text/html; charset=utf-8" : reply.type()) + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Percent-decodes; a value that is not valid percent-encoding (e.g. raw text) stays as it came. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Reply route(String host, String path, Map<String, String> q) throws IOException {
        switch (host) {
            case "m.lz13.cn":
            case "www.lz13.cn":
                if (path.equals("/")) return html(host.startsWith("m.") ? mobileHome() : mainPage());
                Matcher m = Pattern.compile("/(\\w+)/(?:list_(\\d+)\\.html)?").matcher(path);
                if (m.matches()) return html(categoryPage(m.group(1), m.group(2) == null ? 1 : Integer.parseInt(m.group(2))));
                m = Pattern.compile("/(\\w+)/(\\d+)\\.html").matcher(path);
                return m.matches() ? html(articlePage(m.group(1), Integer.parseInt(m.group(2)))) : null;
            case "www.sogou.com":
                if (path.equals("/web")) return html(searchPage(q.getOrDefault("query", ""), Integer.parseInt(q.getOrDefault("page", "1"))));
                return path.equals("/link") ? html(redirectPage(Integer.parseInt(q.get("url")))) : null;
            case "haokan.baidu.com":
                // Unlike the real video site, which indexes far more videos, search here only
                // matches titles containing the trimmed query among the fixed videos in SiteData,
                // and an empty query returns an empty list.
                if (path.equals("/videoui/page/search")) {
                    return new Reply("application/json; charset=utf-8", videoJson(q.getOrDefault("query", "").trim(),
                            Integer.parseInt(q.getOrDefault("pn", "1")), Integer.parseInt(q.getOrDefault("rn", "10"))).getBytes(UTF_8));
                }
                if (path.equals("/v")) return html(videoPage(video(Integer.parseInt(q.get("vid")))));
                m = Pattern.compile("/cover/(\\d+)\\.png").matcher(path);
                return m.matches() ? new Reply("image/png", cover(video(Integer.parseInt(m.group(1))))) : null;
            default:
                return null;
        }
    }

    private static Reply html(String page) {
        return page == null ? null : new Reply("text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    // ---------------------------------------------------------------- lz13 pages

    private static String url(Article a) {
        return WWW + a.cat() + "/" + a.id() + ".html";
    }

    private static String categoryUrl(String slug, int page) {
        return WWW + slug + "/" + (page > 1 ? "list_" + page + ".html" : "");
    }

    private static String link(String href, String text) {
        return "<a href=\"" + href + "\">" + text + "</a>";
    }

    private static String titled(String href, String title) {
        return "<a href=\"" + href + "\" title=\"" + title + "\">" + title + "</a>";
    }

    private static String items(List<Article> list, int max) {
        StringBuilder sb = new StringBuilder();
        for (Article a : list.subList(0, Math.min(max, list.size()))) sb.append("<li>").append(link(url(a), a.title())).append("</li>");
        return sb.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String mobileHome() {
        StringBuilder hd = new StringBuilder(), bd = new StringBuilder();
        for (String[] c : SiteData.CATEGORIES) {
            hd.append("<span>").append(c[1]).append("</span>");
            bd.append("<ul>").append(items(SiteData.articles(c[0]), 4)).append("<li>").append(link(categoryUrl(c[0], 1), "更多")).append("</li></ul>");
        }
        List<Article> all = SiteData.articles(SiteData.NEW[0]);
        String more = "<li>" + link(categoryUrl(SiteData.NEW[0], 1), "更多") + "</li>";
        return page("励志一生", "<div class=\"main\"><div class=\"new\"><div class=\"title\">" + SiteData.NEW[1]
                + "</div><ul class=\"list\">" + items(all, 5) + more + "</ul></div>"
                + "<div class=\"homebox\"><div class=\"hd\">" + hd + "</div><div class=\"bd tablist\">" + bd + "</div></div>"
                // the app drops the last section: this one
                + "<div class=\"homebox\"><div class=\"hd\"><span>推荐阅读</span></div><div class=\"bd tablist\"><ul>"
                + items(all.subList(5, all.size()), 4) + more + "</ul></div></div></div>");
    }

    private static String mainPage() {
        StringBuilder menu = new StringBuilder(), boxes = new StringBuilder();
        for (String[] c : SiteData.CATEGORIES) {
            menu.append("<li>").append(titled(categoryUrl(c[0], 1), c[1])).append("</li>");
            boxes.append("<div class=\"cmbox cmboxL\"><div class=\"cmTitle\">").append(titled(categoryUrl(c[0], 1), c[1]))
                    .append(link(categoryUrl(c[0], 1), "更多")).append("</div><ul class=\"cmList\">")
                    .append(items(SiteData.articles(c[0]), 4)).append("</ul></div>");
        }
        String newUrl = categoryUrl(SiteData.NEW[0], 1);
        return page("励志一生", "<div id=\"MainMenu\"><ul>" + menu + "</ul></div>"
                + "<div class=\"cmbox\"><div class=\"lz13Title\">" + titled(newUrl, SiteData.NEW[1]) + link(newUrl, "更多")
                + "</div><ul class=\"cmList2\">" + items(SiteData.articles(SiteData.NEW[0]), 6) + "</ul></div>" + boxes);
    }

    private static String categoryPage(String slug, int pageNo) {
        String name = SiteData.categoryName(slug);
        List<Article> list = name == null ? List.of() : SiteData.articles(slug);
        int pages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (pageNo < 1 || pageNo > pages) return null;
        StringBuilder sb = new StringBuilder();
        List<Article> shown = list.subList((pageNo - 1) * PAGE_SIZE, Math.min(pageNo * PAGE_SIZE, list.size()));
        if (slug.equals(SiteData.NEW[0])) { // the newest list: plain rows of category link + article link
            sb.append("<div class=\"PostContent\"><ul>");
            for (Article a : shown) sb.append("<li>").append(link(categoryUrl(a.cat(), 1), SiteData.categoryName(a.cat()))).append(link(url(a), a.title())).append("</li>");
            sb.append("</ul></div>");
        } else for (Article a : shown) {
            sb.append("<div class=\"PostHead\"><span class=\"post_month\">").append(a.date(), 5, 7).append("月</span><span class=\"post_day\">")
                    .append(a.date(), 8, 10).append("</span><h3>").append(link(url(a), a.title())).append("</h3><div class=\"submitted\">")
                    .append(link(WWW, "励志一生")).append(" ").append(link(categoryUrl(a.cat(), 1), SiteData.categoryName(a.cat())))
                    .append(" 作者：").append(a.author()).append("</div></div><div class=\"PostContent1\">").append(summary(a)).append("</div>");
        }
        sb.append("<div class=\"pager\"><span>").append(pageNo).append("</span>")
                .append(pageNo < pages ? link(categoryUrl(slug, pageNo + 1), "下一页") : "<b>»</b>").append("</div>");
        return page(name + "_励志一生", "<div id=\"MainBody\"><div id=\"content\"><div id=\"node-8890\">" + sb + "</div></div></div>");
    }

    private static String summary(Article a) {
        String first = a.text()[0];
        return first.length() > 40 ? first.substring(0, 40) + "…" : first;
    }

    private static Article article(int id) {
        return SiteData.ARTICLES.stream().filter(a -> a.id() == id).findFirst().orElse(null);
    }

    private static String articlePage(String slug, int id) {
        Article a = article(id);
        if (a == null || !(a.cat().equals(slug))) return null;
        String cat = SiteData.categoryName(a.cat());
        List<Article> others = SiteData.articles(a.cat()).stream().filter(o -> o != a).toList();
        StringBuilder text = new StringBuilder("<p><strong>" + a.title() + "</strong></p>");
        for (String p : a.text()) text.append("<p>").append(p).append("</p>");
        return page(a.title() + "_励志一生", "<div id=\"MainBody\"><div id=\"content\"><div id=\"node-8890\"><div class=\"PostHead\"><h2>"
                + a.title() + "</h2><div class=\"submitted\">" + a.date() + " 作者：" + a.author() + " 分类："
                + titled(categoryUrl(a.cat(), 1), cat) + "</div></div><div class=\"PostContent\"><ul>" + items(others, 4) + "</ul>"
                + text + "</div></div></div></div>");
    }

    // ---------------------------------------------------------------- sogou pages

    private static String searchPage(String query, int pageNo) {
        // Unlike a real web search, results are only fixed articles whose title or joined text
        // contains the query (with "site:lz13.cn" removed), shown two per page.
        String key = query.replace("site:lz13.cn", "").trim();
        List<Article> found = SiteData.ARTICLES.stream().filter(a -> !key.isEmpty()
                && (a.title().contains(key) || String.join("", a.text()).contains(key))).toList();
        int pages = (found.size() + SEARCH_PAGE_SIZE - 1) / SEARCH_PAGE_SIZE;
        StringBuilder sb = new StringBuilder();
        if (pageNo >= 1 && pageNo <= pages) {
            for (Article a : found.subList((pageNo - 1) * SEARCH_PAGE_SIZE, Math.min(pageNo * SEARCH_PAGE_SIZE, found.size()))) {
                sb.append("<div class=\"rb\"><h3>").append(link("/link?url=" + a.id(), a.title())).append("</h3><div class=\"ft\">")
                        .append(summary(a)).append("</div><cite>励志一生 - www.lz13.cn ").append(a.date()).append("</cite></div>");
            }
            sb.append("<div id=\"pagebar_container\"><span>").append(pageNo).append("</span>");
            if (pageNo < pages) {
                sb.append(link("?query=" + URLEncoder.encode(query, UTF_8) + "&amp;page=" + (pageNo + 1), "下一页"));
            }
            sb.append("</div>");
        }
        return page(key + " - 搜狗搜索", "<div id=\"main\">" + sb + "</div>");
    }

    private static String redirectPage(int id) {
        Article a = article(id);
        return a == null ? null : "<html><head><script>window.location.replace(\"" + url(a) + "\")</script></head><body></body></html>";
    }

    // ---------------------------------------------------------------- haokan

    private static Video video(int vid) {
        // Unlike the real video page, the play URL points at a /video path that route does not
        // handle, so fetching it here returns the 404 page instead of a video.
        return SiteData.VIDEOS.stream().filter(v -> v.vid() == vid).findFirst().orElseThrow();
    }

    private static String videoJson(String query, int pn, int rn) {
        List<Video> found = SiteData.VIDEOS.stream().filter(v -> !query.isEmpty() && v.title().contains(query)).toList();
        int from = Math.min(Math.max(pn - 1, 0) * rn, found.size()), to = Math.min(from + rn, found.size());
        StringBuilder sb = new StringBuilder();
        for (Video v : found.subList(from, to)) {
            sb.append(sb.length() == 0 ? "" : ",").append("{\"url\":\"https://haokan.baidu.com/v?vid=").append(v.vid())
                    .append("\",\"cover_src\":\"https://haokan.baidu.com/cover/").append(v.vid()).append(".png\",\"title\":\"")
                    .append(v.title()).append("\",\"read_num\":\"").append(v.readNum()).append("\",\"duration\":\"").append(v.duration()).append("\"}");
        }
        return "{\"data\":{\"response\":{\"has_more\":" + (to < found.size() ? 1 : 0) + ",\"list\":[" + sb + "]}}}";
    }

    private static String videoPage(Video v) {
        return page(v.title() + "_好看视频", "<div id=\"app\"></div><script>window.__PRELOADED_STATE__ = {\"curVideoMeta\":{\"title\":\""
                + v.title() + "\",\"playurl\":\"https:\\/\\/haokan.baidu.com\\/video\\/v" + v.vid() + ".mp4\"}};</script>");
    }

    /**
     * Unlike the real covers, which are video thumbnails, each cover is a plain 160x90 PNG of one
     * colour whose hue is the video id divided by the number of videos.
     */
    private static byte[] cover(Video v) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, Color.HSBtoRGB(v.vid() / (float) SiteData.VIDEOS.size(), 0.6f, 0.9f));
        img.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
