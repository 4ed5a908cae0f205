/*
 * Runs LZ13HttpUtils against a local HTTP server that answers with JSON echoing the request method
 * and its query or body. Successful GET and POST calls reach BBSCallback.onSuccess with the parsed
 * result. Failures go through the presenter: a 299 status reports "too frequent" for the task, an
 * empty body shows a 507 data error, and a 500 shows the status line unless its task id was marked
 * ignored. retryRequest repeats the last failed request.
 */
package com.kevin.bbs.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kevin.bbs.base.BBSPresenter;
import com.kevin.bbs.base.IBBSView;
import com.kevin.bbs.network.bean.PSResultInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LZ13HttpUtilsTest {
    /**
     * Collected by the callbacks' onSuccess; the failure cases must leave it at 2.
     */
    private final List<PSResultInfo> results = new ArrayList<>();
    /**
     * Messages the presenter passes to the view, in arrival order.
     */
    private final List<String> told = new ArrayList<>();
    private final BBSPresenter<IBBSView> presenter = new BBSPresenter<>();
    // held here as an activity holds itself: the presenter keeps only a weak reference to its view
    private final IBBSView view = new IBBSView() {
        public void displayRequestTooFrequent(String taskId) { told.add("frequent " + taskId); }
        public void showToast(String msg) { told.add(msg); }
        public void showLoading(String msg) {}
        public void dismissLoading() {}
        public void onFinish() {}
    };

    @Test
    public void getAndPostReachBBSCallbackAndFailuresGoThroughThePresenter() throws Exception {
        InetAddress host = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, read back below from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(host, 0), 0);
        // An array, because the handler lambda cannot assign a captured local.
        int[] brokenHits = {0};
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // POST requests echo their body and GET requests echo the raw query. Both come out as
            // "a=1&b=2", showing that the same map is encoded either way.
            String got = "POST".equals(ex.getRequestMethod())
                    ? new String(ex.getRequestBody().readAllBytes(), UTF_8) : ex.getRequestURI().getRawQuery();
            byte[] out = path.equals("/empty") ? new byte[0] : ("{\"got\":\"" + ex.getRequestMethod() + " " + got + "\"}").getBytes(UTF_8);
            if (path.equals("/broken")) brokenHits[0]++;
            // A length of -1 tells HttpServer there is no body, used for /empty. /busy answers
            // 299, /broken 500, anything else 200.
            ex.sendResponseHeaders(path.equals("/busy") ? 299 : path.equals("/broken") ? 500 : 200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        presenter.attachView(view);
        // Failures whose task id is "quiet" should reach no message.
        presenter.ignoreBizFailure("quiet");
        String base = "http://" + host.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "2");
        try {
            LZ13HttpUtils.getLZYS(base + "list?", params).execute(callback(null));
            LZ13HttpUtils.postLZYS(base + "save", params).execute(callback(null));
            // Responses arrive on other threads, so the test polls until both land.
            await(() -> results.size() == 2);
            List<String> got = new ArrayList<>();
            for (PSResultInfo r : results) {
                assertEquals(200, r.getReturnCode());
                got.add(((Map<?, ?>) r.getResultObj()).get("got").toString());
                assertTrue(r.getReturnMessage().contains(got.get(got.size() - 1)));
            }
            // Sorting removes any dependence on which of the two finished first.
            Collections.sort(got);
            assertEquals("[GET a=1&b=2, POST a=1&b=2]", got.toString());

            LZ13HttpUtils.getLZYS(base + "busy?", params).execute(callback("t1"));
            await(() -> told.size() == 1);
            LZ13HttpUtils.getLZYS(base + "empty?", params).execute(callback("t2"));
            await(() -> told.size() == 2);
            // The ignored task must hit the server yet add nothing to told, so the wait is on the
            // hit counter.
            LZ13HttpUtils.getLZYS(base + "broken?", params).execute(callback("quiet"));
            await(() -> brokenHits[0] == 1);
            LZ13HttpUtils.getLZYS(base + "broken?", params).execute(callback("loud"));
            await(() -> told.size() == 3);
            // Repeats the "loud" request: a third hit on /broken and a second 500 message.
            presenter.retryRequest();
            await(() -> told.size() == 4);
            assertEquals("[frequent t1, 数据异常：507, 500 Internal Server Error, 500 Internal Server Error]", told.toString());
            // Quiet, loud, and the retry each reach /broken once.
            assertEquals(3, brokenHits[0]);
            assertEquals(2, results.size());
        } finally {
            server.stop(0);
        }
    }

    private BBSCallback<Map<String, String>> callback(String taskId) {
        // The task id is what the presenter matches against its ignore list and reports for 299.
        return new BBSCallback<Map<String, String>>(presenter, taskId) {
            @Override
            public void onSuccess(PSResultInfo result) {
                results.add(result);
            }
        };
    }

    /**
     * Each of up to 100 rounds advances the paused main looper by 100 ms so posted callbacks run,
     * then sleeps 20 ms of real time for the server thread. That gives about 2 seconds in total
     * before a last idle and the assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
