package host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow of dalvik.system.DexFile), not app code.
 * Lets ARouter's own route discovery run under Robolectric.
 *
 * <p>ARouter.init scans the dex files of applicationInfo.sourceDir (ClassUtils.getFileNameByPackageName):
 * {@code new DexFile(sourceDir).entries()}. Under Robolectric sourceDir is the resources .ap_, the native
 * openDexFile returns no cookie and {@code entries()} throws a NullPointerException that ARouter swallows, so
 * no route is found. This shadow answers {@code entries()} with the classes of ARouter's generated package
 * (com.alibaba.android.arouter.routes) found on the test class path: the app's ARouter$$Root$$app /
 * Group / Providers and arouter-api's own ARouter$$Root$$arouterapi (interceptor and autowired services).
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    @Implementation
    protected Enumeration<String> entries() {
        TreeSet<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        if (f.getName().endsWith(".class")) {
                            names.add(ROUTES_PACKAGE + "." + f.getName().substring(0, f.getName().length() - 6));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String n = e.getName();
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return Collections.enumeration(names);
    }
}
