/*
 * Implements a set of small interfaces in one class: layout arrangements, a text-field state
 * saver, window-metrics lookup, a socket-adapter factory, an equality policy and several stubs
 * that return zero or false. The byte kind picks the behaviour wherever it varies. The companion
 * builds InnerTube requests: buildBody assembles the JSON context, applyHeaders adds headers and
 * an optional SAPISIDHASH authorization, and postJson sends the body through one lazily built
 * httpClient whose interceptor passes every URL through served. fetchPlayer, sendRequest and
 * setLike build a body and hand it, with the URL and context, to a PostJsonTask run by withContext
 * on Dispatchers.IO. The instance methods also open the shared Room database, run two DAO blocks,
 * and merge unknown protobuf fields recursively.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.CodedInputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.window.layout.WindowMetrics
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.io.IOException
import java.security.MessageDigest
import java.util.TimeZone
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * The byte kind selects the behaviour of arrangeHorizontally, arrangeVertically and toString, so
 * each instance in the companion stands for one variant.
 */
class NetworkRequests(@JvmField val kind: Byte) : HorizontalOrVerticalArrangement, k95, SnapshotMutationPolicy<Any?>, ValueSaver, WindowMetricsComputer, h63, DeferredSocketAdapter.Factory, d3, ql1, yw0, pn, rn {
    /**
     * Does nothing for every kind; h, i, k, n, o and p likewise answer with zero or false whatever
     * their arguments are.
     */
    override fun a(target: k53, flag: Boolean) {}

    /**
     * Zero spacing for every kind, so the gaps come only from the placement rule that
     * arrangeHorizontally or arrangeVertically picks.
     */
    override fun spacingDp(): Float {
        return 0f
    }

    /**
     * Matches on the class-name prefix alone, so any SSLSocket class inside that Conscrypt package
     * is accepted; create then finds the OpenSSLSocketImpl ancestor of a matched socket.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    /**
     * Writes one offset per entry of sizes into positions, in place, as the Compose Arrangement
     * contract requires; density is never read. Kind 29, which toString names SpaceEvenly, falls
     * into the else branch, as do kinds 0 and 1.
     */
    override fun arrangeHorizontally(density: Density, size: Int, sizes: IntArray, layoutDirection: LayoutDirection, positions: IntArray) {
        when (this.kind) {
            // Right-to-left layouts pass true to the same Arrangements function, so 27 uses
            // Arrangements.placeCenter, 28 uses Arrangements.placeSpaceBetween and every other value
            // uses Arrangements.placeSpaceEvenly.
            27.toByte() -> if (layoutDirection === LayoutDirection.Ltr) Arrangements.placeCenter(size, sizes, positions, false) else Arrangements.placeCenter(size, sizes, positions, true)
            28.toByte() -> if (layoutDirection === LayoutDirection.Ltr) Arrangements.placeSpaceBetween(size, sizes, positions, false) else Arrangements.placeSpaceBetween(size, sizes, positions, true)
            else -> if (layoutDirection === LayoutDirection.Ltr) Arrangements.placeSpaceEvenly(size, sizes, positions, false) else Arrangements.placeSpaceEvenly(size, sizes, positions, true)
        }
    }

    /**
     * Reads the list that saveValue writes, in the same order: text, start, end, then a two-item list with
     * the optional first value and the required second value.
     */
    override fun restoreValue(saved: Any?): Any {
        // Every cast and index here throws if saved does not have the exact four-item shape that
        // saveValue writes.
        val items = saved as List<*>
        val textItem = items.get(0)
        val startItem = items.get(1)
        val endItem = items.get(2)
        val nestedItem = items.get(3)
        val text = textItem as String
        val start = startItem as Int
        val end = endItem as Int
        // start and end are the two halves that saveValue split off the selection Long, and
        // packTextRange rebuilds the range from them.
        val range = ComposeNodeHelpers.packTextRange(start, end)
        val nested = nestedItem as List<*>
        val firstItem = nested.get(0)
        val secondItem = nested.get(1)
        // A null first entry means no undo operation was staged. The second entry is always
        // written by saveValue, hence the !!.
        val firstRestored = if (firstItem != null) TextUndoOperation.saver.deserialize(firstItem) as TextUndoOperation else null
        val secondRestored = UndoManager.saver.deserialize(secondItem!!) as UndoManager
        val undoState = TextUndoManager(firstRestored, secondRestored)
        return SavedTextFieldState(text, range, undoState)
    }

    /**
     * An Activity gets its current window bounds for the running API level. An InputMethodService
     * or Application context gets the full real display size. Any other context is reported
     * through CheckFailures.fail and, if that call returns, yields null.
     */
    override fun computeCurrentWindowMetrics(context: Context, densityCompatHelper: DensityCompatHelper): WindowMetrics? {
        // Unwrap to the nearest Activity or InputMethodService, else fall back to the given context
        var unwrapped: Context = context
        // Follows baseContext links and stops at the first Activity or InputMethodService.
        // Reaching a non-wrapper resets to the original context, not the last wrapper. So an
        // Application passed in directly survives the walk, while a plain wrapper around an
        // Application ends as that wrapper and fails the check below.
        while (true) {
            if (unwrapped !is ContextWrapper) {
                unwrapped = context
                break
            }
            if (unwrapped is Activity || unwrapped is InputMethodService) {
                break
            }
            // A null baseContext ends the walk at the current wrapper.
            val base: Context = unwrapped.baseContext ?: break
            unwrapped = base
        }
        if (unwrapped is Activity) {
            val activity = unwrapped
            val rect: Rect = when {
                // Each branch uses the newest bounds lookup that the running API level supports,
                // checked from 30 down.
                Build.VERSION.SDK_INT >= 30 -> BoundsHelperApi30.instance.currentWindowBounds(activity)
                Build.VERSION.SDK_INT >= 29 -> WindowBoundsLookup.SDK_29.currentBounds(activity)
                Build.VERSION.SDK_INT >= 28 -> WindowBoundsLookup.SDK_28.currentBounds(activity)
                else -> WindowBoundsLookup.LEGACY.currentBounds(activity)
            }
            // Copied into a new Rect, so the WindowMetrics does not share the Rect instance that
            // the lookup returned.
            val bounds = Rect(rect)
            val density = densityCompatHelper.density(activity)
            return WindowMetrics(bounds, density)
        }
        if (unwrapped !is InputMethodService && unwrapped !is Application) {
            CheckFailures.fail("Must provide a UiContext or Application Context")
            return null
        }
        // These contexts have no activity window, so the default display's real size stands in,
        // placed at origin 0,0. For example, a 1080×2400 display gives Rect(0, 0, 1080, 2400).
        val systemService = context.getSystemService(Context.WINDOW_SERVICE)!!
        val defaultDisplay = (systemService as WindowManager).defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        val x = point.x
        val y = point.y
        val rect = Rect(0, 0, x, y)
        // Density is read from the original context here, not from the unwrapped one.
        val density = densityCompatHelper.density(context)
        return WindowMetrics(rect, density)
    }

    /**
     * Produces [text, start, end, [firstSaved, undoManagerSaved]]. firstSaved is null when no undo
     * operation is staged.
     */
    override fun saveValue(scope: SaverScope, value: Any?): Any {
        val state = value as SavedTextFieldState
        val text = state.value().text.toString()
        val range = state.value().selection
        // selection holds start in the high 32 bits and end in the low 32 bits. For example,
        // 0x0000000300000007 gives start 3 and end 7.
        val start = (range shr 32).toInt()
        val end = (state.value().selection and 0xffffffffL).toInt()
        val undoState = state.undoState
        val first = undoState.stagingUndo.value
        val firstSaved = if (first != null) {
            // The staged operation is flattened into eight entries, and each selection Long is
            // split the same way as the field's own selection.
            listOf(
                first.index,
                first.preText,
                first.postText,
                (first.preSelection shr 32).toInt(),
                (first.preSelection and 0xffffffffL).toInt(),
                (first.postSelection shr 32).toInt(),
                (first.postSelection and 0xffffffffL).toInt(),
                first.timeInMillis
            )
        } else {
            null
        }
        val second = undoState.undoManager
        // The undo manager is serialized by its own saver with the same scope.
        return listOf(text, start, end, listOf(firstSaved, UndoManager.saver.serialize(scope, second)))
    }

    override fun h(): Float {
        return 0f
    }

    override fun i(value: Float, time: Long): Float {
        return 0f
    }

    /**
     * Plain equals for every kind; the structuralEqualityPolicy instance relies on this.
     */
    override fun equivalent(first: Any?, second: Any?): Boolean {
        return first == second
    }

    override fun k(value: Float, other: Float, time: Long): Float {
        return 0f
    }

    /**
     * Climbs the superclass chain from the socket's runtime class to the first class whose simple
     * name is OpenSSLSocketImpl. If it reaches the top of the chain without one, it throws
     * AssertionError naming the starting type. The adapter is built for that ancestor class, not
     * for the subclass.
     */
    @Throws(NoSuchMethodException::class)
    override fun create(socket: SSLSocket): SocketAdapter {
        var socketClass: Class<*> = socket.javaClass
        val originalClass: Class<*> = socketClass
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }
        return AndroidSocketAdapter(socketClass as Class<in SSLSocket>)
    }

    /**
     * Same selection as arrangeHorizontally, but it always uses the left-to-right form.
     */
    override fun arrangeVertically(density: Density, size: Int, sizes: IntArray, positions: IntArray) {
        when (this.kind) {
            27.toByte() -> Arrangements.placeCenter(size, sizes, positions, false)
            28.toByte() -> Arrangements.placeSpaceBetween(size, sizes, positions, false)
            else -> Arrangements.placeSpaceEvenly(size, sizes, positions, false)
        }
    }

    override fun n(value: Float): Long {
        return 0L
    }

    override fun o(value: Float, other: Float): Float {
        return 0f
    }

    override fun p(target: k53): Boolean {
        return false
    }

    /**
     * Each field is one shared instance. The NetworkRequests fields differ only in kind, and the
     * others are built from other types with their own numeric arguments.
     */
    companion object {
        @JvmField val databaseOwner = NetworkRequests(0)
        @JvmField val n = NetworkRequests(1)
        @JvmField val o = cf4(7)
        @JvmField val p = cf4(8)
        @JvmField val q = cf4(9)
        @JvmField val r = cf4(10)
        @JvmField val s = cf4(11)
        @JvmField val singleLineCodepointTransformation = NetworkRequests(3)
        @JvmField val structuralEqualityPolicy = NetworkRequests(4)
        @JvmField val v = NetworkRequests(5)
        @JvmField val singleLineLimits = NetworkRequests(6)
        @JvmField val x = NetworkRequests(7)
        @JvmField val y = cf4(15)
        @JvmField val z = cf4(16)
        @JvmField val A = NetworkRequests(9)
        @JvmField val B = NetworkRequests(10)
        @JvmField val C = NetworkRequests(12)
        @JvmField val D = NetworkRequests(13)
        @JvmField val E = NetworkRequests(14)
        @JvmField val F = m62(6)
        @JvmField val G = NetworkRequests(16)
        @JvmField val H = e06()
        // What ResultConsumer's variant 0 writes a packet with: no request of its own.
        @JvmField val defaultRequest: Any? = null

        /** Adds the InnerTube request headers, with SAPISIDHASH authorization when a SAPISID cookie is present. */
        @JvmStatic
        fun applyHeaders(request: Request.Builder, url: HttpUrl, clientContext: ClientContext?, visitorData: String?, client: JsonObject?) {
            // Only scheme and host are kept, dropping port, path and query. This one string feeds
            // Origin, Referer, X-Origin and the authorization hash.
            val origin = url.scheme + "://" + url.host
            val clientJson = client ?: InnerTubeContexts.webContext
            val currentTimeMillis = System.currentTimeMillis()
            val zone = TimeZone.getDefault()
            // getOffset includes daylight saving at this instant, and dividing milliseconds by
            // 60000 gives whole minutes. For example, UTC-5 gives -300.
            val offsetMinutes = zone.getOffset(currentTimeMillis) / 60000

            // The LinkedHashMap keeps insertion order, so headers are added in this order. A later
            // put on the same name replaces the earlier value instead of adding a second one.
            val headers = LinkedHashMap<String, String>(KotlinMaps.mapCapacity(9))
            KotlinMaps.putAll(
                headers,
                arrayOf(
                    Pair("Content-Type", "application/json; charset=utf-8"),
                    Pair("Origin", origin),
                    Pair("Referer", origin + "/"),
                    Pair("X-Goog-Api-Format-Version", "1"),
                    Pair("X-Origin", origin),
                    Pair("X-Goog-Event-Time", currentTimeMillis.toString()),
                    Pair("X-Goog-Request-Time", currentTimeMillis.toString()),
                    Pair("X-YouTube-Utc-Offset", offsetMinutes.toString()),
                    Pair("X-YouTube-Time-Zone", zone.id)
                )
            )

            // Each of the three client fields is optional. jsonPrimitive throws if the element is
            // an object or array, and an explicit JSON null is skipped like a missing key.
            val clientVersionElement = clientJson.get("clientVersion")
            if (clientVersionElement != null) {
                val primitive = clientVersionElement.jsonPrimitive
                val clientVersion: String? = if (primitive is JsonNull) null else primitive.content
                if (clientVersion != null) {
                    headers.put("X-YouTube-Client-Version", clientVersion)
                }
            }
            val clientNameElement = clientJson.get("xClientName")
            if (clientNameElement != null) {
                val primitive = clientNameElement.jsonPrimitive
                val clientName: String? = if (primitive is JsonNull) null else primitive.content
                if (clientName != null) {
                    headers.put("X-YouTube-Client-Name", clientName)
                }
            }
            val userAgentElement = clientJson.get("userAgent")
            if (userAgentElement != null) {
                val primitive = userAgentElement.jsonPrimitive
                val userAgent: String? = if (primitive is JsonNull) null else primitive.content
                if (userAgent != null) {
                    headers.put("User-Agent", userAgent)
                }
            }
            if (visitorData != null) {
                headers.put("X-Goog-Visitor-Id", visitorData)
            }
            if (clientContext != null) {
                val cookie = clientContext.cookie
                if (cookie != null) {
                    // The whole cookie string is sent, whether or not a SAPISID value is found in
                    // it.
                    headers.put("Cookie", cookie.header)
                    val cookieValues = cookie.values.value as Map<*, *>
                    // SAPISID is preferred, and __Secure-3PAPISID is used only when SAPISID is
                    // absent. Without either, no Authorization header is added.
                    var sapisid = cookieValues.get("SAPISID") as String?
                    if (sapisid == null) {
                        sapisid = cookieValues.get("__Secure-3PAPISID") as String?
                    }
                    if (sapisid != null) {
                        // Hashes "seconds sapisid origin" (single spaces, UTF-8) with SHA-1 and
                        // writes the digest as lowercase hex, two digits per byte. The result is
                        // prefixed by the same seconds and an underscore, giving seconds_ followed
                        // by 40 hex digits.
                        val seconds = System.currentTimeMillis() / 1000L
                        val hashInput = "$seconds $sapisid $origin"
                        val instance = MessageDigest.getInstance("SHA-1")
                        val bytes = hashInput.toByteArray(Charsets.UTF_8)
                        val digest = instance.digest(bytes)
                        val hash = seconds.toString() + "_" + digest.joinToString("") { "%02x".format(it) }
                        // The same hash value is sent under all three scheme names.
                        headers.put("Authorization", "SAPISIDHASH $hash SAPISID1PHASH $hash SAPISID3PHASH $hash")
                    }
                }
            }

            for (entry in headers.entries) {
                val name = entry.key
                val value = entry.value
                // Each header is passed through OkHttpHeaders.checkName and OkHttpHeaders.checkValue
                // before it is added to the request's header builder.
                val headerBuilder = request

                OkHttpHeaders.checkName(name)
                OkHttpHeaders.checkValue(value, name)
                OkHttpHeaders.addHeader(headerBuilder, name, value)
            }
        }

        /** Builds the InnerTube request body with the client and user context. */
        @JvmStatic
        fun buildBody(
            key: String?,
            value: String?,
            clientContext: ClientContext?,
            client: JsonObject?,
            visitorData: String?
        ): JsonObject {
            // A null client falls back to InnerTubeContexts.webContext, which is the same default
            // applyHeaders uses.
            val clientJson = client ?: InnerTubeContexts.webContext
            // The result has the shape {context: {client, user, visitorData?}, key?: value,
            // params?}.
            val body = LinkedHashMap<String, JsonElement>()
            val user = LinkedHashMap<String, JsonElement>()
            // lockedSafetyMode is always false. onBehalfOfUser is added only when the context
            // carries one.
            user.put("lockedSafetyMode", JsonPrimitive(false))
            if (clientContext != null) {
                val onBehalfOfUser = clientContext.onBehalfOfUser
                if (onBehalfOfUser != null) {
                    JsonMaps.put(onBehalfOfUser, user, "onBehalfOfUser")
                }
            }
            val userJson = JsonObject(user)
            val context = LinkedHashMap<String, JsonElement>()
            context.put("client", clientJson)
            context.put("user", userJson)
            if (visitorData != null) {
                JsonMaps.put(visitorData, context, "visitorData")
            }
            body.put("context", JsonObject(context))
            // A null key adds nothing beyond context, which setLike relies on before adding its
            // own target. A non-null key is written even when value is null.
            if (key != null) {
                JsonMaps.put(value, body, key)
                // Only the query key gets the fixed params entry.
                if (key == "query") {
                    JsonMaps.put("EgWKAQIIAWoSEAMQBBAQEAUQFRAKEAkQERAO", body, "params")
                }
            }
            return JsonObject(body)
        }

        @JvmStatic
        suspend fun fetchPlayer(
            videoId: String,
            client: JsonObject? = null,
            visitorData: String? = null,
            clientContext: ClientContext? = null
        ): String {
            // videoId goes into the body under the videoId key. client, visitorData and
            // clientContext are passed again to PostJsonTask alongside the body.
            val body = buildBody("videoId", videoId, clientContext, client, visitorData)
            return withContext(
                Dispatchers.IO,
                PostJsonTask(
                    body,
                    null,
                    "https://www.youtube.com/youtubei/v1/player?prettyPrint=false",
                    clientContext, visitorData, client, null
                )
            )
        }

        @JvmStatic
        suspend fun browseContinuation(token: String, clientContext: ClientContext?): Any? {
            // The token goes into the body under the continuation key. The String from sendRequest
            // is returned typed as Any?.
            return sendRequest(
                "https://music.youtube.com/youtubei/v1/browse?key=YOUR_API_KEY&prettyPrint=false",
                "continuation",
                token,
                clientContext
            )
        }

        @JvmStatic
        suspend fun sendRequest(
            url: String,
            key: String?,
            value: String?,
            clientContext: ClientContext? = null
        ): String {
            // No client or visitor data is passed, so the body's context uses
            // InnerTubeContexts.webContext.
            return withContext(
                Dispatchers.IO,
                PostJsonTask(
                    buildBody(key, value, clientContext, null, null),
                    null,
                    url,
                    clientContext, null, null, null
                )
            )
        }

        @JvmStatic
        suspend fun setLike(videoId: String, like: Boolean, clientContext: ClientContext?): Any? {
            // The base body is copied into a mutable map because JsonObject is read-only, and
            // target.videoId is added to the copy. The like flag picks between the like and
            // removelike endpoints.
            val base = buildBody(null, null, clientContext, null, null)
            val body = LinkedHashMap<String, JsonElement>()
            for (entry in base.entries) {
                body.put(entry.key, entry.value)
            }
            val target = LinkedHashMap<String, JsonElement>()
            JsonMaps.put(videoId, target, "videoId")
            body.put("target", JsonObject(target))
            val url = if (like)
                "https://music.youtube.com/youtubei/v1/like/like?prettyPrint=false"
            else
                "https://music.youtube.com/youtubei/v1/like/removelike?prettyPrint=false"
            return withContext(
                Dispatchers.IO,
                PostJsonTask(JsonObject(body), null, url, clientContext, null, null, null)
            )
        }

        /**
         * Null in the app. When set, every request's scheme, host and port are rewritten to this
         * address (tests point it at a local stand-in server).
         */
        @JvmStatic
        var serverOverride: HttpUrl? = null

        /** The one OkHttpClient that all HTTP goes through. */
        @JvmStatic
        val httpClient: OkHttpClient by lazy {
            // by lazy defaults to synchronized mode, so concurrent first reads build one client.
            // The interceptor calls served on every request, so a later change to serverOverride
            // affects later calls, even though the client is built only once.
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(request.newBuilder().url(served(request.url)).build())
                }
                .build()
        }

        /** [url] on the [serverOverride] server when one is set (the sign-in WebView's page too). */
        @JvmStatic
        fun served(url: HttpUrl): HttpUrl = serverOverride?.let {
            // Path, query and fragment are kept; only scheme, host and port change. For example,
            // an override on port 8080 turns an https request on port 443 into one on 8080 with
            // the same path and query.
            url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()
        } ?: url

        /**
         * POSTs [body] as JSON to [url] with the InnerTube headers of applyHeaders and returns the
         * response text; blocking. A status other than 2xx throws IOException. [extra] is null at
         * every call site and is not used.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun postJson(
            body: JsonObject,
            extra: Any?,
            url: String,
            clientContext: ClientContext?,
            visitorData: String?,
            client: JsonObject?
        ): String {
            // toHttpUrl throws IllegalArgumentException for a malformed url before any request is
            // made.
            val httpUrl = url.toHttpUrl()
            val request = Request.Builder().url(httpUrl)
            applyHeaders(request, httpUrl, clientContext, visitorData, client)
            request.post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            // execute blocks the calling thread. use closes the response on both the return and
            // the throw. The body is read before the status check, so an error response's text is
            // consumed and then discarded.
            httpClient.newCall(request.build()).execute().use { response ->
                val text = response.body.string()
                if (!response.isSuccessful) {
                    throw IOException("HTTP " + response.code + " from " + url)
                }
                return text
            }
        }
    }

    /**
     * The first block runs through performBlocking as a write inside its own transaction. The
     * second runs afterwards in a separate suspending transaction, so a failure in the second
     * leaves the first block's changes committed.
     */
    suspend fun runDaoOperations(context: Context) {
        val database = getDatabase(context)
        val primaryDao = database.primaryDao()
        performBlocking(primaryDao.database, false, true, DeleteAllPlaylistsStatement(11))
        val secondaryDao = database.secondaryDao()
        performInTransactionSuspending(secondaryDao.database, DeleteAllSongsBlock(secondaryDao, null, 1))
    }

    /**
     * The cast throws if message is not a GeneratedMessageLite.
     */
    fun getMutableUnknownFields(message: Any?): UnknownFieldSetLite {
        message as GeneratedMessageLite
        var unknownFields = message.unknownFields
        // UnknownFieldSetLite.defaultInstance is shared, so it is replaced with a fresh instance owned by this message before
        // any fields are written.
        if (unknownFields === UnknownFieldSetLite.defaultInstance) {
            // The new set is built with the same arguments that mergeOneFieldFrom uses for groups,
            // including a true mutable flag.
            unknownFields = UnknownFieldSetLite(0, IntArray(8), arrayOfNulls<Any>(8) as Array<Any>, true)
            message.unknownFields = unknownFields
        }
        return unknownFields
    }

    /** Returns the shared database, creating it once under a lock. */
    fun getDatabase(context: Context): AppDatabase {
        // Double-checked: the unlocked read serves the common case. The second read under the lock
        // stops two threads that both saw null from each building a database.
        val current = AppDatabase.instance
        if (current == null) {
            return synchronized(this) {
                var instance = AppDatabase.instance
                if (instance == null) {
                    // The application context is used, so the database never holds on to an
                    // Activity that is passed in.
                    val applicationContext = context.applicationContext
                    val builder = DatabaseBuilders.databaseBuilder(applicationContext, AppDatabase::class.java, "umihi-music")
                    // build reads these three flags and the callback list, so all of them must be
                    // set before the build call.
                    builder.requireMigration = false
                    builder.allowDestructiveMigrationOnDowngrade = true
                    builder.dropAllTables = true
                    val callback = DatabaseCallback(applicationContext, 0)
                    builder.callbacks.add(callback)
                    instance = builder.build()
                    AppDatabase.instance = instance
                }
                instance
            }
        }
        return current
    }

    override fun toString(): String {
        // Only six kinds have names. Any other kind, including 0 and 1 from the companion, falls
        // back to the default class-name-and-hash form.
        return when (this.kind) {
            3.toByte() -> "SingleLineCodepointTransformation"
            4.toByte() -> "StructuralEqualityPolicy"
            6.toByte() -> "TextFieldLineLimits.SingleLine"
            27.toByte() -> "Arrangement#Center"
            28.toByte() -> "Arrangement#SpaceBetween"
            29.toByte() -> "Arrangement#SpaceEvenly"
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    fun mergeOneFieldFrom(depth: Int, reader: CodedInputStreamReader, target: Any?): Boolean {
        target as UnknownFieldSetLite

        val input: CodedInputStream = reader.input
        val tag = reader.tag
        // For example, tag 26 gives field 3 and wire type 2, and (3 shl 3) or 2 rebuilds 26 as the
        // stored key.
        val fieldNumber = tag ushr 3

        // Dispatch on the wire type held in the low three bits of the tag
        val wireType = tag and 7
        if (wireType == 0) {
            reader.requireWireType(0)
            val value = input.readInt64()
            target.storeField(fieldNumber shl 3, value)
            return true
        }
        if (wireType == 1) {
            reader.requireWireType(1)
            val value = input.readFixed64()
            target.storeField((fieldNumber shl 3) or 1, value)
            return true
        }
        // Length-delimited data is stored as raw bytes and not parsed.
        if (wireType == 2) {
            val bytes = reader.readBytes()
            target.storeField((fieldNumber shl 3) or 2, bytes)
            return true
        }
        if (wireType == 3) {
            val group = UnknownFieldSetLite(0, IntArray(8), arrayOfNulls<Any>(8) as Array<Any>, true)
            val shiftedField = fieldNumber shl 3

            val endGroupTag = shiftedField or 4
            val nextDepth = depth + 1
            // The top-level call has depth 0, so a group opened at depth 99 is rejected, and at
            // most 99 nested group levels are accepted.
            if (nextDepth >= 100) {
                throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }

            while (true) {
                // Int.MAX_VALUE from getFieldNumber marks the end of input. The recursive call
                // returns false on an end-group tag. Either way the loop stops.
                val nextTag = reader.getFieldNumber()
                if (nextTag == Int.MAX_VALUE) {
                    break
                }

                if (!mergeOneFieldFrom(nextDepth, reader, group)) {
                    break
                }
            }

            // reader.tag still holds the last tag read, and it must be this group's end tag; for
            // field 3 that is tag 28. Input that ended early leaves a different tag and throws
            // here.
            if (endGroupTag != reader.tag) {
                throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
            }

            // The finished group is marked immutable before it is stored in target.
            if (group.isMutable) {
                group.isMutable = false
            }
            target.storeField(shiftedField or 3, group)
            return true
        } else if (wireType == 4) {
            // At the top level there is no open group for this tag to close, so it is an error.
            // Inside a group it returns false to the loop above.
            if (depth == 0) {
                throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
            }
            return false
        } else if (wireType == 5) {
            reader.requireWireType(5)
            val value = input.readFixed32()
            target.storeField((fieldNumber shl 3) or 5, value)
            return true
        } else {
            // Wire types 6 and 7, the only values left from the three low bits, end up here.
            throw CodedInputStreamReader.invalidWireType()
        }
    }
}
