package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

/**
 * Stand-in for NewPipe Extractor's YoutubeStreamHelper: the ANDROID client's headers and player request, and the alternate and
 * web player requests, which here go through the app's own player call with its VISIONOS and web
 * client contexts (InnerTubeContexts).
 */
public final class AndroidRequests {
    private AndroidRequests() {
    }

    public static Map androidHeaders(String userAgent) {
        Map headers = new HashMap();
        headers.put("User-Agent", Collections.singletonList(userAgent));
        headers.put("X-Goog-Api-Format-Version", Collections.singletonList("2"));
        return headers;
    }

    public static void addPlayerRequest(JsonBuilder builder, String videoId, String cpn) {
        builder.set(videoId, "videoId").set(cpn, "cpn").put("contentCheckOk", true).put("racyCheckOk", true);
    }

    public static JsonMap fetchAlternatePlayer(CountryInfo country, LocalizationInfo localization, String videoId, String cpn) throws ParsingError {
        return JsonParsing.parseObject(ExtractorSettings.downloader.player(videoId, (JsonObject) InnerTubeContexts.visionOsContexts.get(0)));
    }

    public static JsonMap fetchWebPlayer(LocalizationInfo localization, CountryInfo country, String videoId) throws ParsingError {
        return JsonParsing.parseObject(ExtractorSettings.downloader.player(videoId, InnerTubeContexts.webContext));
    }
}
