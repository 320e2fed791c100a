/*
 * Stand-in for the chat server (a homeserver of the client-server API, `_matrix/client/r0/...`) that the app's SDK
 * signs in to and syncs with: no such server can be had here. It answers the requests the SDK in the build makes
 * (login, sign-up, password reset by e-mail, the password asked again where a change needs it, sync, rooms, events, message search, account data, push rules, pushers, presence, media, device keys, to-device messages and the key backup's keys) and no others. Accounts, rooms,
 * state and events live in memory: what one account sends, the others in the room get on their next sync.
 * Listens on 127.0.0.1. Start: `mvn -o -q exec:java -Dexec.mainClass=chatserver.ChatServerKt -Dexec.args="PORT [user:password[:email] ...] [--name=SERVER_NAME] [--terms=URL] [--captcha] [--signup-email] [--sso]"`.
 * No mail leaves it: a password reset's or sign-up's mail link is printed and kept ([mailLink]). It also stands in for
 * the captcha service of its sign-up's captcha stage (`/_captcha/response`: a response it then accepts once), and, with
 * single sign-on, for its identity provider (`/_sso/login`: the user named there is sent back with a login token),
 * and for the app's bug report server (`/bugreports/submit`: each report's fields and files are kept in a folder of
 * their own, which is printed; [bugReports]). Events reported to its administrators are printed and kept ([contentReports]).
 */
package chatserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: error("usage: PORT [user:password[:email] ...] [--name=SERVER_NAME]")
    val name = args.firstOrNull { it.startsWith("--name=") }?.removePrefix("--name=") ?: "localhost"
    val entries = args.drop(1).filterNot { it.startsWith("--") }.map { it.split(':', limit = 3) }
    val accounts = entries.associate { it[0] to it.getOrElse(1) { "" } }
    val terms = args.firstOrNull { it.startsWith("--terms=") }?.removePrefix("--terms=")
    val stages = listOfNotNull("m.login.recaptcha".takeIf { "--captcha" in args }, "m.login.email.identity".takeIf { "--signup-email" in args })
    val server = ChatServer(port, accounts, name, entries.filter { it.size == 3 }.associate { it[0] to it[2] }, terms, stages, "--sso" in args).start()
    println("Chat server stand-in on http://127.0.0.1:${server.port} (users @NAME:$name; accounts: ${accounts.keys})")
    Thread.currentThread().join()
}

/** The API's error answer: the HTTP [code], the API's [errcode] and a message, or the whole [body] when given. */
class ApiError(val code: Int, val errcode: String, message: String, val body: Map<String, Any?>? = null) : Exception(message)

/**
 * [emails]: an account's e-mail address (user name to address), with which it may reset its password. [terms]: the address
 * of the terms of service that a sign-up accepts (its one stage then), if any. [stages]: the sign-up's other stages
 * ("m.login.recaptcha", "m.login.email.identity"), after the terms. [sso]: it also signs in through single sign-on.
 */
class ChatServer(port: Int, accounts: Map<String, String> = emptyMap(), val serverName: String = "localhost", emails: Map<String, String> = emptyMap(),
                 private val terms: String? = null, private val stages: List<String> = emptyList(), private val sso: Boolean = false) {

    private class Account(val userId: String, var password: String) {
        var displayName = userId.removePrefix("@").substringBefore(':')
        var avatarUrl: String? = null
        val accountData = LinkedHashMap<String, Entry>()
        val roomAccountData = HashMap<String, LinkedHashMap<String, Entry>>()
        var presence: Entry? = null
        val keyBackups = mutableListOf<Map<String, Any?>>()
        var crossSigningKeys: Map<String, Any?>? = null
        val deviceKeys = HashMap<String, Any?>()
        var keysPos = 0L
        val backupKeys = HashMap<String, MutableMap<String, Any?>>()
        val toDevice = ArrayList<Pair<String, Entry>>()
        val pushers = LinkedHashMap<Pair<Any?, Any?>, Map<String, Any?>>() // by app and push key
    }

    private class Entry(val pos: Long, val content: Map<String, Any?>)

    private class StoredEvent(val pos: Long, val json: Map<String, Any?>, val txnId: String? = null) {
        val type get() = json["type"] as String
        val sender get() = json["sender"] as String
        val stateKey get() = json["state_key"] as String?
        @Suppress("UNCHECKED_CAST") val content get() = json["content"] as Map<String, Any?>
    }

    private class Room(val id: String) {
        val events = ArrayList<StoredEvent>()
        val state = LinkedHashMap<Pair<String, String>, StoredEvent>()
        val txns = HashMap<String, String>()
        val typing = HashMap<String, Long>()
        var typingPos = 0L
        val receipts = HashMap<String, Pair<String, Long>>()
        var receiptPos = 0L
    }

    private val lock = Object()
    private var pos = 0L
    private val accounts = HashMap<String, Account>()
    private val tokens = HashMap<String, Pair<Account, String>>()
    private val rooms = LinkedHashMap<String, Room>()
    private val aliases = HashMap<String, String>()
    private val media = HashMap<String, Pair<String, ByteArray>>()
    private val turnSecret = UUID.randomUUID().toString().toByteArray()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = http.address.port

    init {
        accounts.forEach { (name, password) -> createAccount(userIdOf(name), password) }
        http.executor = Executors.newCachedThreadPool { Thread(it, "chat-server").apply { isDaemon = true } }
        http.createContext("/") { exchange -> serve(exchange) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    // ---- HTTP ----

    private fun serve(exchange: HttpExchange) {
        var code = 200
        var type = "application/json"
        val body: ByteArray = try {
            val answer = route(exchange)
            if (answer is Redirect) {
                code = 302
                exchange.responseHeaders.set("Location", answer.location)
                ByteArray(0)
            } else if (answer is Pair<*, *>) {
                type = answer.first as String
                answer.second as ByteArray
            } else json.toJson(answer ?: emptyMap<String, Any>()).toByteArray()
        } catch (e: ApiError) {
            code = e.code
            json.toJson(e.body ?: mapOf("errcode" to e.errcode, "error" to e.message)).toByteArray()
        } catch (e: Exception) {
            // Any other exception, including a missing or wrongly typed field, answers 400
            // M_UNKNOWN with the exception's text. A homeserver answers bad input with codes such
            // as M_MISSING_PARAM or M_BAD_JSON, and its own failures with 500.
            code = 400
            json.toJson(mapOf("errcode" to "M_UNKNOWN", "error" to e.toString())).toByteArray()
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    private fun route(exchange: HttpExchange): Any? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        val raw = exchange.requestBody.use { it.readBytes() }
        if (path.take(3) == listOf("_matrix", "media", "r0")) return media(method, path.drop(3), query, raw, exchange)
        if (path.take(3) == listOf("_matrix", "federation", "v1") && path.getOrNull(3) == "version") {
            return mapOf("server" to mapOf("name" to "chat server stand-in", "version" to "1"))
        }
        if (path == listOf("_captcha", "response") && query["key"] == CAPTCHA_KEY) {
            return "text/plain" to synchronized(lock) { UUID.randomUUID().toString().also { captchaResponses += it } }.toByteArray()
        }
        if (sso && path == listOf("_sso", "login")) return synchronized(lock) { ssoLogin(query) }
        if (path == listOf("_matrix", "push", "v1", "notify")) return synchronized(lock) { pushGateway(method, raw) }
        if (method == "POST" && path == listOf("bugreports", "submit")) return keepBugReport(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), raw)
        // Only the r0 and v1 client paths are answered, so v3 paths, which a homeserver also
        // serves, get 404 M_UNRECOGNIZED here.
        if (path.take(2) != listOf("_matrix", "client") || path.getOrNull(2) !in listOf("r0", "v1")) throw ApiError(404, "M_UNRECOGNIZED", "Unrecognized request")
        val p = path.drop(3)
        @Suppress("UNCHECKED_CAST")
        val body = (if (raw.isEmpty()) emptyMap<String, Any?>() else normalize(json.fromJson(String(raw))) as? Map<String, Any?>)
                ?: throw ApiError(400, "M_NOT_JSON", "Content not JSON")
        if (p == listOf("login")) return if (method == "GET") mapOf("flows" to (listOf("m.login.password") + if (sso) listOf("m.login.sso", "m.login.token") else emptyList())
                .map { mapOf("type" to it) }) else login(body)
        if (sso && p == listOf("login", "sso", "redirect")) return "text/html" to ssoPage(query["redirectUrl"].orEmpty()).toByteArray()
        if (p == listOf("register")) return synchronized(lock) { register(body) }
        if (p == listOf("account", "password", "email", "requestToken")) return synchronized(lock) { requestPasswordReset(exchange, body) }
        if (p == listOf("password_reset", "email", "submit_token")) return synchronized(lock) { confirmPasswordReset(query) }
        if (p == listOf("register", "email", "requestToken")) return synchronized(lock) { requestEmailValidation(exchange, body) }
        if (p == listOf("registration", "email", "submit_token")) return synchronized(lock) { confirmPasswordReset(query, emailValidations) }
        if (p == listOf("account", "password") && (body["auth"] as? Map<*, *>)?.get("type") == "m.login.email.identity") {
            return synchronized(lock) { resetPassword(body) }
        }
        val (account, deviceId) = authenticate(exchange, query)
        return synchronized(lock) {
            if (p == listOf("sync")) return@synchronized sync(account, deviceId, query)
            client(method, p, query, body, account, deviceId).also { lock.notifyAll() }
        }
    }

    /**
     * A push gateway beside the server: asked (GET) it says it is one, as a UnifiedPush endpoint's gateway is discovered;
     * a notification for devices is taken for the pushers the server holds and rejected for the others (no push goes out).
     */
    private fun pushGateway(method: String, raw: ByteArray): Map<String, Any?> {
        if (method == "GET") return mapOf("unifiedpush" to mapOf("gateway" to "matrix"))
        val devices = ((json.fromJson(String(raw)) as? Map<*, *>)?.get("notification") as? Map<*, *>)?.get("devices") as? List<*>
        val held = accounts.values.flatMap { it.pushers.keys }.toSet()
        return mapOf("rejected" to devices.orEmpty().map { it as Map<*, *> }.filter { (it["app_id"] to it["pushkey"]) !in held }.map { it["pushkey"] })
    }

    /** Numbers the JSON reader gives as doubles go back out as integers where they are whole. */
    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associate { it.key to normalize(it.value) }
        is List<*> -> value.map(::normalize)
        else -> value
    }

    private fun authenticate(exchange: HttpExchange, query: Map<String, String>): Pair<Account, String> {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: query["access_token"]
                ?: throw ApiError(401, "M_MISSING_TOKEN", "Missing access token")
        return synchronized(lock) { tokens[token] } ?: throw ApiError(401, "M_UNKNOWN_TOKEN", "Unknown access token",
                if (synchronized(lock) { token in softLoggedOut }) mapOf("errcode" to "M_UNKNOWN_TOKEN", "error" to "Expired access token", "soft_logout" to true) else null)
    }

    private val softLoggedOut = HashSet<String>()

    /** Expires the access tokens of [user] as a soft logout: they are refused, and the devices stay to sign in on again. */
    fun softLogout(user: String) = synchronized(lock) {
        tokens.entries.removeIf { (token, owner) -> (owner.first.userId == userIdOf(user)).also { if (it) softLoggedOut += token } }
    }

    /** The events reported to the server's administrators, in order: room, event, reporter, score and reason. */
    val contentReports = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    /** Keeps a report of the event [eventId] of [room], whose score is from -100 (most offensive) to 0, and prints it. */
    private fun reportContent(me: Account, room: Room, eventId: String, body: Map<String, Any?>) {
        event(room, eventId)
        val score = (body["score"] as? Number)?.toInt()
        if (score != null && score !in -100..0) throw ApiError(400, "M_INVALID_PARAM", "The score must be from -100 to 0")
        contentReports += mapOf("room_id" to room.id, "event_id" to eventId, "user_id" to me.userId, "score" to score, "reason" to body["reason"])
        println("Content reported: ${contentReports.last()}")
    }

    /** The folders the bug reports were kept in, in order. */
    val bugReports = java.util.concurrent.CopyOnWriteArrayList<java.io.File>()

    /** Keeps a bug report (a multipart form): its text fields in `report.txt`, each file under its name. */
    private fun keepBugReport(contentType: String, raw: ByteArray): Map<String, Any?> {
        val boundary = "--" + contentType.substringAfter("boundary=", "").trim('"').ifEmpty { throw ApiError(400, "M_BAD_JSON", "Not a multipart form") }
        val folder = java.nio.file.Files.createTempDirectory("bugreport").toFile()
        val fields = StringBuilder()
        String(raw, Charsets.ISO_8859_1).split(boundary).drop(1).filter { !it.startsWith("--") }.forEach { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (fileName == null) fields.append(name).append(": ").append(String(content.toByteArray(Charsets.ISO_8859_1))).append('\n')
            else java.io.File(folder, java.io.File(fileName).name).writeBytes(content.toByteArray(Charsets.ISO_8859_1))
        }
        java.io.File(folder, "report.txt").writeText(fields.toString())
        bugReports += folder
        println("Bug report kept in $folder")
        return emptyMap()
    }

    private fun client(method: String, p: List<String>, query: Map<String, String>, body: Map<String, Any?>, me: Account, deviceId: String): Any? {
        val route = "$method " + p.mapIndexed { i, s -> if (i % 2 == 1 && p[0] in listOf("rooms", "join", "user", "presence")) "*" else s }.joinToString("/")
        return when {
            route == "GET account/whoami" -> mapOf("user_id" to me.userId, "device_id" to deviceId)
            route == "POST logout" -> { tokens.values.removeIf { it.first === me && it.second == deviceId }; me.deviceKeys.remove(deviceId); null }
            route == "POST account/password" -> { changePassword(me, deviceId, body); null }
            route.startsWith("DELETE devices/") && p.size == 2 -> { deleteDevice(me, p[1], body); null }
            route.startsWith("GET profile/") && p.size == 3 && p[2] == "displayname" -> mapOf("displayname" to (accounts[p[1]] ?: notFound()).displayName)
            route.startsWith("PUT profile/") && p.size == 3 && p[2] == "displayname" -> { own(me, p[1]); setDisplayName(me, body); null }
            route.startsWith("GET profile/") && p.size == 3 && p[2] == "avatar_url" -> mapOf("avatar_url" to (accounts[p[1]] ?: notFound()).avatarUrl)
            route.startsWith("PUT profile/") && p.size == 3 && p[2] == "avatar_url" -> { own(me, p[1]); setAvatarUrl(me, body); null }
            route == "POST createRoom" -> mapOf("room_id" to createRoom(me, body))
            route == "POST join/*" -> mapOf("room_id" to join(me, p[1]))
            route == "GET rooms/*/hierarchy" -> mapOf("rooms" to hierarchy(me, room(p[1]), query["max_depth"]?.toInt() ?: 4))
            route == "POST rooms/*/leave" -> { setMembership(joinedOrInvited(me, p[1]), me.userId, me.userId, "leave"); null }
            route == "POST rooms/*/invite" && "address" in body -> { thirdPartyInvite(me, joined(me, p[1]), body["address"] as String); null }
            route == "POST rooms/*/invite" -> { invite(me, joined(me, p[1]), body["user_id"] as String); null }
            route == "POST rooms/*/ban" || route == "POST rooms/*/unban" || route == "POST rooms/*/kick" ->
                { moderate(me, joined(me, p[1]), p[2], body["user_id"] as String); null }
            route == "POST user_directory/search" -> searchUsers(body)
            route == "GET rooms/*/aliases" -> mapOf("aliases" to aliases.filterValues { it == joined(me, p[1]).id }.keys.sorted())
            route.startsWith("PUT directory/room/") && p.size == 3 -> {
                if (p[2] in aliases) throw ApiError(409, "M_UNKNOWN", "Room alias already exists")
                aliases[p[2]] = joined(me, body["room_id"] as String).id
                null
            }
            route.startsWith("DELETE directory/room/") && p.size == 3 -> { joined(me, aliases[p[2]] ?: notFound()); aliases.remove(p[2]); null }
            route.startsWith("PUT rooms/*/send/") && p.size == 5 -> mapOf("event_id" to send(me, joined(me, p[1]), p[3], body, p[4], query["ts"]?.toLong()))
            route.startsWith("POST rooms/*/report/") && p.size == 4 -> { reportContent(me, joined(me, p[1]), p[3], body); null }
            route.startsWith("PUT rooms/*/redact/") && p.size == 5 -> mapOf("event_id" to redact(me, joined(me, p[1]), p[3], body, p[4]))
            route.startsWith("PUT rooms/*/state/") && p.size in 4..5 ->
                mapOf("event_id" to sendState(me, joined(me, p[1]), p[3], p.getOrElse(4) { "" }, body))
            route.startsWith("GET rooms/*/event/") -> eventJson(me, event(joined(me, p[1]), p[3]))
            route.startsWith("GET rooms/*/context/") -> context(me, joined(me, p[1]), p[3], query["limit"]?.toInt() ?: 10)
            route == "GET rooms/*/messages" -> messages(me, joined(me, p[1]), query)
            route == "POST search" -> search(me, body, query["next_batch"])
            route == "POST rooms/*/read_markers" -> { readMarkers(me, joined(me, p[1]), body); null }
            route.startsWith("PUT rooms/*/typing/") -> { own(me, p[3]); typing(me, joined(me, p[1]), body); null }
            route == "POST rooms/*/upgrade" -> mapOf("replacement_room" to upgrade(me, joined(me, p[1]), body["new_version"] as? String))
            route.startsWith("PUT user/*/account_data/") -> { own(me, p[1]); putData(me.accountData, p[3], body); null }
            route.startsWith("PUT user/*/rooms/*/account_data/") -> { own(me, p[1]); putData(roomData(me, p[3]), p[5], body); null }
            route.startsWith("PUT user/*/rooms/*/tags/") -> { own(me, p[1]); tag(me, p[3], p[5], body); null }
            route.startsWith("DELETE user/*/rooms/*/tags/") -> { own(me, p[1]); tag(me, p[3], p[5], null); null }
            route.startsWith("PUT pushrules/global/") && p.size == 4 -> { pushRule(me, p[2], p[3], body); null }
            route.startsWith("DELETE pushrules/global/") && p.size == 4 -> { pushRule(me, p[2], p[3], null); null }
            route == "GET pushers" -> mapOf("pushers" to me.pushers.values.toList())
            route == "POST pushers/set" -> { // a pusher of no kind is removed
                val key = body["app_id"] to body["pushkey"]
                // The append flag is dropped, and only this account's pushers change. A homeserver
                // given append false also removes pushers with the same app id and push key from
                // other users.
                if (body["kind"] == null) me.pushers.remove(key) else me.pushers[key] = body - "append"
                null
            }
            route.startsWith("PUT presence/*/status") -> {
                own(me, p[1])
                me.presence = Entry(++pos, mapOf("presence" to body["presence"], "status_msg" to body["status_msg"]))
                null
            }
            route == "GET room_keys/version" -> me.keyBackups.lastOrNull()?.let { it + ("count" to backupKeys(me, it["version"] as String?).values.sumOf { r -> ((r as Map<*, *>)["sessions"] as Map<*, *>).size }) }
                    ?: throw ApiError(404, "M_NOT_FOUND", "No current backup version")
            route.startsWith("DELETE room_keys/version/") -> { me.keyBackups.removeIf { it["version"] == p[2] }; me.backupKeys.remove(p[2]); null }
            route == "GET room_keys/keys" -> mapOf("rooms" to backupKeys(me, query["version"]))
            // The answer's count is always 0 and its etag is the stream position, whereas a
            // homeserver's count is the number of keys stored in the backup.
            route == "PUT room_keys/keys" -> { putBackupKeys(me, query["version"], body); mapOf("etag" to "$pos", "count" to 0) }
            route == "POST room_keys/version" -> mapOf("version" to "${me.keyBackups.size + 1}").also {
                me.keyBackups += body + it + mapOf("count" to 0, "etag" to "0")
            }
            route == "POST keys/device_signing/upload" -> {
                if (me.crossSigningKeys != null) checkPasswordAuth(me, body)
                me.crossSigningKeys = body - "auth"
                me.keysPos = ++pos
                emptyMap<String, Any>()
            }
            route == "GET thirdparty/protocols" -> emptyMap<String, Any>()
            route == "GET voip/turnServer" -> turnServer(me)
            // Only device_keys is kept: one-time and fallback keys are ignored, the counts come
            // back empty, and keys/claim gets 404. A homeserver stores one-time keys and hands
            // them out to other devices.
            route == "POST keys/upload" -> { (body["device_keys"] as? Map<*, *>)?.let { me.deviceKeys[deviceId] = it; me.keysPos = ++pos }; mapOf("one_time_key_counts" to emptyMap<String, Any>()) }
            route == "POST keys/query" -> queryKeys(body)
            route == "POST keys/signatures/upload" -> mapOf("failures" to uploadSignatures(body))
            route.startsWith("PUT sendToDevice/") && p.size == 3 -> { sendToDevice(me, p[1], body); emptyMap<String, Any>() }
            else -> throw ApiError(404, "M_UNRECOGNIZED", "Unrecognized request")
        }
    }

    /** The device keys and master and self-signing cross-signing keys of the users asked for. */
    private fun queryKeys(body: Map<String, Any?>): Map<String, Any?> {
        val users = (body["device_keys"] as? Map<*, *>).orEmpty().keys.mapNotNull { accounts[it] }
        // No user_signing_keys are returned, not even to the asking user, whereas a homeserver
        // returns that user's own user-signing key.
        return mapOf("device_keys" to users.associate { it.userId to it.deviceKeys },
                "master_keys" to users.mapNotNull { a -> a.crossSigningKeys?.get("master_key")?.let { a.userId to it } }.toMap(),
                "self_signing_keys" to users.mapNotNull { a -> a.crossSigningKeys?.get("self_signing_key")?.let { a.userId to it } }.toMap())
    }

    /**
     * Adds the signatures of the body (user id to device id to the signed device keys) to the devices' keys (not
     * checked), which the users' device lists then tell; the devices not known are the failures.
     */
    private fun uploadSignatures(body: Map<String, Any?>): Map<String, Any?> = body.mapNotNull { (userId, signed) ->
        val account = accounts[userId]
        val unknown = (signed as? Map<*, *>).orEmpty().mapNotNull { (id, keys) ->
            val known = account?.deviceKeys?.get(id) as? Map<*, *> ?: return@mapNotNull id to mapOf("errcode" to "M_NOT_FOUND")
            val signatures = (known["signatures"] as? Map<*, *>).orEmpty().mapValues { (it.value as Map<*, *>).toMap() }.toMutableMap()
            ((keys as? Map<*, *>)?.get("signatures") as? Map<*, *>).orEmpty().forEach { (user, byKey) -> signatures[user] = signatures[user].orEmpty() + (byKey as Map<*, *>) }
            account.deviceKeys[id as String] = known + ("signatures" to signatures)
            account.keysPos = ++pos
            null
        }.toMap()
        unknown.takeIf { it.isNotEmpty() }?.let { userId to it }
    }.toMap()

    /** The rooms of the backup [version] (the last one's when it is the last), each with its sessions. */
    private fun backupKeys(me: Account, version: String?): MutableMap<String, Any?> {
        if (me.keyBackups.lastOrNull()?.get("version") != version) throw ApiError(404, "M_NOT_FOUND", "Unknown backup version")
        return me.backupKeys.getOrPut(version!!) { LinkedHashMap() }
    }

    /** Adds the body's sessions ("rooms", each with its "sessions") to the backup [version]. */
    private fun putBackupKeys(me: Account, version: String?, body: Map<String, Any?>) {
        val rooms = backupKeys(me, version)
        (body["rooms"] as? Map<*, *>).orEmpty().forEach { (roomId, room) ->
            val sessions = ((rooms[roomId as String] as? Map<*, *>)?.get("sessions") as? Map<*, *>).orEmpty() + ((room as? Map<*, *>)?.get("sessions") as? Map<*, *>).orEmpty()
            // Each uploaded session replaces any stored session with the same id. A homeserver
            // keeps whichever key is better, judging by verification, first message index and
            // forward count.
            rooms[roomId] = mapOf("sessions" to sessions)
        }
    }

    /** Queues each message for its user's device ("*": all their devices), to come in their next sync. */
    private fun sendToDevice(me: Account, type: String, body: Map<String, Any?>) {
        (body["messages"] as? Map<*, *>).orEmpty().forEach { (userId, devices) ->
            val account = accounts[userId] ?: return@forEach
            (devices as? Map<*, *>).orEmpty().forEach { (deviceId, content) ->
                val targets = if (deviceId == "*") tokens.values.filter { it.first == account }.map { it.second }.distinct() else listOf(deviceId as String)
                targets.forEach { account.toDevice += it to Entry(++pos, mapOf("type" to type, "sender" to me.userId, "content" to content)) }
            }
        }
    }

    private fun notFound(): Nothing = throw ApiError(404, "M_NOT_FOUND", "Not found")

    private fun forbidden(message: String): Nothing = throw ApiError(403, "M_FORBIDDEN", message)

    private fun own(me: Account, userId: String) {
        if (userId != me.userId) forbidden("Cannot act for other users")
    }

    // ---- Accounts and login ----

    private fun userIdOf(user: String) = if (user.startsWith("@")) user else "@$user:$serverName"

    private fun createAccount(userId: String, password: String) = Account(userId, password).also {
        accounts[userId] = it
        it.accountData[PUSH_RULES] = Entry(++pos, mapOf("global" to defaultPushRules(userId)))
    }

    private val emails = HashMap(emails.mapValues { it.value.lowercase() })
    private val authSessions = HashMap<String, MutableList<String>>()
    private class PasswordReset(val email: String, val clientSecret: String, val token: String, var confirmed: Boolean = false)
    private val passwordResets = HashMap<String, PasswordReset>()
    private val mailLinks = HashMap<String, String>()

    /** The link of the last mail to [email] (a password reset's or a sign-up's), which confirms the address when opened. */
    fun mailLink(email: String): String? = synchronized(lock) { mailLinks[email.lowercase()] }

    private val emailValidations = HashMap<String, PasswordReset>()
    private val captchaResponses = HashSet<String>()

    /**
     * A sign-up goes through its stages under its session: the terms ([terms]) and [stages], or else a dummy, which asks
     * for nothing. The captcha stage takes a response the captcha stand-in issued, once; the e-mail stage an address
     * whose mailed link is opened.
     */
    private fun register(body: Map<String, Any?>): Any {
        val user = body["username"] as String?
        if (user != null && !user.matches(Regex("[a-z0-9._=/-]+"))) throw ApiError(400, "M_INVALID_USERNAME", "Invalid user name")
        if (user != null && userIdOf(user) in accounts) throw ApiError(400, "M_USER_IN_USE", "User ID already taken")
        val auth = body["auth"] as? Map<*, *>
        val session = auth?.get("session") as? String ?: UUID.randomUUID().toString()
        val completed = authSessions.getOrPut(session) { ArrayList() }
        val stages = (listOfNotNull(terms?.let { "m.login.terms" }) + this.stages).ifEmpty { listOf("m.login.dummy") }
        val creds = auth?.get("threepid_creds") as? Map<*, *>
        val done = when (val type = auth?.get("type") as? String) {
            "m.login.recaptcha" -> (auth?.get("response") as? String)?.let(captchaResponses::remove) == true
            "m.login.email.identity" -> emailValidations[creds?.get("sid")]?.takeIf { it.clientSecret == creds?.get("client_secret") }?.confirmed == true
            else -> type != null
        }
        (auth?.get("type") as? String)?.let { if (done && it in stages && it !in completed) completed += it }
        // A sign-up with no username always gets the stages back, even once every stage is done,
        // whereas a homeserver makes up a user name when none is given.
        if (user == null || !completed.containsAll(stages)) {
            throw authRequired(session, stages, completed, terms?.let { mapOf("m.login.terms" to mapOf("policies" to mapOf("terms_of_service" to
                    mapOf("version" to "1.0", "en" to mapOf("name" to "Terms of service", "url" to it))))) }.orEmpty() +
                    (if ("m.login.recaptcha" in stages) mapOf("m.login.recaptcha" to mapOf("public_key" to CAPTCHA_KEY)) else emptyMap()))
        }
        val password = body["password"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing password")
        authSessions.remove(session)
        // inhibit_login is ignored, so the new account is always signed in with a new token and
        // device.
        return signIn(createAccount(userIdOf(user), password), body["device_id"] as? String)
    }

    /** "Mails" [body]'s address a link to confirm a password reset: the link is printed and kept for [mailLink]. */
    private fun requestPasswordReset(exchange: HttpExchange, body: Map<String, Any?>): Any {
        val email = (body["email"] as? String)?.lowercase() ?: throw ApiError(400, "M_MISSING_PARAM", "Missing email")
        if (email !in emails.values) throw ApiError(400, "M_THREEPID_NOT_FOUND", "Email not found")
        return mail(exchange, body, email, passwordResets, "password_reset")
    }

    /** "Mails" the address of a sign-up's e-mail stage a link to confirm it, as [requestPasswordReset] does. */
    private fun requestEmailValidation(exchange: HttpExchange, body: Map<String, Any?>): Any {
        val email = (body["email"] as? String)?.lowercase() ?: throw ApiError(400, "M_MISSING_PARAM", "Missing email")
        if (email in emails.values) throw ApiError(400, "M_THREEPID_IN_USE", "Email already in use")
        return mail(exchange, body, email, emailValidations, "registration")
    }

    private fun mail(exchange: HttpExchange, body: Map<String, Any?>, email: String, links: HashMap<String, PasswordReset>, kind: String): Any {
        val clientSecret = body["client_secret"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing client_secret")
        val sid = UUID.randomUUID().toString().replace("-", "")
        val reset = PasswordReset(email, clientSecret, UUID.randomUUID().toString().replace("-", ""))
        links.values.removeIf { it.email == email }
        links[sid] = reset
        val host = exchange.localAddress.let { "http://${it.hostString}:${it.port}" }
        mailLinks[email] = "$host/_matrix/client/r0/$kind/email/submit_token?sid=$sid&client_secret=$clientSecret&token=${reset.token}"
        println("Mail to $email: ${mailLinks[email]}")
        return mapOf("sid" to sid)
    }

    private fun confirmPasswordReset(query: Map<String, String>, links: Map<String, PasswordReset> = passwordResets): Any {
        val reset = links[query["sid"]]?.takeIf { it.clientSecret == query["client_secret"] && it.token == query["token"] }
                ?: throw ApiError(400, "M_UNKNOWN", "Unknown or expired link")
        reset.confirmed = true
        return "text/plain" to "Your e-mail address is confirmed: go back to the app.".toByteArray()
    }

    /** Sets a new password once the e-mail of the reset named by the auth's `threepid_creds` is confirmed. */
    private fun resetPassword(body: Map<String, Any?>): Any? {
        val credentials = (body["auth"] as? Map<*, *>)?.get("threepid_creds") as? Map<*, *>
        val reset = passwordResets[credentials?.get("sid")]?.takeIf { it.clientSecret == credentials?.get("client_secret") }
        if (reset == null || !reset.confirmed) throw ApiError(401, "M_UNAUTHORIZED", "E-mail address not confirmed")
        val account = emails.entries.firstOrNull { it.value == reset.email }?.let { accounts[userIdOf(it.key)] } ?: notFound()
        account.password = body["new_password"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing new_password")
        passwordResets.values.remove(reset)
        if (body["logout_devices"] != false) tokens.values.removeIf { it.first === account }
        return null
    }

    /** User-interactive authentication's answer: the [stages] to do under [session], of which [completed] are done. */
    private fun authRequired(session: String, stages: List<String>, completed: List<String>, params: Map<String, Any> = emptyMap()) =
            ApiError(401, "", "", mapOf("session" to session, "flows" to listOf(mapOf("stages" to stages)), "params" to params, "completed" to completed))

    /**
     * User-interactive authentication by the account's password, which replacing cross-signing keys and deleting a device ask for: a request
     * without the password under a session of the first answer gets that answer; a wrong password is refused (401).
     */
    private fun checkPasswordAuth(me: Account, body: Map<String, Any?>) {
        val auth = body["auth"] as? Map<*, *>
        val session = auth?.get("session") as? String
        if (auth?.get("type") != "m.login.password" || session !in authSessions) {
            throw authRequired(UUID.randomUUID().toString().also { authSessions[it] = ArrayList() }, listOf("m.login.password"), emptyList())
        }
        if (auth["password"] != me.password) throw ApiError(401, "M_FORBIDDEN", "Invalid password")
        authSessions.remove(session)
    }

    /** Deletes the device [id] of the account (its sign-in and keys; its device list changes), once the password is given again. */
    private fun deleteDevice(me: Account, id: String, body: Map<String, Any?>) {
        if (tokens.values.none { it.first === me && it.second == id } && id !in me.deviceKeys) notFound()
        checkPasswordAuth(me, body)
        tokens.values.removeIf { it.first === me && it.second == id }
        me.deviceKeys.remove(id)
        me.keysPos = ++pos
    }

    /** The signed-in account's new password, once its password is given again under a session of the first answer. */
    private fun changePassword(me: Account, deviceId: String, body: Map<String, Any?>) {
        val auth = body["auth"] as? Map<*, *>
        val session = auth?.get("session") as? String
        if (auth?.get("type") != "m.login.password" || session !in authSessions) {
            throw authRequired(UUID.randomUUID().toString().also { authSessions[it] = ArrayList() }, listOf("m.login.password"), emptyList())
        }
        if (auth["password"] != me.password) forbidden("Invalid password")
        authSessions.remove(session)
        me.password = body["new_password"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing new_password")
        if (body["logout_devices"] != false) tokens.values.removeIf { it.first === me && it.second != deviceId }
    }

    /** The new display name, also in the account's member events of the rooms it is in. */
    private fun setDisplayName(me: Account, body: Map<String, Any?>) {
        me.displayName = body["displayname"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing displayname")
        rooms.values.filter { membership(it, me.userId) == "join" }.forEach { room ->
            addEvent(room, me.userId, "m.room.member", room.state.getValue("m.room.member" to me.userId).content + ("displayname" to me.displayName), me.userId)
        }
    }

    /** The new avatar, also in the account's member events of the rooms it is in. */
    private fun setAvatarUrl(me: Account, body: Map<String, Any?>) {
        me.avatarUrl = body["avatar_url"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing avatar_url")
        rooms.values.filter { membership(it, me.userId) == "join" }.forEach { room ->
            addEvent(room, me.userId, "m.room.member", room.state.getValue("m.room.member" to me.userId).content + ("avatar_url" to me.avatarUrl), me.userId)
        }
    }

    /** A TURN server on the server's host, with time-limited credentials as a shared secret makes them (no TURN server runs). */
    private fun turnServer(me: Account): Map<String, Any?> {
        val username = "${System.currentTimeMillis() / 1000 + TURN_TTL}:${me.userId}"
        val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(turnSecret, "HmacSHA1")) }
        val password = java.util.Base64.getEncoder().encodeToString(mac.doFinal(username.toByteArray()))
        return mapOf("uris" to listOf("turn:$serverName:3478?transport=udp"), "username" to username, "password" to password, "ttl" to TURN_TTL)
    }

    private fun signIn(account: Account, deviceId: String?): Any {
        val device = deviceId ?: UUID.randomUUID().toString().replace("-", "").take(10).uppercase()
        val token = "syt_" + UUID.randomUUID().toString().replace("-", "")
        tokens[token] = account to device
        return mapOf("user_id" to account.userId, "access_token" to token, "device_id" to device, "home_server" to serverName)
    }

    private class Redirect(val location: String)
    private val loginTokens = HashMap<String, Account>()

    /** The identity provider's page (a stand-in): the user's name, sent to [ssoLogin] with [redirectUrl]. */
    private fun ssoPage(redirectUrl: String) = "<html><body><form action=\"/_sso/login\"><input name=\"user\">" +
            "<input type=\"hidden\" name=\"redirectUrl\" value=\"${redirectUrl.replace("&", "&amp;").replace("\"", "&quot;")}\">" +
            "<button>Sign in</button></form></body></html>"

    /** The identity provider signs the user in (an unknown name gets an account): back to the redirect with a login token. */
    private fun ssoLogin(query: Map<String, String>): Any {
        val user = query["user"]?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "M_MISSING_PARAM", "Missing user")
        val redirectUrl = query["redirectUrl"] ?: throw ApiError(400, "M_MISSING_PARAM", "Missing redirectUrl")
        val token = UUID.randomUUID().toString().replace("-", "")
        loginTokens[token] = accounts[userIdOf(user)] ?: createAccount(userIdOf(user), UUID.randomUUID().toString())
        return Redirect(redirectUrl + (if ('?' in redirectUrl) "&" else "?") + "loginToken=" + token)
    }

    private fun login(body: Map<String, Any?>): Any {
        if (sso && body["type"] == "m.login.token") {
            return synchronized(lock) { signIn(loginTokens.remove(body["token"]) ?: forbidden("Invalid login token"), body["device_id"] as? String) }
        }
        if (body["type"] != "m.login.password") throw ApiError(400, "M_UNKNOWN", "Unknown login type ${body["type"]}")
        val user = (body["identifier"] as? Map<*, *>)?.get("user") as? String ?: body["user"] as? String
                ?: throw ApiError(400, "M_MISSING_PARAM", "Missing user")
        val password = body["password"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing password")
        val userId = userIdOf(user)
        return synchronized(lock) {
            // An unknown user name gets an account with the given password, whereas a homeserver
            // refuses such a login with 403 M_FORBIDDEN.
            val account = accounts[userId] ?: createAccount(userId, password)
            if (account.password != password) forbidden("Invalid username or password")
            signIn(account, body["device_id"] as? String)
        }
    }

    // ---- Rooms ----

    private fun room(roomId: String) = rooms[roomId] ?: notFound()

    private fun membership(room: Room, userId: String) = room.state["m.room.member" to userId]?.content?.get("membership") as String?

    private fun joined(me: Account, roomId: String) = room(roomId).also {
        if (membership(it, me.userId) != "join") forbidden("User ${me.userId} not in room $roomId")
    }

    private fun joinedOrInvited(me: Account, roomId: String) = room(roomId).also {
        if (membership(it, me.userId) !in listOf("join", "invite")) forbidden("User ${me.userId} not in room $roomId")
    }

    private fun addEvent(room: Room, sender: String, type: String, content: Map<String, Any?>, stateKey: String? = null, txnId: String? = null): StoredEvent {
        val event = LinkedHashMap<String, Any?>()
        event["event_id"] = "$" + UUID.randomUUID().toString().replace("-", "").take(20) + ":" + serverName
        event["type"] = type
        event["sender"] = sender
        event["content"] = content
        event["origin_server_ts"] = System.currentTimeMillis()
        event["room_id"] = room.id
        if (stateKey != null) {
            event["state_key"] = stateKey
            room.state[type to stateKey]?.let { event["prev_content"] = it.content }
        }
        return StoredEvent(++pos, event, txnId).also {
            room.events += it
            if (stateKey != null) room.state[type to stateKey] = it
        }
    }

    private fun powerLevels(room: Room) = room.state["m.room.power_levels" to ""]?.content.orEmpty()

    private fun level(room: Room, userId: String): Long {
        val levels = powerLevels(room)
        return ((levels["users"] as? Map<*, *>)?.get(userId) ?: levels["users_default"] ?: 0L) as Long
    }

    private fun requireLevel(room: Room, userId: String, type: String, isState: Boolean) {
        val levels = powerLevels(room)
        val needed = (levels["events"] as? Map<*, *>)?.get(type) ?: levels[if (isState) "state_default" else "events_default"]
                ?: if (isState) 50L else 0L
        if (level(room, userId) < needed as Long) forbidden("You don't have permission to post that to the room")
    }

    private fun createRoom(me: Account, body: Map<String, Any?>): String {
        val room = Room("!" + UUID.randomUUID().toString().replace("-", "").take(18) + ":" + serverName)
        val alias = (body["room_alias_name"] as? String)?.let { "#$it:$serverName" }
        if (alias != null && alias in aliases) throw ApiError(400, "M_ROOM_IN_USE", "Room alias already taken")
        rooms[room.id] = room
        val preset = body["preset"] as? String ?: if (body["visibility"] == "public") "public_chat" else "private_chat"
        @Suppress("UNCHECKED_CAST") val invites = (body["invite"] as? List<String>).orEmpty().map(::userIdOf)
        // The request's initial_state and power_level_content_override are ignored, whereas a
        // homeserver adds or merges them into the new room's state.
        addEvent(room, me.userId, "m.room.create", (body["creation_content"] as? Map<String, Any?>).orEmpty() +
                mapOf("creator" to me.userId, "room_version" to (body["room_version"] ?: "10")), "")
        addEvent(room, me.userId, "m.room.member", memberContent(me.userId, "join"), me.userId)
        val users = mapOf(me.userId to 100L) + if (preset == "trusted_private_chat") invites.associateWith { 100L } else emptyMap()
        addEvent(room, me.userId, "m.room.power_levels", mapOf("users" to users, "users_default" to 0L, "events_default" to 0L,
                "state_default" to 50L, "ban" to 50L, "kick" to 50L, "redact" to 50L, "invite" to 0L,
                "events" to mapOf("m.room.name" to 50L, "m.room.power_levels" to 100L, "m.room.history_visibility" to 100L,
                        "m.room.tombstone" to 100L)), "")
        if (alias != null) {
            aliases[alias] = room.id
            addEvent(room, me.userId, "m.room.canonical_alias", mapOf("alias" to alias), "")
        }
        addEvent(room, me.userId, "m.room.join_rules", mapOf("join_rule" to if (preset == "public_chat") "public" else "invite"), "")
        addEvent(room, me.userId, "m.room.history_visibility", mapOf("history_visibility" to "shared"), "")
        (body["name"] as? String)?.let { addEvent(room, me.userId, "m.room.name", mapOf("name" to it), "") }
        (body["topic"] as? String)?.let { addEvent(room, me.userId, "m.room.topic", mapOf("topic" to it), "") }
        invites.forEach { invite(me, room, it, body["is_direct"] == true) }
        return room.id
    }

    /**
     * The rooms under [root] (itself first), through the child events of spaces, down to [maxDepth]: those the user is in
     * or may join, each with its name, topic, avatar, joined members, type and child events.
     */
    private fun hierarchy(me: Account, root: Room, maxDepth: Int): List<Map<String, Any?>> {
        // The whole tree comes in one answer: limit, from and suggested_only are ignored and no
        // next_batch is returned, whereas a homeserver pages the answer.
        val found = LinkedHashMap<String, Map<String, Any?>>()
        fun visit(room: Room, depth: Int) {
            val rule = room.state["m.room.join_rules" to ""]?.content?.get("join_rule")
            if (room.id in found || (membership(room, me.userId) == null && rule != "public" && rule != "restricted")) return
            val state = { type: String, key: String -> room.state[type to ""]?.content?.get(key) }
            val children = room.state.values.filter { it.type == "m.space.child" && (it.content["via"] as? List<*>)?.isNotEmpty() == true }
            found[room.id] = mapOf("room_id" to room.id, "name" to state("m.room.name", "name"), "topic" to state("m.room.topic", "topic"),
                    "avatar_url" to state("m.room.avatar", "url"), "room_type" to state("m.room.create", "type"), "join_rule" to rule,
                    "num_joined_members" to room.state.values.count { it.type == "m.room.member" && it.content["membership"] == "join" },
                    "children_state" to children.map { mapOf("type" to it.type, "state_key" to it.stateKey, "sender" to it.sender, "content" to it.content) })
            if (depth < maxDepth) children.forEach { child -> rooms[child.stateKey]?.let { visit(it, depth + 1) } }
        }
        visit(root, 0)
        return found.values.toList()
    }

    /**
     * Member events get the user id's local part as displayname and no avatar, whereas a
     * homeserver copies the profile. Only setDisplayName and setAvatarUrl later put the profile
     * into member events.
     */
    private fun memberContent(userId: String, membership: String, isDirect: Boolean = false): Map<String, Any?> =
            mapOf("membership" to membership, "displayname" to userId.removePrefix("@").substringBefore(':'), "is_direct" to isDirect.takeIf { it })

    private fun setMembership(room: Room, sender: String, userId: String, membership: String, isDirect: Boolean = false) =
            addEvent(room, sender, "m.room.member", memberContent(userId, membership, isDirect), userId)

    /** Bans, unbans or kicks [userId] (unbanned and kicked, they have left), as the room's power levels allow. */
    private fun moderate(me: Account, room: Room, action: String, userId: String) {
        val needed = powerLevels(room)[if (action == "kick") "kick" else "ban"] ?: 50L
        // Only the sender's level against the ban or kick level is checked. A homeserver also
        // requires the sender to outrank the target. Here an unban or kick sets leave whatever the
        // target's membership was, even if it had none.
        if (level(room, me.userId) < (needed as Number).toLong()) forbidden("You don't have permission to $action users")
        setMembership(room, me.userId, userId, if (action == "ban") "ban" else "leave")
    }

    private fun invite(me: Account, room: Room, userId: String, isDirect: Boolean = false) {
        if (level(room, me.userId) < (powerLevels(room)["invite"] ?: 0L) as Long) forbidden("You don't have permission to invite users")
        when (membership(room, userId)) {
            "join" -> forbidden("$userId is already in the room.")
            "ban" -> forbidden("$userId is banned from the room")
        }
        setMembership(room, me.userId, userId, "invite", isDirect)
    }

    /**
     * Invites an e-mail address or phone number as a server with an identity service does: the invite is kept in the
     * room's state as an `m.room.third_party_invite` event under a token of its own, named by the address; no mail is sent.
     */
    private fun thirdPartyInvite(me: Account, room: Room, address: String) {
        if (level(room, me.userId) < (powerLevels(room)["invite"] ?: 0L) as Long) forbidden("You don't have permission to invite users")
        addEvent(room, me.userId, "m.room.third_party_invite", mapOf("display_name" to address), UUID.randomUUID().toString())
    }

    /** The accounts whose id (which holds their display name, its local part) holds the search term, up to the limit. */
    private fun searchUsers(body: Map<String, Any?>): Any {
        val term = (body["search_term"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing search_term")).lowercase()
        // Only user ids are matched, so a display name set through the profile is never searched,
        // whereas a homeserver's user directory also matches display names.
        val found = accounts.keys.filter { term in it.lowercase() }.sorted()
        val limit = (body["limit"] as? Long ?: 10L).toInt()
        return mapOf("limited" to (found.size > limit),
                "results" to found.take(limit).map { mapOf("user_id" to it, "display_name" to it.removePrefix("@").substringBefore(':')) })
    }

    private fun join(me: Account, roomIdOrAlias: String): String {
        val room = room(if (roomIdOrAlias.startsWith("#")) aliases[roomIdOrAlias] ?: notFound() else roomIdOrAlias)
        val current = membership(room, me.userId)
        if (current == "join") return room.id
        if (current == "ban") forbidden("You are banned from this room")
        val rules = room.state["m.room.join_rules" to ""]?.content
        val rule = rules?.get("join_rule")
        // A restricted room lets in the joined members of the rooms (spaces) its allow list names.
        val allowed = rule == "restricted" && (rules?.get("allow") as? List<*>).orEmpty()
                .any { ((it as? Map<*, *>)?.get("room_id") as? String)?.let { id -> rooms[id] }?.let { space -> membership(space, me.userId) } == "join" }
        if (current != "invite" && rule != "public" && !allowed) forbidden("You are not invited to this room.")
        val isDirect = room.state["m.room.member" to me.userId]?.content?.get("is_direct") == true
        setMembership(room, me.userId, me.userId, "join", isDirect)
        return room.id
    }

    /** Adds the event; [ts] (as an application service may give it) is its time in place of now. */
    @Suppress("UNCHECKED_CAST")
    private fun send(me: Account, room: Room, type: String, content: Map<String, Any?>, txnId: String, ts: Long? = null): String {
        // Transaction ids are scoped per user, not per access token as on a homeserver. Two
        // devices of one account that reuse an id therefore get the first event's id back, and
        // eventJson returns transaction_id to every device of the sender, not just the device that
        // sent it.
        room.txns["${me.userId}|$txnId"]?.let { return it }
        requireLevel(room, me.userId, type, false)
        val event = addEvent(room, me.userId, type, content, txnId = txnId).json as MutableMap<String, Any?>
        ts?.let { event["origin_server_ts"] = it }
        return (event["event_id"] as String).also { room.txns["${me.userId}|$txnId"] = it }
    }

    /** Empties the content of the event [eventId] and adds the `m.room.redaction` that redacts it: the sender's own event, or with the room's redact level. */
    @Suppress("UNCHECKED_CAST")
    private fun redact(me: Account, room: Room, eventId: String, body: Map<String, Any?>, txnId: String): String {
        room.txns["${me.userId}|$txnId"]?.let { return it }
        val target = event(room, eventId)
        // Once allowed, the target's whole content is emptied. A homeserver's redaction keeps some
        // keys of some event types, such as membership in m.room.member, and adds redacted_because
        // to the event.
        if (target.sender != me.userId && level(room, me.userId) < (powerLevels(room)["redact"] ?: 50L) as Long) forbidden("You don't have permission to redact that event")
        (target.json as MutableMap<String, Any?>)["content"] = emptyMap<String, Any?>()
        val redaction = addEvent(room, me.userId, "m.room.redaction", body, txnId = txnId)
        (redaction.json as MutableMap<String, Any?>)["redacts"] = eventId
        return (redaction.json["event_id"] as String).also { room.txns["${me.userId}|$txnId"] = it }
    }

    private fun sendState(me: Account, room: Room, type: String, stateKey: String, content: Map<String, Any?>): String {
        requireLevel(room, me.userId, type, true)
        if (type == "m.room.member" && stateKey != me.userId) forbidden("Cannot set another user's membership")
        return addEvent(room, me.userId, type, content, stateKey).json["event_id"] as String
    }

    private fun event(room: Room, eventId: String) = room.events.firstOrNull { it.json["event_id"] == eventId } ?: notFound()

    /** An event as [me] sees it: the sender gets back the transaction id it sent the event with. */
    private fun eventJson(me: Account, event: StoredEvent): Map<String, Any?> =
            if (event.txnId != null && event.sender == me.userId) event.json + ("unsigned" to mapOf("transaction_id" to event.txnId)) else event.json

    // Tokens "sN" stand between the stream positions N and N+1: sync tokens and pagination tokens alike.
    private fun tokenPos(token: String?) = token?.removePrefix("s")?.toLongOrNull() ?: throw ApiError(400, "M_INVALID_PARAM", "Bad token $token")

    private fun messages(me: Account, room: Room, query: Map<String, String>): Any {
        // The filter and to parameters are ignored, whereas a homeserver applies the room event
        // filter and stops paging at to.
        val limit = query["limit"]?.toInt() ?: 10
        val forward = query["dir"] == "f"
        val from = query["from"]?.let(::tokenPos) ?: if (forward) 0L else pos
        val chunk = if (forward) room.events.filter { it.pos > from }.take(limit) else room.events.filter { it.pos <= from }.reversed().take(limit)
        val end = when {
            chunk.size < limit -> null
            forward -> "s${chunk.last().pos}"
            else -> "s${chunk.last().pos - 1}"
        }
        return mapOf("chunk" to chunk.map { eventJson(me, it) }, "start" to "s$from", "end" to end, "state" to emptyList<Any>())
    }

    /**
     * The events of the rooms [me] is in (those of the filter, if it names any) whose body holds the search term in any
     * case, newest first, a page of the filter's limit from the offset [nextBatch]; with the senders' profiles if asked.
     */
    private fun search(me: Account, body: Map<String, Any?>, nextBatch: String?): Any {
        val request = (body["search_categories"] as? Map<*, *>)?.get("room_events") as? Map<*, *> ?: throw ApiError(400, "M_BAD_JSON", "No room_events")
        val term = request["search_term"] as? String ?: throw ApiError(400, "M_MISSING_PARAM", "Missing search_term")
        val filter = request["filter"] as? Map<*, *>
        val roomIds = filter?.get("rooms") as? List<*>
        val limit = (filter?.get("limit") as? Long)?.toInt() ?: 10
        val found = rooms.values.filter { membership(it, me.userId) == "join" && (roomIds == null || it.id in roomIds) }
                .flatMap { it.events }.filter { (it.content["body"] as? String)?.contains(term, ignoreCase = true) == true }.sortedByDescending { it.pos }
        val from = nextBatch?.toIntOrNull() ?: 0
        val withProfile = (request["event_context"] as? Map<*, *>)?.get("include_profile") == true
        val results = found.drop(from).take(limit).map { event ->
            val member = rooms.getValue(event.json["room_id"] as String).state["m.room.member" to event.sender]?.content.orEmpty()
            val profile = mapOf("displayname" to member["displayname"], "avatar_url" to member["avatar_url"])
            // rank is always 1.0, results are newest first whatever order_by asks, and the term
            // only has to appear as a substring of body. A homeserver ranks by full-text relevance
            // by default.
            mapOf<String, Any?>("rank" to 1.0, "result" to eventJson(me, event), "context" to if (withProfile) mapOf("profile_info" to mapOf(event.sender to profile)) else emptyMap())
        }
        return mapOf("search_categories" to mapOf("room_events" to mapOf("count" to found.size, "highlights" to listOf(term),
                "results" to results, "next_batch" to (from + limit).takeIf { it < found.size }?.toString())))
    }

    private fun context(me: Account, room: Room, eventId: String, limit: Int): Any {
        val event = event(room, eventId)
        val before = room.events.filter { it.pos < event.pos }.reversed().take(limit / 2)
        val after = room.events.filter { it.pos > event.pos }.take(limit - limit / 2)
        return mapOf("event" to eventJson(me, event), "events_before" to before.map { eventJson(me, it) },
                "events_after" to after.map { eventJson(me, it) }, "start" to "s${(before.lastOrNull() ?: event).pos - 1}",
                "end" to "s${(after.lastOrNull() ?: event).pos}", "state" to room.state.values.map { it.json })
    }

    private fun readMarkers(me: Account, room: Room, body: Map<String, Any?>) {
        (body["m.fully_read"] as? String)?.let { event(room, it); putData(roomData(me, room.id), "m.fully_read", mapOf("event_id" to it)) }
        (body["m.read"] as? String)?.let {
            event(room, it)
            room.receipts[me.userId] = it to System.currentTimeMillis()
            room.receiptPos = ++pos
        }
    }

    private fun typing(me: Account, room: Room, body: Map<String, Any?>) {
        if (body["typing"] == true) room.typing[me.userId] = System.currentTimeMillis() + ((body["timeout"] as? Long) ?: 30_000L)
        else room.typing.remove(me.userId)
        room.typingPos = ++pos
    }

    private fun upgrade(me: Account, old: Room, newVersion: String?): String {
        requireLevel(old, me.userId, "m.room.tombstone", true)
        val name = old.state["m.room.name" to ""]?.content?.get("name")
        val topic = old.state["m.room.topic" to ""]?.content?.get("topic")
        // The new room's create event names no predecessor, and the old room keeps its aliases. A
        // homeserver's m.room.create points back to the old room and event, and the homeserver
        // moves the aliases to the new room.
        val roomId = createRoom(me, mapOf("name" to name, "topic" to topic, "room_version" to newVersion))
        val room = rooms.getValue(roomId)
        listOf("m.room.power_levels", "m.room.join_rules", "m.room.history_visibility").forEach { type ->
            old.state[type to ""]?.let { addEvent(room, me.userId, type, it.content, "") }
        }
        addEvent(old, me.userId, "m.room.tombstone", mapOf("body" to "This room has been replaced", "replacement_room" to roomId), "")
        return roomId
    }

    // ---- Account data, tags, push rules ----

    private fun roomData(me: Account, roomId: String) = me.roomAccountData.getOrPut(roomId) { LinkedHashMap() }

    private fun putData(data: LinkedHashMap<String, Entry>, type: String, content: Map<String, Any?>) {
        data.remove(type)
        data[type] = Entry(++pos, content)
    }

    private fun tag(me: Account, roomId: String, tag: String, body: Map<String, Any?>?) {
        val data = roomData(me, roomId)
        val tags = LinkedHashMap((data["m.tag"]?.content?.get("tags") as? Map<*, *>).orEmpty())
        if (body == null) tags.remove(tag) else tags[tag] = body
        putData(data, "m.tag", mapOf("tags" to tags))
    }

    private fun pushRule(me: Account, kind: String, ruleId: String, body: Map<String, Any?>?) {
        if (kind !in listOf("override", "content", "room", "sender", "underride")) throw ApiError(400, "M_INVALID_PARAM", "Unknown kind $kind")
        val global = LinkedHashMap(me.accountData[PUSH_RULES]?.content?.get("global") as? Map<*, *> ?: emptyMap<Any, Any>())
        val rules = (global[kind] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().toMutableList()
        val removed = rules.removeAll { it["rule_id"] == ruleId }
        if (body == null && !removed) notFound()
        // A new or replaced rule always goes first within its kind, and the before and after query
        // parameters that a homeserver honours are ignored.
        if (body != null) rules.add(0, body + mapOf("rule_id" to ruleId, "default" to false, "enabled" to true))
        global[kind] = rules
        putData(me.accountData, PUSH_RULES, mapOf("global" to global))
    }

    // ---- Sync ----

    private fun sync(me: Account, deviceId: String, query: Map<String, String>): Any {
        // filter, full_state and set_presence are ignored, so each answer holds everything, with
        // at most 20 timeline events per room. A homeserver applies the filter, including its
        // timeline limit.
        val since = query["since"]?.let(::tokenPos)
        val deadline = System.currentTimeMillis() + (query["timeout"]?.toLong() ?: 0L)
        while (true) {
            val answer = syncAnswer(me, deviceId, since)
            val left = deadline - System.currentTimeMillis()
            if (since == null || answer.second || left <= 0) return answer.first
            lock.wait(left)
        }
    }

    /** What happened for [me] after the stream position [since] (everything when null), and whether there is anything. */
    private fun syncAnswer(me: Account, deviceId: String, since: Long?): Pair<Map<String, Any?>, Boolean> {
        val after = since ?: -1L
        val join = LinkedHashMap<String, Any>()
        val invite = LinkedHashMap<String, Any>()
        val leave = LinkedHashMap<String, Any>()
        for (room in rooms.values) {
            val member = room.state["m.room.member" to me.userId] ?: continue
            val fresh = member.pos > after
            when (member.content["membership"]) {
                "join" -> joinedRoom(me, room, after, fresh)?.let { join[room.id] = it }
                "invite" -> if (fresh) invite[room.id] = mapOf("invite_state" to mapOf("events" to room.state.values
                        .filter { it.type in STRIPPED || it.stateKey == me.userId || it.stateKey == member.sender }
                        .map { mapOf("type" to it.type, "state_key" to it.stateKey, "content" to it.content, "sender" to it.sender) }))
                else -> if (fresh && since != null) leave[room.id] = mapOf(
                        "timeline" to mapOf("events" to room.events.filter { it.pos in (after + 1)..member.pos }.map { eventJson(me, it) }),
                        "state" to mapOf("events" to emptyList<Any>()))
            }
        }
        val accountData = me.accountData.filter { it.value.pos > after }.map { mapOf("type" to it.key, "content" to it.value.content) }
        val presence = accounts.values.filter { other ->
            other.presence.let { it != null && it.pos > after } && (other == me || rooms.values.any { room ->
                membership(room, me.userId) == "join" && membership(room, other.userId) == "join"
            })
        }.map { mapOf("type" to "m.presence", "sender" to it.userId, "content" to it.presence!!.content) }
        val toDevice = me.toDevice.filter { it.first == deviceId && it.second.pos > after }.map { it.second.content }
        // device_lists only ever has changed, never left, and no device_one_time_keys_count is
        // sent; a homeserver's sync includes both.
        val changed = accounts.values.filter { other -> other.keysPos > after && (other == me || rooms.values.any { membership(it, me.userId) == "join" && membership(it, other.userId) == "join" }) }
        val any = join.isNotEmpty() || invite.isNotEmpty() || leave.isNotEmpty() || accountData.isNotEmpty() || presence.isNotEmpty() || toDevice.isNotEmpty() || changed.isNotEmpty()
        return mapOf(
                "next_batch" to "s$pos",
                "rooms" to mapOf("join" to join, "invite" to invite, "leave" to leave),
                "account_data" to mapOf("events" to accountData),
                "presence" to mapOf("events" to presence),
                "to_device" to mapOf("events" to toDevice),
                "device_lists" to mapOf("changed" to changed.map { it.userId })
        ) to any
    }

    private fun joinedRoom(me: Account, room: Room, after: Long, fresh: Boolean): Map<String, Any?>? {
        val now = System.currentTimeMillis()
        if (room.typing.values.removeIf { it < now }) room.typingPos = ++pos
        val newEvents = if (fresh) room.events else room.events.filter { it.pos > after }
        val timeline = newEvents.takeLast(TIMELINE_LIMIT)
        val inTimeline = timeline.toSet()
        val firstPos = timeline.firstOrNull()?.pos ?: (pos + 1)
        val state = room.state.values.filter { it !in inTimeline && (fresh || it.pos > after) && it.pos < firstPos }
        val ephemeral = ArrayList<Any>()
        if (fresh || room.typingPos > after) ephemeral += mapOf("type" to "m.typing", "content" to mapOf("user_ids" to room.typing.keys.toList()))
        if ((fresh && room.receipts.isNotEmpty()) || room.receiptPos > after) ephemeral += mapOf("type" to "m.receipt",
                "content" to room.receipts.entries.groupBy({ it.value.first }, { it.key to mapOf("ts" to it.value.second) })
                        .mapValues { mapOf("m.read" to it.value.toMap()) })
        val accountData = roomData(me, room.id).filter { it.value.pos > after }.map { mapOf("type" to it.key, "content" to it.value.content) }
        if (!fresh && timeline.isEmpty() && ephemeral.isEmpty() && accountData.isEmpty()) return null
        val members = room.state.values.filter { it.type == "m.room.member" }
        val joinedIds = members.filter { it.content["membership"] == "join" }.map { it.stateKey!! }
        val readUpTo = room.receipts[me.userId]?.first?.let { id -> room.events.firstOrNull { it.json["event_id"] == id }?.pos }
                ?: room.state["m.room.member" to me.userId]!!.pos
        // The counts do not come from evaluating push rules as a homeserver does. Every message or
        // encrypted event from others after the read receipt counts, or after the join when there
        // is no receipt, and a highlight is any body containing the local part.
        val unread = room.events.filter { it.pos > readUpTo && it.sender != me.userId && it.type in COUNTED }
        val name = me.userId.removePrefix("@").substringBefore(':')
        return mapOf(
                "summary" to mapOf("m.heroes" to members.map { it.stateKey!! }.filter { it != me.userId }.take(5),
                        "m.joined_member_count" to joinedIds.size, "m.invited_member_count" to members.count { it.content["membership"] == "invite" }),
                "state" to mapOf("events" to state.map { it.json }),
                "timeline" to mapOf("events" to timeline.map { eventJson(me, it) }, "limited" to (newEvents.size > timeline.size),
                        "prev_batch" to "s${firstPos - 1}"),
                "ephemeral" to mapOf("events" to ephemeral),
                "account_data" to mapOf("events" to accountData),
                "unread_notifications" to mapOf("notification_count" to unread.size,
                        "highlight_count" to unread.count { (it.content["body"] as? String)?.contains(name, ignoreCase = true) == true })
        )
    }

    // ---- Media ----

    private fun media(method: String, p: List<String>, query: Map<String, String>, raw: ByteArray, exchange: HttpExchange): Any {
        if (method == "POST" && p == listOf("upload")) {
            authenticate(exchange, query)
            val id = UUID.randomUUID().toString().replace("-", "")
            synchronized(lock) { media[id] = (exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") to raw }
            return mapOf("content_uri" to "mxc://$serverName/$id")
        }
        // A thumbnail request gets the original bytes and type, unscaled, whereas a homeserver
        // scales the image to the requested size.
        if (method == "GET" && p.size >= 3 && p[0] in listOf("download", "thumbnail") && p[1] == serverName) {
            return synchronized(lock) { media[p[2]] } ?: notFound()
        }
        throw ApiError(404, "M_UNRECOGNIZED", "Unrecognized request")
    }

    private companion object {
        const val PUSH_RULES = "m.push_rules"
        const val CAPTCHA_KEY = "captcha-stand-in-site-key"
        const val TIMELINE_LIMIT = 20
        const val TURN_TTL = 86400
        val STRIPPED = setOf("m.room.create", "m.room.name", "m.room.avatar", "m.room.topic", "m.room.join_rules", "m.room.canonical_alias")
        val COUNTED = setOf("m.room.message", "m.room.encrypted")

        fun defaultPushRules(userId: String) = mapOf(
                "override" to listOf(
                        mapOf("rule_id" to ".m.rule.master", "default" to true, "enabled" to false, "conditions" to emptyList<Any>(),
                                "actions" to listOf("dont_notify")),
                        mapOf("rule_id" to ".m.rule.suppress_notices", "default" to true, "enabled" to true, "actions" to listOf("dont_notify"),
                                "conditions" to listOf(mapOf("kind" to "event_match", "key" to "content.msgtype", "pattern" to "m.notice")))
                ),
                "content" to listOf(mapOf("rule_id" to ".m.rule.contains_user_name", "default" to true, "enabled" to true,
                        "pattern" to userId.removePrefix("@").substringBefore(':'),
                        "actions" to listOf("notify", mapOf("set_tweak" to "sound", "value" to "default"), mapOf("set_tweak" to "highlight")))),
                "room" to emptyList<Any>(),
                "sender" to emptyList<Any>(),
                "underride" to listOf(
                        mapOf("rule_id" to ".m.rule.message", "default" to true, "enabled" to true, "actions" to listOf("notify"),
                                "conditions" to listOf(mapOf("kind" to "event_match", "key" to "type", "pattern" to "m.room.message"))),
                        mapOf("rule_id" to ".m.rule.encrypted", "default" to true, "enabled" to true, "actions" to listOf("notify"),
                                "conditions" to listOf(mapOf("kind" to "event_match", "key" to "type", "pattern" to "m.room.encrypted")))
                )
        )
    }
}
