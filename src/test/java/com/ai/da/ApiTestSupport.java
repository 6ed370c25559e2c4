/*
 * Base class for the integration tests. It starts the whole application on a random port with
 * MockMvc and, through dynamic properties, points it at a test database dropped before startup, an
 * in-process GreenMail SMTP server and a Python service process. Its helpers build requests, parse
 * JSON answers and read mailed codes. The static state (mail server, ports, name counter, Python
 * process) lasts for the whole JVM run, so tests create uniquely named users instead of assuming
 * an empty mailbox or database.
 */
package com.ai.da;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Runs the whole program against the real MariaDB (database aida_test, recreated once per run), a GreenMail
 * SMTP server, and the Python service stand-in from stubs/ calling back the started server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    /**
     * Absolute and ending in a slash, so plain concatenation such as FILES + "sys/" gives valid
     * paths.
     */
    private static final String FILES = new File("target/aida-files").getAbsolutePath() + "/";
    protected static final String SYS_DIR = FILES + "sys/";
    /**
     * Started in the static block and shared by every test class, so received mail builds up
     * across tests.
     */
    protected static final GreenMail MAIL = new GreenMail(new ServerSetup(freePort(), "127.0.0.1", "smtp"));
    private static final int PYTHON_PORT = freePort();
    private static final AtomicInteger NAMES = new AtomicInteger();
    /**
     * Shared Python process; it stays null until startPython first runs.
     */
    private static Process python;

    static {
        // Runs during class initialization, before the Spring context and its data source are
        // built, so each JVM run starts without the aida_test schema; if this fails, every test
        // aborts with a clear message.
        try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
            connection.createStatement().execute("DROP DATABASE IF EXISTS aida_test");
        } catch (Exception e) {
            throw new IllegalStateException("MariaDB must run on 127.0.0.1:3306", e);
        }
        MAIL.start();
    }

    /**
     * Both file settings get the same folder, the Python url uses the port reserved above, and the
     * mail port is the one GreenMail listens on.
     */
    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) {
        registry.add("AIDA_DB_NAME", () -> "aida_test");
        registry.add("AIDA_MAIL_PORT", () -> MAIL.getSmtp().getPort());
        registry.add("AIDA_FILE_PATH", () -> FILES);
        registry.add("AIDA_FILE_DOMAIN", () -> FILES);
        registry.add("AIDA_PYTHON_URL", () -> "http://127.0.0.1:" + PYTHON_PORT);
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @LocalServerPort
    private int port;

    /**
     * Binds port 0 so the OS picks a free port, then closes the socket and returns that number for
     * another server to use.
     */
    protected static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the stand-in once for the run, pointed at this server.
     */
    protected void startPython() throws Exception {
        // Locking on the class means concurrent callers start at most one process; later calls
        // return at once.
        synchronized (ApiTestSupport.class) {
            if (python != null) {
                return;
            }
            // The process is given this server's random port, which is why this is an instance
            // method, run once the context is up.
            python = new ProcessBuilder("python3", "stubs/python_service.py", "--port", String.valueOf(PYTHON_PORT),
                    "--java-url", "http://127.0.0.1:" + port).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(python::destroy));
            // Polls the port up to 100 times, 100 ms apart, so it waits about 10 seconds before
            // giving up.
            for (int i = 0; i < 100; i++) {
                try (java.net.Socket ignored = new java.net.Socket("127.0.0.1", PYTHON_PORT)) {
                    return;
                } catch (IOException e) {
                    Thread.sleep(100);
                }
            }
            throw new IllegalStateException("python stand-in did not start");
        }
    }

    /**
     * The counter keeps names distinct within a run, and the nanoTime remainder adds 0 to 99999:
     * the first call unique("login") gives login1x followed by that remainder.
     */
    protected static String unique(String name) {
        return name + NAMES.incrementAndGet() + "x" + System.nanoTime() % 100000;
    }

    /**
     * A PNG of the given size whose bytes differ with the colour.
     */
    protected static byte[] png(int width, int height, int rgb) throws IOException {
        // Only two pixels are set, the top-left to rgb and the bottom-right to a darker shade, and
        // the rest stay black; width and height must both be at least 1.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        image.setRGB(width - 1, height - 1, new Color(rgb).darker().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    protected static void writeSysFile(String folder, String name, int rgb) throws IOException {
        Files.createDirectories(Paths.get(SYS_DIR + folder));
        Files.write(Paths.get(SYS_DIR + folder, name), png(8, 8, rgb));
    }

    /**
     * System files of every clothes and accessory type, loaded through initDefaultSysFile.
     */
    protected JSONObject loadSysFiles() throws Exception {
        // Nine folders with two files each give 18 images, each with its own colour counting up
        // from 0x102030, so no two files share bytes; "images/dress" yields test-dress1.png and
        // test-dress2.png.
        int rgb = 0x102030;
        for (String folder : new String[]{"images/dress", "images/blouse", "images/outwear", "images/skirt", "images/trousers",
                "accessories/hairstyle", "accessories/shoes", "accessories/earring", "images/body"}) {
            for (int i = 1; i <= 2; i++) {
                writeSysFile(folder, "test-" + folder.substring(folder.indexOf('/') + 1) + i + ".png", rgb++);
            }
        }
        return call(post("/api/element/initDefaultSysFile").param("validate", "<INIT_VALIDATE_TOKEN>"), null);
    }

    /**
     * The HTTP status is not checked here; callers read the code and msg fields of the parsed body
     * instead.
     */
    protected JSONObject call(MockHttpServletRequestBuilder request, String token) throws Exception {
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JSONObject postJson(String url, String token, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)), token);
    }

    /**
     * params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
     */
    protected JSONObject getJson(String url, String token, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request, token);
    }

    /**
     * Sends the picture as the multipart part "file" named picture.png, and always adds a timeZone
     * parameter.
     */
    protected JSONObject upload(String url, String token, byte[] picture, String... params) throws Exception {
        MockHttpServletRequestBuilder request = multipart(url).file(new MockMultipartFile("file", "picture.png", "image/png", picture));
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request.param("timeZone", "Asia/Tokyo"), token);
    }

    protected static JSONObject map(Object... keyValues) {
        // An ordered JSONObject keeps keys in insertion order; keys must be Strings, and values
        // keep their types, so a Long userId is sent as a number.
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put((String) keyValues[i], keyValues[i + 1]);
        }
        return object;
    }

    /**
     * getIntValue gives 0 when the field is absent.
     */
    protected static int code(JSONObject response) {
        return response.getIntValue("code");
    }

    /**
     * The six-digit code of the newest mail to the address.
     */
    protected static String mailedCode(String email) throws Exception {
        // Scans newest first and compares only the first recipient; mails with no standalone
        // six-digit number are skipped, so the unusual-login notice still yields its code.
        MimeMessage[] messages = MAIL.getReceivedMessages();
        for (int i = messages.length - 1; i >= 0; i--) {
            if (messages[i].getAllRecipients()[0].toString().equals(email)) {
                Matcher matcher = Pattern.compile("\\b(\\d{6})\\b").matcher(GreenMailUtil.getBody(messages[i]));
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        }
        throw new AssertionError("no code mailed to " + email);
    }

    protected JSONObject addUser(String userName, String email) throws Exception {
        // Valid from epoch 0 until one hour after now (3_600_000 ms).
        return postJson("/api/third/party/addUser", null, map("userName", userName, "email", email,
                "validStartTime", "0", "validEndTime", String.valueOf(System.currentTimeMillis() + 3_600_000)));
    }

    protected JSONObject preLogin(String userName, String password, String email) throws Exception {
        return postJson("/api/account/preLogin", null, map("userName", userName, "password", password, "email", email,
                "operationType", "LOGIN"));
    }

    protected JSONObject login(String email, String code) throws Exception {
        return postJson("/api/account/login", null, map("loginType", "EMAIL", "email", email, "emailVerifyCode", code));
    }

    /**
     * A new user, logged in the way the front end does it: returns the login answer's data (userId, token).
     */
    protected JSONObject newLoggedInUser() throws Exception {
        // Each step depends on the one before: the code exists only after preLogin has mailed it.
        String userName = unique("user");
        String email = userName + "@example.com";
        addUser(userName, email);
        preLogin(userName, "Secret-1", email);
        return login(email, mailedCode(email)).getJSONObject("data");
    }
}
