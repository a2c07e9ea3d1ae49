package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

/** Stand-in for NewPipe Extractor's YoutubeParsingHelper: InnerTube request bodies, headers and response checks. */
public final class YoutubeHelper {
    public static final Random RANDOM = new Random();

    private YoutubeHelper() {
    }

    /** The visitor data to send: the app's current one (NewPipe fetches its own). */
    public static String visitorData(ClientInfo client, LocalizationInfo localization, CountryInfo country, Map headers, String baseUrl) {
        return VisitorSession.getVisitorData();
    }

    /** A builder whose document holds the InnerTube context of client; the document root stays open. */
    public static JsonBuilder prepareJsonBuilder(LocalizationInfo localization, CountryInfo country, ClientInfo client) {
        JsonMap root = new JsonMap();
        JsonBuilder builder = new JsonBuilder((byte) 21);
        builder.stack = new Stack();
        builder.root = root;
        builder.stack.push(root);
        builder.object("context").object("client");
        builder.set(localization.languageCode(), "hl").set(country.countryCode, "gl");
        builder.set(client.identity.name, "clientName").set(client.identity.version, "clientVersion");
        if (client.identity.visitorData != null) {
            builder.set(client.identity.visitorData, "visitorData");
        }
        if (client.device != null) {
            builder.set(client.device.deviceClass, "platform").set(client.device.osName, "osName");
            builder.set(client.device.osVersion, "osVersion").set(client.device.sdkVersion, "androidSdkVersion");
        }
        builder.end();
        builder.object("user").put("lockedSafetyMode", false).end();
        return builder.end();
    }

    public static String clientVersion() {
        return "2.20251020.01.00";
    }

    public static HashMap webHeaders() {
        HashMap headers = new HashMap();
        headers.put("Origin", Collections.singletonList("https://www.youtube.com"));
        headers.put("Referer", Collections.singletonList("https://www.youtube.com"));
        return headers;
    }

    /** The response text; an empty answer is an error. */
    public static String validResponseBody(Object response) throws ExtractionError {
        String body = (String) response;
        if (body == null || body.isEmpty()) {
            throw new ExtractionError("Empty response body");
        }
        return body;
    }
}
