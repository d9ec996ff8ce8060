package tv;

import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;

/**
 * Stand-in for the TV (a device, so not rebuilt): a small program that speaks the app's protocol,
 * one JSON object per UTF-8 line over TCP on 127.0.0.1. It prints each line it receives, answers
 * requests from its own state (inputs, current input, picture values, power, apps with PNG icons,
 * a video position), changes that state when the app sets a value, and fetches each media URL it
 * is asked to show. Run: java tv.TvStandIn PORT (0 picks a free port).
 */
public class TvStandIn {
    private static final String[][] INPUTS = {{"TV", "0"}, {"HDMI 1", "1"}, {"HDMI 2", "2"}, {"AV", "5"}};
    private static final String[][] APPS = {{"Browser", "tv.browser", "1f77b4"}, {"Movies", "tv.movies", "d62728"}, {"Music", "tv.music", "2ca02c"}};
    private static final long VIDEO_DURATION = 60000;

    private final ServerSocket server;
    private final Gson gson = new Gson();
    private final Map<String, Integer> picture = new LinkedHashMap<>();
    private final Timer timer = new Timer("tv-clock", true);
    private int currentInput = 1;
    private boolean poweredOn = true;
    private boolean keyboardShown;
    private String name = "Living room TV";
    private Writer client;
    private boolean playingVideo;
    private boolean paused;
    private long elapsed;

    public TvStandIn(int port) throws IOException {
        server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        String[] values = {"BRIGHTNESS", "50", "CONTRAST", "50", "SATURATION", "50", "SHARPNESS", "10", "BACKLIGHT", "80", "COLOR_TEMPERATURE", "1", "RATIO", "0"};
        for (int i = 0; i < values.length; i += 2) picture.put(values[i], Integer.parseInt(values[i + 1]));
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        }, 1000, 1000);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public static void main(String[] args) throws IOException {
        TvStandIn tv = new TvStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("TV stand-in listening on 127.0.0.1:" + tv.getPort());
        tv.serve();
    }

    /**
     * Serves one connection after another until the process ends.
     */
    public void serve() throws IOException {
        while (true) {
            try (Socket socket = server.accept()) {
                System.out.println("TV: app connected from " + socket.getRemoteSocketAddress());
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                synchronized (this) {
                    client = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                }
                String line;
                while ((line = reader.readLine()) != null) {
                    System.out.println("TV received: " + line);
                    handle(new JsonParser().parse(line).getAsJsonObject());
                }
            } catch (IOException e) {
                System.out.println("TV: connection closed: " + e.getMessage());
            }
            synchronized (this) {
                client = null;
            }
        }
    }

    private synchronized void handle(JsonObject message) {
        if (!message.has("action")) {
            if (message.has("settings")) setValues(message.getAsJsonArray("settings"));
            return;
        }
        switch (message.get("action").getAsString()) {
            case "REQUEST_INITIAL":
                JsonObject initial = reply("initial");
                initial.addProperty("serverVersionCode", 20);
                initial.add("driverValueList", inputs());
                send(initial);
                send(available());
                break;
            case "REQUEST_ASPECT":
                send(aspect());
                break;
            case "PING":
                JsonObject scanner = reply("scanner");
                scanner.addProperty("count", poweredOn ? 0 : 1);
                send(scanner);
                break;
            case "SWITCH_OFF":
                poweredOn = !poweredOn;
                break;
            case "REQUEST_APPS":
                JsonObject apps = reply("apps");
                apps.add("apps", apps());
                send(apps);
                break;
            case "LAUNCH_APP":
                // The browser asks for text, so launching it shows the app's keyboard bar.
                if (message.get("packageName").getAsString().equals("tv.browser")) keyboard(true);
                break;
            case "keyevent":
                int key = message.get("keyCode").getAsInt();
                if (keyboardShown && (key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_BACK)) keyboard(false);
                break;
            case "NAME_CHANGE":
                name = message.get("name").getAsString();
                System.out.println("TV: now named " + name);
                break;
            case "play":
                show(message.get("url").getAsString(), message.get("mediaType").getAsString());
                break;
            case "pause":
                paused = !paused;
                break;
            case "stop":
                playingVideo = false;
                break;
            default:
                break;
        }
    }

    private void setValues(JsonArray values) {
        for (JsonElement element : values) {
            JsonObject value = element.getAsJsonObject();
            String type = value.get("type").getAsString();
            if (type.equals("INPUT_PORT")) {
                currentInput = value.get("value").getAsInt();
            } else {
                picture.put(type, value.get("value").getAsInt());
            }
            System.out.println("TV: " + type + " = " + value.get("value").getAsInt());
        }
    }

    private JsonObject aspect() {
        JsonObject aspect = reply("aspect");
        aspect.addProperty("manufacture", -1);
        aspect.addProperty("serverVersionCode", 20);
        aspect.addProperty("currentPort", currentInput);
        JsonArray settings = new JsonArray();
        for (Map.Entry<String, Integer> value : picture.entrySet()) {
            JsonObject setting = new JsonObject();
            setting.addProperty("type", value.getKey());
            setting.addProperty("value", value.getValue());
            settings.add(setting);
        }
        aspect.add("settings", settings);
        return aspect;
    }

    private JsonObject available() {
        JsonObject available = reply("available");
        JsonArray settings = new JsonArray();
        for (String type : picture.keySet()) {
            JsonObject setting = new JsonObject();
            setting.addProperty("type", type);
            if (type.equals("COLOR_TEMPERATURE")) setting.add("variants", gson.toJsonTree(new String[]{"Cool", "Standard", "Warm"}));
            if (type.equals("RATIO")) setting.add("variants", gson.toJsonTree(new String[]{"16:9", "4:3", "Zoom"}));
            settings.add(setting);
        }
        available.add("settings", settings);
        available.add("portsSettings", inputs());
        return available;
    }

    private JsonArray inputs() {
        JsonArray inputs = new JsonArray();
        for (String[] input : INPUTS) {
            JsonObject port = new JsonObject();
            port.addProperty("type", "INPUT_PORT");
            port.addProperty("name", input[0]);
            port.addProperty("id", Integer.parseInt(input[1]));
            inputs.add(port);
        }
        return inputs;
    }

    private JsonArray apps() {
        JsonArray apps = new JsonArray();
        for (String[] entry : APPS) {
            JsonObject app = new JsonObject();
            app.addProperty("name", entry[0]);
            app.addProperty("packageName", entry[1]);
            app.addProperty("icon", icon(new Color(Integer.parseInt(entry[2], 16))));
            apps.add(app);
        }
        return apps;
    }

    // A 48 px rounded square of the app's colour, as base64 PNG.
    private static String icon(Color color) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRoundRect(0, 0, 48, 48, 12, 12);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private void keyboard(boolean show) {
        keyboardShown = show;
        JsonObject keyboard = reply("keyboard");
        keyboard.addProperty("show", show);
        send(keyboard);
    }

    // Fetches what it is asked to show, as a TV's player would.
    private void show(String url, String mediaType) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long bytes = 0;
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) bytes += n;
                }
                System.out.println("TV showing " + mediaType + ": " + connection.getContentType() + ", " + bytes + " bytes");
            } catch (IOException e) {
                System.out.println("TV cannot fetch " + url + ": " + e);
            }
        }).start();
        playingVideo = mediaType.equals("VIDEO");
        paused = false;
        elapsed = 0;
    }

    private synchronized void tick() {
        if (!playingVideo || paused) return;
        elapsed = Math.min(elapsed + 1000, VIDEO_DURATION);
        JsonObject position = reply("position");
        position.addProperty("elapsed", elapsed);
        position.addProperty("duration", VIDEO_DURATION);
        send(position);
    }

    private static JsonObject reply(String type) {
        JsonObject reply = new JsonObject();
        reply.addProperty("type", type);
        return reply;
    }

    private void send(JsonObject message) {
        if (client == null) return;
        try {
            client.write(message + "\n");
            client.flush();
        } catch (IOException e) {
            System.out.println("TV cannot send: " + e.getMessage());
        }
    }
}
