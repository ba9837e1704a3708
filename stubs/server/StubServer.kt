/*
 * Serves every request through one handler that routes by path: image, media and page paths get
 * generated bytes, the ad and extra-info paths get plain JSON, and all other paths go to the
 * content API. There each parameter outside PLAIN that is not empty is AES-decrypted with the
 * request key left-padded with '0' to 16 bytes, used as both key and IV; if any parameter fails,
 * the whole request gets a plain 403 answer, otherwise the JSON answer is encrypted the same way.
 * Content paths that are not open to everyone need a token header naming a kept user, else the
 * body carries 401. Each answer it sends goes out as HTTP 200 with code, msg and data in the body,
 * and each request resets the base used in links from its Host header.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

/**
 * Stand-in for the app's servers, on this machine: the content API (app/net/ApiService.kt, values and replies
 * AES-encrypted with the request key), the ad API (app/ad/api/AdApi.kt, under /report-api/) and the extra-info API
 * (network/api/ExtraInfoApi.kt). Its data is stubs/server/data.json; users, tokens, codes, collections and reports
 * are kept in memory while it runs. Images are plain placeholder PNGs, the ad video a placeholder file, pages (a movie's
 * play page among them) plain HTML. Its links name the host the app asked for (the app's host setting).
 */
class StubServer(port: Int, private val requestKey: String, dataFile: File = File("stubs/server/data.json")) {
    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val movies: List<Map<String, Any>> = list("movies")
    private val tips: List<Map<String, Any>> = list("tips")
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private var base = ""

    private class User(val id: Int, var token: String, var loginType: Int) {
        var mobile = ""
        var openid = ""
        var nickname = "User$id"
        var gender = 0
        var birthday: String? = null
        var areaCodes = ArrayList<String>()
        val collects = LinkedHashMap<Int, String>()
    }

    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, String>()
    private val devices = ConcurrentHashMap<String, MutableMap<String, Any>>()
    private val blacklist: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val port get() = http.address.port

    /** What a test puts over data.json's activation plan (ads.behavior) in the launch report's answer. */
    val plan = ConcurrentHashMap<String, Any>()

    /** The ad reports kept for a device (its androidId): totalCpm, per behaviour type the totalCpm of each sending (comma-joined), and per path the OAID sent ("oaid:<path>"). */
    fun device(androidId: String): Map<String, Any> = devices[androidId].orEmpty()

    fun start(): StubServer {
        blacklist.addAll(ads<List<String>>("blacklist", JsonArrayType))
        http.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        base = "http://" + ex.requestHeaders.getFirst("Host")
        when {
            path.startsWith("/img/") -> send(ex, 200, png(path), "image/png")
            path.startsWith("/media/") -> send(ex, 200, ByteArray(64), "video/mp4")
            path.startsWith("/page/") -> send(ex, 200, page(path).toByteArray(), "text/html;charset=utf-8")
            path.startsWith("/report-api/") -> reply(ex, adApi(path.removePrefix("/report-api/"), params(ex)), false)
            path == "/api/app/getAppExtraInfo" -> reply(ex, ok(mapOf("list" to list("extraInfo").map { it + ("link" to base + it["link"]) })), false)
            else -> {
                val params = try {
                    params(ex).mapValues { (k, v) -> if (k in PLAIN || v.isEmpty()) v else decrypt(v) }
                } catch (e: Exception) {
                    return reply(ex, mapOf("code" to 403, "msg" to "request not readable with this key", "data" to null), false)
                }
                reply(ex, content(path, params, ex.requestHeaders.getFirst("token") ?: ""), true)
            }
        }
    }

    // ---- content API ----

    private fun content(path: String, p: Map<String, String>, token: String): Map<String, Any?> {
        val user = users[token]
        return when (path) {
            "/login/doRegisterTourist" -> ok(login(newUser(1)))
            "/login/sendMobileCode" -> {
                val mobile = p["mobile"].orEmpty()
                if (!mobile.matches(Regex("1\\d{10}"))) return fail("请输入正确的手机号")
                // The login screens let only this code through (PhoneLoginActivity, BindPhoneActivity).
                val code = "123456"
                codes[mobile] = code
                println("StubServer: code for $mobile is $code")
                ok(null, "code sent: $code")
            }
            "/login/doMobileLogin" -> {
                val mobile = checkCode(p) ?: return fail("验证码错误")
                val u = users.values.firstOrNull { it.mobile == mobile } ?: newUser(3).also { it.mobile = mobile }
                ok(login(relogin(u)))
            }
            "/login/doWechatLogin" -> {
                val openid = "wx_" + (p["code"]?.ifEmpty { null } ?: return fail("缺少授权码"))
                val u = users.values.firstOrNull { it.openid == openid } ?: newUser(2).also { it.openid = openid }
                ok(login(relogin(u)))
            }
            "/video/typeList" -> ok(mapOf("list" to list("videoTypes")))
            "/movie/typeAll" -> ok(mapOf("list" to listOf(1 to "type", 2 to "area", 3 to "year").map { (t, code) ->
                mapOf("value" to t, "code" to code, "desc" to code, "children" to
                    listOf(mapOf("id" to 0, "name" to "All", "type" to t)) + tips.filter { num(it["type"]) == t })
            }))
            "/movie/list" -> {
                val found = filterMovies(p)
                val size = p.int("pageSize", 20)
                val page = p.int("page", 1).coerceAtLeast(1)
                ok(mapOf("list" to found.drop((page - 1) * size).take(size).map { movie(it, user) }, "total" to found.size))
            }
            "/movie/randList" -> ok(mapOf("list" to movies.shuffled().take(p.int("limit", 10)).map { movie(it, user) }, "total" to movies.size))
            "/movie/hotList" -> ok(mapOf("list" to list("videoTypes").map { t ->
                mapOf("id" to t["id"], "sub_name" to t["name"], "list" to ofType(t["id"]).sortedByDescending { num(it["hot"]) }.take(p.int("limit", 10)).map { movie(it, user) })
            }))
            // The app sends no size: its home grids show the newest nine, three at a time.
            "/movie/newList" -> ok(mapOf("list" to ofType(p["videoTypeId"]).sortedByDescending { it["date"] as String }.take(9).map { short(it) }))
            "/movie/find" -> {
                val m = byId(p.int("id", 0)) ?: return fail("影片不存在")
                ok(movie(m, user) + mapOf("desc" to m["desc"], "director" to m["director"], "gather" to m["gather"], "jump_url" to base + m["jump_url"],
                    "create_time" to m["date"], "update_time" to m["date"], "debut" to m["date"], "video_type_id" to num(m["video_type_id"]),
                    "like_list" to ofType(m["video_type_id"]).filter { it !== m }.take(6).map { movie(it, user) }))
            }
            "/rank/movieList" -> {
                val key = p["cateId"].orEmpty()
                val found = if (p["cateType"] == "MOVIE_TYPE") movies.filter { key in ids(it["type_id"]) } else ofType(key)
                ok(mapOf("list" to found.sortedByDescending { num(it["score"]) }.map { rank(it) }))
            }
            "/happy/rankList" -> {
                val size = p.int("pageSize", 20)
                val found = ofType(p["videoTypeId"]).sortedByDescending { num(it["hot"]) }.drop((p.int("page", 1).coerceAtLeast(1) - 1) * size).take(size)
                ok(mapOf("list" to found.map { movie(it, user) + mapOf("director" to it["director"], "area_name" to tipName(it["area_id"]), "year_name" to tipName(it["year_id"])) }))
            }
            "/home/homeTab" -> ok(mapOf("list" to list("tabs").filter { it["position"] == (p["position"]?.ifEmpty { null } ?: "home") }.map { it + stamp() + ("thum" to "$base/img/tab${num(it["id"])}.png") }))
            "/home/groupList" -> ok(mapOf("list" to groups(p["tabId"]).map { group(it, user) }))
            "/home/groupInfo" -> groups(p["tabId"]).firstOrNull()?.let { ok(group(it, user)) } ?: fail("分类不存在")
            "/banner/list" -> ok(mapOf("list" to list("banners").filter { p["tabId"].isNullOrEmpty() || num(it["tab_id"]).toString() == p["tabId"] }
                .map { it + stamp() + mapOf("url" to base + it["url_path"], "status" to 1) }))
            "/common/application/openBanner" -> ok(mapOf("is_open_banner" to 1))
            "/currentTime" -> ok(System.currentTimeMillis().toString()) // asked at App's start, before any login
            else -> {
                user ?: return mapOf("code" to 401, "msg" to "please log in", "data" to null)
                userContent(path, p, user)
            }
        }
    }

    private fun userContent(path: String, p: Map<String, String>, user: User): Map<String, Any?> {
        return when (path) {
        "/collect/collect" -> {
            val m = byId(p.int("id", 0)) ?: return fail("影片不存在")
            user.collects[num(m["id"])] = now()
            ok(mapOf("list" to listOf(movie(m, user)), "total" to 1))
        }
        "/collect/delCollect" -> {
            val ids = p["idStr"].orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
            if (ids.isEmpty()) return fail("未选择影片")
            ids.forEach { user.collects.remove(it) }
            ok(mapOf("list" to ids.mapNotNull { byId(it) }.map { movie(it, user) }, "total" to ids.size))
        }
        "/collect/isCollect" -> ok(mapOf("is_collect" to (p.int("id", 0) in user.collects)))
        "/collect/list" -> {
            val all = user.collects.entries.reversed()
            val size = p.int("pageSize", 100)
            ok(mapOf("total" to all.size, "list" to all.drop((p.int("page", 1).coerceAtLeast(1) - 1) * size).take(size).mapNotNull { (id, time) ->
                byId(id)?.let { rank(it) + ("created_time" to time) }
            }))
        }
        "/customer/info" -> ok(info(user))
        "/customer/updateInfo" -> {
            p["gender"]?.toIntOrNull()?.let { user.gender = it }
            p["birthday"]?.ifEmpty { null }?.let { user.birthday = it }
            p["area_codes"]?.ifEmpty { null }?.let { user.areaCodes = ArrayList(it.split(",")) }
            ok(info(user))
        }
        "/customer/bindMobile" -> {
            val mobile = checkCode(p) ?: return fail("验证码错误")
            if (users.values.any { it !== user && it.mobile == mobile }) return fail("该手机号已被绑定")
            user.mobile = mobile
            ok(login(user))
        }
        "/customer/bindWechat" -> {
            user.openid = "wx_" + (p["code"]?.ifEmpty { null } ?: return fail("缺少授权码"))
            ok(login(user))
        }
        "/center/unregister" -> {
            users.remove(user.token)
            ok(login(newUser(1)))
        }
        else -> mapOf("code" to 404, "msg" to "no such method: $path", "data" to null)
        }
    }

    private fun filterMovies(p: Map<String, String>): List<Map<String, Any>> {
        fun set(k: String) = p[k].orEmpty().let { it.isNotEmpty() && it != "0" }
        var found = movies.filter { m ->
            (!set("videoTypeId") || num(m["video_type_id"]).toString() == p["videoTypeId"]) &&
                (!set("typeId") || p["typeId"] in ids(m["type_id"])) &&
                (!set("areaId") || p["areaId"] in ids(m["area_id"])) &&
                (!set("yearId") || num(m["year_id"]).toString() == p["yearId"]) &&
                (p["title"].isNullOrEmpty() || (m["title"] as String).contains(p["title"]!!, ignoreCase = true))
        }
        val field = when (p["sortType"]) { "hot", "score", "date" -> p["sortType"]!!; else -> "id" }
        found = if (field == "date") found.sortedBy { it["date"] as String } else found.sortedBy { (it[field] as Number).toDouble() }
        return if (p["sortBy"] == "asc") found else found.reversed()
    }

    private fun movie(m: Map<String, Any>, user: User?) = mapOf(
        "id" to num(m["id"]), "title" to m["title"], "name" to m["title"], "logo" to "$base/img/movie${num(m["id"])}.png",
        "score" to m["score"], "date" to m["date"], "gather_time" to m["date"], "performer" to m["performer"],
        "type_id" to m["type_id"], "area_id" to m["area_id"], "year_id" to num(m["year_id"]), "video_type_id" to num(m["video_type_id"]),
        "type_list" to tipsOf(m["type_id"]), "area_list" to tipsOf(m["area_id"]), "year_info" to tipsOf(m["year_id"]).firstOrNull(),
        "is_collect" to (user?.collects?.containsKey(num(m["id"])) == true),
    )

    private fun short(m: Map<String, Any>) = mapOf("id" to num(m["id"]), "title" to m["title"], "logo" to "$base/img/movie${num(m["id"])}.png")

    private fun rank(m: Map<String, Any>) = short(m) + mapOf(
        "desc" to m["desc"], "performer" to m["performer"], "score" to m["score"], "video_type_id" to num(m["video_type_id"]),
        "video_type_name" to list("videoTypes").first { it["id"] == m["video_type_id"] }["name"], "year_name" to tipName(m["year_id"]),
        "type_id" to ids(m["type_id"]).map { it.toInt() }, "type_name" to tipsOf(m["type_id"]).map { it["name"] },
    )

    private fun group(g: Map<String, Any>, user: User?): Map<String, Any?> {
        val sorted = ofType(g["video_type_id"]).sortedByDescending { (it[g["sort_field"]] as? Number)?.toDouble() ?: 0.0 }.sortedByDescending { it[g["sort_field"]] as? String ?: "" }
        return g + stamp() + mapOf("status" to 1, "sort" to num(g["id"]), "select_field" to "", "type_id" to "", "area_id" to "", "year_id" to 0,
            "movie_list" to sorted.take(num(g["limit"])).map { movie(it, user) })
    }

    private fun groups(tabId: String?) = list("groups").filter { num(it["tab_id"]).toString() == tabId }
    private fun ofType(id: Any?) = movies.filter { id == null || id.toString().isEmpty() || num(it["video_type_id"]).toString() == num(id).toString() }
    private fun byId(id: Int) = movies.firstOrNull { num(it["id"]) == id }
    private fun ids(v: Any?) = v.toString().removeSuffix(".0").split(",")
    private fun tipsOf(v: Any?) = ids(v).mapNotNull { id -> tips.firstOrNull { num(it["id"]).toString() == id } }.map { it + stamp() + ("status" to 1) }
    private fun tipName(v: Any?) = tipsOf(v).firstOrNull()?.get("name") ?: ""
    private fun stamp() = mapOf("created_time" to "2024-01-01 00:00:00", "updated_time" to "2024-01-01 00:00:00", "create_time" to "2024-01-01 00:00:00",
        "update_time" to "2024-01-01 00:00:00", "app_client" to "peoplefilm")

    private fun checkCode(p: Map<String, String>): String? {
        val mobile = p["mobile"].orEmpty()
        return mobile.takeIf { it.isNotEmpty() && codes[it] != null && codes[it] == p["code"] }?.also { codes.remove(it) }
    }

    private fun newUser(loginType: Int) = User(users.size + 1, UUID.randomUUID().toString(), loginType).also { users[it.token] = it }

    private fun relogin(u: User): User {
        users.remove(u.token)
        u.token = UUID.randomUUID().toString()
        users[u.token] = u
        return u
    }

    private fun login(u: User) = mapOf(
        "id" to u.id, "token" to u.token, "login_type" to u.loginType, "mobile" to u.mobile, "nickname" to u.nickname, "openid" to u.openid,
        "head_img_url" to "$base/img/head${u.id}.png", "is_bind_wechat" to u.openid.isNotEmpty(), "is_vip" to false,
        "invite_code" to "INV${u.id}", "expire_time" to "", "score_count" to 0, "usable_count" to 0,
    )

    private fun info(u: User) = login(u) + mapOf("gender" to u.gender, "birthday" to u.birthday, "area_codes" to u.areaCodes, "app_id" to 1,
        "desc" to "", "device_id" to "", "is_unregister" to 0, "model" to "", "real_channel" to "", "register_channel" to "",
        "register_version" to "", "valid" to 1) + stamp()

    // ---- ad API ----

    private fun adApi(path: String, p: Map<String, String>): Map<String, Any?> {
        val device = devices.getOrPut(p["androidId"] ?: p["oaid"] ?: "") { ConcurrentHashMap(mapOf("totalCpm" to 0.0, "reports" to 0)) }
        p["oaid"]?.let { device["oaid:$path"] = it } // the OAID each kind of call last carried
        fun random(kind: String) = ok(ads<List<Map<String, Any>>>(kind, JsonMapList).random().mapValues { (k, v) -> if (v is String && v.startsWith("/")) base + v else v })
        return when (path) {
            "app/ad/randomAdSplash" -> random("splash")
            "app/ad/randomAdFeed" -> random("feed")
            "app/ad/randomAdInsert" -> random("insert")
            "app/ad/randomAdVideo" -> random("video")
            "app/ad/getShuquAdPlayConfig" -> ok(ads<Map<String, Any>>("loopPlay", JsonMapType))
            "ad/getAdSwitchV6" -> ok(ads<Map<String, Any>>("switch", JsonMapType))
            "ad/saveDeviceInfo" -> { device.putAll(p); ok(null) }
            "ad/oaidOrSerialIdBlackV6" -> {
                val oaid = p["oaid"].orEmpty()
                if (p["isBlack"] == "1") blacklist.add(oaid)
                ok(mapOf("isBlack" to if (oaid in blacklist) "1" else "0", "blackType" to p["blackType"].orEmpty()))
            }
            "v3/report/reportLoadData", "v3/report/reportCpm", "v3/report/behavior" -> {
                device["reports"] = (device["reports"] as Int) + 1
                if (path.endsWith("reportCpm")) device["totalCpm"] = (device["totalCpm"] as Double) + (p["cpm"]?.toDoubleOrNull() ?: 0.0)
                if (path.endsWith("behavior")) device.merge("event" + p["eventType"], p["totalCpm"].orEmpty()) { a, b -> "$a,$b" }
                ok(mapOf("eventType" to p["eventType"], "totalCpm" to device["totalCpm"], "reports" to device["reports"]))
            }
            "v3/report/launch" -> ok(ads<Map<String, Any?>>("behavior", JsonMapType) + plan + ("totalCpm" to device["totalCpm"]))
            else -> mapOf("code" to 404, "msg" to "no such method: $path", "data" to null)
        }
    }

    // ---- plumbing ----

    private fun params(ex: HttpExchange): Map<String, String> {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = ex.requestHeaders.getFirst("Content-Type").orEmpty().contains("json")
        return if (json && body.isNotBlank()) gson.fromJson<Map<String, Any?>>(body, JsonMapType).mapValues { it.value?.toString().orEmpty() }
        else (body + "&" + ex.requestURI.rawQuery.orEmpty()).split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
    }

    private fun reply(ex: HttpExchange, body: Map<String, Any?>, encrypt: Boolean) {
        val json = gson.toJson(body)
        send(ex, 200, (if (encrypt) encrypt(json) else json).toByteArray(), "application/json;charset=utf-8")
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun cipher(mode: Int): Cipher {
        val key = requestKey.padStart(16, '0').toByteArray()
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(key)) }
    }

    private fun encrypt(text: String) = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))
    private fun decrypt(text: String) = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)))

    /** A plain page; a movie's play page (its jump_url) shows the movie's title and plays its video. */
    private fun page(path: String): String {
        val m = movies.firstOrNull { it["jump_url"] == path }
        val body = m?.let { "<h1>${it["title"]}</h1><video src=\"/media/movie${num(it["id"])}.mp4\" controls autoplay></video><p>${it["desc"]}</p>" }
        return "<html><head><meta charset=\"utf-8\"></head><body>${body ?: path.substringAfterLast('/')}</body></html>"
    }

    private fun png(path: String): ByteArray {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.getHSBColor((path.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
        g.fillRect(0, 0, 16, 16)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun ok(data: Any?, msg: String = "success") = mapOf("code" to 200, "msg" to msg, "data" to data)
    private fun fail(msg: String) = mapOf("code" to 400, "msg" to msg, "data" to null)
    private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())
    private fun num(v: Any?) = (v as? Number)?.toInt() ?: v.toString().toDouble().toInt()
    private fun Map<String, String>.int(k: String, default: Int) = this[k]?.toIntOrNull() ?: default
    private fun list(name: String): List<Map<String, Any>> = gson.fromJson(data[name], JsonMapList)
    private fun <T> ads(name: String, type: java.lang.reflect.Type): T = gson.fromJson(data["ads"].asJsonObject[name], type)

    companion object {
        private val PLAIN = setOf("projectId", "appClient", "channel", "version", "deviceId", "model")
        private val JsonMapType = object : TypeToken<Map<String, Any>>() {}.type
        private val JsonMapList = object : TypeToken<List<Map<String, Any>>>() {}.type
        private val JsonArrayType = object : TypeToken<List<String>>() {}.type

        /** Starts the server: -Dport (8080) and -DrequestKey (the app's, assets/host.properties). */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("port", "8080").toInt()
            val key = System.getProperty("requestKey", "peoplefilm")
            StubServer(port, key).start()
            println("StubServer on http://127.0.0.1:$port/")
        }
    }
}
