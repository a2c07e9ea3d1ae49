package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Fixed client context objects built once at class load; each LinkedHashMap keeps its fields in
 * insertion order.
 */
public abstract class InnerTubeContexts
{
    public static final JsonObject webContext;
    public static final List visionOsContexts;
    public static final List allContexts;

    static {
        final LinkedHashMap layoutId = new LinkedHashMap();
        final JsonElement webClientName = (JsonElement)Formatter2.putString("WEB_REMIX", layoutId, "clientName");
        final JsonElement webClientVersion = (JsonElement)Formatter2.putString("1.20261018.16.00", layoutId, "clientVersion");
        final JsonElement webXClientName = (JsonElement)Formatter2.putString("67", layoutId, "xClientName");
        final JsonElement webUserAgent = (JsonElement)Formatter2.putString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/140.0.0.0 Safari/537.36", layoutId, "userAgent");
        final JsonElement webPlatform = (JsonElement)Formatter2.putString("DESKTOP", layoutId, "platform");
        webContext = new JsonObject(layoutId);
        final LinkedHashMap layoutId2 = new LinkedHashMap();
        final JsonElement androidClientName = (JsonElement)Formatter2.putString("ANDROID", layoutId2, "clientName");
        final JsonElement androidClientVersion = (JsonElement)Formatter2.putString("20.10.38", layoutId2, "clientVersion");
        final Integer n = 34;
        // androidSdkVersion is the only value put directly as a JsonLiteral of the integer 34
        // rather than through putString like the others.
        final JsonElement androidSdkVersion = (JsonElement)layoutId2.put("androidSdkVersion", JsonElementKt.JsonPrimitive(n));
        final JsonElement androidXClientName = (JsonElement)Formatter2.putString("3", layoutId2, "xClientName");
        final JsonElement androidUserAgent = (JsonElement)Formatter2.putString("com.google.android.youtube/20.10.38 (Linux; U; Android 14) gzip", layoutId2, "userAgent");
        final JsonObject androidContext = new JsonObject(layoutId2);
        // The third context is built with ParamsBuilder and carries OS and device fields that the
        // other two lack.
        final ParamsBuilder paramsBuilder = new ParamsBuilder((byte)1);
        paramsBuilder.put(JsonUtils.ofString("VISIONOS"), "clientName");
        paramsBuilder.put(JsonUtils.ofString("0.1"), "clientVersion");
        paramsBuilder.put(JsonUtils.ofString("101"), "xClientName");
        paramsBuilder.put(JsonUtils.ofString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/18.0 Safari/605.1.15"), "userAgent");
        paramsBuilder.put(JsonUtils.ofString("visionOS"), "osName");
        paramsBuilder.put(JsonUtils.ofString("1.3.21O771"), "osVersion");
        paramsBuilder.put(JsonUtils.ofString("Apple"), "deviceMake");
        paramsBuilder.put(JsonUtils.ofString("RealityDevice14,1"), "deviceModel");
        paramsBuilder.put(JsonUtils.ofString("DESKTOP"), "platform");
        // visionOsContexts holds only this context; allContexts holds the web and android contexts
        // but not this one.
        visionOsContexts = Keys.singletonList(new JsonObject(paramsBuilder.map));
        allContexts = Keys.listOf((Object[])new JsonObject[] { webContext, androidContext });
    }
}
