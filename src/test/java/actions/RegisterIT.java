/*
 * Integration tests that drive registration over HTTP against the running webapp, on the port
 * given by the teldir.test.port property. A default CookieHandler routes cookies to a
 * CookieManager held per thread. The handler is reset before each test, so each test, and each
 * worker thread in the concurrency test, acts as a separate browser with its own session. send
 * issues a GET, or a POST when given a body, requires status 200 and returns the page. register
 * builds the form body that send posts. Most tests load register.jsp first, so the session holds
 * the option lists before the post.
 */
package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;

/**
 * Registration through the webapp that the build starts with the Jetty plugin, as a browser uses
 * it: each test is a new browser with its own session cookie.
 */
public class RegisterIT {

    static final String BASE = "http://127.0.0.1:" + System.getProperty("teldir.test.port", "8080");

    /** The cookies of the browser that the current thread plays. */
    static final ThreadLocal<CookieManager> BROWSER = new ThreadLocal<>();

    @Before
    public void newBrowser() {
        // Dropping this thread's manager means the next request starts with no session cookie, so
        // no test inherits the previous test's session.
        BROWSER.remove();
        // setDefault is JVM-wide and HttpURLConnection consults it on every request. Routing
        // through the ThreadLocal is what lets pool threads each play their own browser.
        CookieHandler.setDefault(new CookieHandler() {
            CookieManager browser() {
                if (BROWSER.get() == null) {
                    BROWSER.set(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
                }
                return BROWSER.get();
            }

            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws IOException {
                return browser().get(uri, headers);
            }

            public void put(URI uri, Map<String, List<String>> headers) throws IOException {
                browser().put(uri, headers);
            }
        });
    }

    public static String send(String path, String contentType, byte[] body) throws Exception {
        return send(path, contentType, body, false);
    }

    /** Chunked sends the body with no declared length. */
    public static String send(String path, String contentType, byte[] body, boolean chunked) throws Exception {
        HttpURLConnection con = (HttpURLConnection)new URL(BASE + path).openConnection();
        // With a null body nothing is written and the request stays a GET. setDoOutput makes
        // HttpURLConnection send a POST.
        if (body != null) {
            con.setDoOutput(true);
            if (chunked) {
                // The body goes out in chunks of at most 8192 bytes with no Content-Length, so the
                // server cannot know its size in advance.
                con.setChunkedStreamingMode(8192);
            }
            con.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = con.getOutputStream()) {
                out.write(body);
            }
        }
        // getResponseCode sends the request. Any status other than 200 fails the test, so error
        // pages must also answer 200.
        assertEquals(200, con.getResponseCode());
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = con.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1;) {
                page.write(buf, 0, n);
            }
        }
        // The page is decoded as UTF-8 whatever charset the response declares.
        return page.toString("UTF-8");
    }

    /** Posts name, value pairs to register.do, as the register page's form does. */
    static String register(String... fields) throws Exception {
        // Fields are name, value pairs, and an odd count throws ArrayIndexOutOfBoundsException.
        // Only values are URL-encoded, so register("i_PID", "jdoe") posts
        // "submit=Register&i_PID=jdoe".
        StringBuilder body = new StringBuilder("submit=Register");
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return send("/register.do", "application/x-www-form-urlencoded", body.toString().getBytes("UTF-8"));
    }

    @Test
    public void registerPageOffersTheListsByIndex() throws Exception {
        String page = send("/profile/register.jsp", null, null);
        assertTrue(page, page.contains("action=\"/register.do\""));
        // Options carry their list index as value: index 1 is "Ms." in the title list and
        // "Contractor" in the type list.
        assertTrue(page, page.contains("<option value=\"1\">Ms.</option>"));
        assertTrue(page, page.contains("<option value=\"1\">Contractor</option>"));
    }

    @Test
    public void registeredPeopleAreShownWithTheirValues() throws Exception {
        send("/profile/register.jsp", null, null);
        // Index 0 of the title list shows as "Mr.", type 1 as "Contractor", and " 123 " comes back
        // as "123" with its blanks stripped.
        String page = register("i_PID", "jdoe", "i_PFIRST", "John", "i_PLAST", "Doe", "i_title", "0",
                "i_PTYPE", "1", "i_PEMPNBR", " 123 ");
        assertTrue(page, page.contains("<h1>Registered</h1>"));
        assertTrue(page, page.contains("<td id=\"i_PID\">jdoe</td>"));
        assertTrue(page, page.contains("<td id=\"i_title\">Mr.</td>"));
        assertTrue(page, page.contains("<td id=\"i_PTYPE\">Contractor</td>"));
        assertTrue(page, page.contains("<td id=\"i_PEMPNBR\">123</td>"));

        // The page is loaded again because a registration removes the option lists from the
        // session once their indices are mapped.
        send("/profile/register.jsp", null, null);
        page = register("i_PID", "asmith", "i_PLAST", "Smith", "i_title", "3", "i_PTYPE", "0", "i_PEMPNBR", "77");
        assertTrue(page, page.contains("<td id=\"i_PID\">asmith</td>"));
        assertTrue(page, page.contains("<td id=\"i_title\">Dr.</td>"));
        assertTrue(page, page.contains("<td id=\"i_PTYPE\">Employee</td>"));
        assertTrue(page, page.contains("<td id=\"i_PEMPNBR\">77</td>"));
    }

    @Test
    public void aRegisteredIdIsRefusedWithTheMessageAndTheEnteredValues() throws Exception {
        send("/profile/register.jsp", null, null);
        register("i_PID", "twice", "i_PLAST", "First");
        send("/profile/register.jsp", null, null);
        // The refused page shows the message and keeps what was entered, including title index 2
        // preselected as "Mrs.".
        String page = register("i_PID", "twice", "i_PLAST", "Second", "i_title", "2");
        assertTrue(page, page.contains("<p id=\"message\">This user ID is already registered."));
        assertTrue(page, page.contains("name=\"i_PLAST\" value=\"Second\""));
        assertTrue(page, page.contains("<option value=\"2\" selected>Mrs.</option>"));
    }

    @Test
    public void anEmployeeNumberThatIsNoNumberEndsOnTheErrorPage() throws Exception {
        send("/profile/register.jsp", null, null);
        // The commas become decimal points, giving "1.2.3", which fails as a number and ends with
        // the generic UNKNOWN_ERROR code.
        String page = register("i_PID", "badnumber", "i_PEMPNBR", "1,2,3");
        assertTrue(page, page.contains("<span id=\"code\">UNKNOWN_ERROR</span>"));
        assertTrue(page, page.contains("more than one decimal point"));
    }

    @Test
    public void browsersPostingAtOnceEachSeeTheirOwnOutcome() throws Exception {
        // Each pool thread gets its own CookieManager through BROWSER, so the eight browsers hold
        // eight sessions. IDs such as "together3x17" never collide between browsers or iterations.
        ExecutorService browsers = Executors.newFixedThreadPool(8);
        List<Future<?>> runs = new ArrayList<>();
        for (int b = 0; b < 8; b++) {
            final String id = "together" + b;
            runs.add(browsers.submit(() -> {
                send("/profile/register.jsp", null, null);
                for (int i = 0; i < 50; i++) {
                    // Even iterations post the invalid "1,2,3" and odd ones post "7", so each
                    // session alternates between the error page and a successful registration.
                    String page = register("i_PID", id + "x" + i, "i_PEMPNBR", i % 2 == 0 ? "1,2,3" : "7");
                    assertTrue(page, page.contains(i % 2 == 0 ? "<span id=\"code\">UNKNOWN_ERROR</span>"
                            : "<td id=\"i_PID\">" + id + "x" + i + "</td>"));
                }
                return null;
            }));
        }
        for (Future<?> run : runs) {
            // get rethrows a failed assertion from a worker wrapped in ExecutionException, which
            // fails this test.
            run.get();
        }
        browsers.shutdown();
    }

    @Test
    public void aPostWithoutSessionEndsOnTheSessionErrorPage() throws Exception {
        // No page is loaded first, and the fresh browser has no session cookie, so the post
        // arrives without a session.
        String page = register("i_PID", "nosession");
        assertTrue(page, page.contains("Your session is not valid or has expired"));
    }
}
