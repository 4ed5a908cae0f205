package host;

import com.kevin.widget.lz13.app.LZ13Application;

import site.SiteServer;

/**
 * Host stand-in, not app code: the app's own Application, with the web site stand-in started first so
 * that every HTTP client the app builds goes through it (named in robolectric.properties).
 */
public class HostApp extends LZ13Application {
    @Override
    public void onCreate() {
        try {
            SiteServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("site stand-in did not start", e);
        }
        super.onCreate();
    }
}
