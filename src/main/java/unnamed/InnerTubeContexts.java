/*
 * Builds fixed JSON client-context objects once, at class initialization: a web one, an Android
 * one and a visionOS one, each holding client name, version, an xClientName string, user agent and
 * platform or device fields. webContext is exposed alone and is also the first element of
 * allContexts, with the Android context second; the visionOS context is kept apart in its own
 * one-element list.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public abstract class InnerTubeContexts
{
    public static final JsonObject webContext;
    public static final List visionOsContexts;
    public static final List allContexts;

    static {
        // LinkedHashMap keeps keys in put order, so each object lists its fields in the order
        // written here.
        final LinkedHashMap webFields = new LinkedHashMap();
        InnerTubeJson.putString("WEB_REMIX", webFields, "clientName");
        InnerTubeJson.putString("1.20261018.16.00", webFields, "clientVersion");
        InnerTubeJson.putString("67", webFields, "xClientName");
        InnerTubeJson.putString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/140.0.0.0 Safari/537.36", webFields, "userAgent");
        InnerTubeJson.putString("DESKTOP", webFields, "platform");
        webContext = new JsonObject(webFields);
        final LinkedHashMap androidFields = new LinkedHashMap();
        InnerTubeJson.putString("ANDROID", androidFields, "clientName");
        InnerTubeJson.putString("20.10.38", androidFields, "clientVersion");
        // androidSdkVersion is the only numeric primitive; every other field in these objects is a
        // string, including the numeric-looking version and xClientName values.
        androidFields.put("androidSdkVersion", JsonElementKt.JsonPrimitive(34));
        InnerTubeJson.putString("3", androidFields, "xClientName");
        InnerTubeJson.putString("com.google.android.youtube/20.10.38 (Linux; U; Android 14) gzip", androidFields, "userAgent");
        final JsonObject androidContext = new JsonObject(androidFields);
        // ParamsBuilder.put takes the value first and the key second, and its map field is read
        // directly to build the object.
        final ParamsBuilder paramsBuilder = new ParamsBuilder((byte)1);
        paramsBuilder.put(JsonElementKt.JsonPrimitive("VISIONOS"), "clientName");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("0.1"), "clientVersion");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("101"), "xClientName");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/18.0 Safari/605.1.15"), "userAgent");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("visionOS"), "osName");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("1.3.21O771"), "osVersion");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("Apple"), "deviceMake");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("RealityDevice14,1"), "deviceModel");
        paramsBuilder.put(JsonElementKt.JsonPrimitive("DESKTOP"), "platform");
        visionOsContexts = CollectionsKt.listOf(new JsonObject(paramsBuilder.map));
        // The Android context is reachable only through this list, and the visionOS context is not
        // in it.
        allContexts = ArraysKt.asList(new JsonObject[] { webContext, androidContext });
    }
}
