package server

import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket

/** Test support: the server replacement on a free port, with the app's content and ad hosts and request key set to it. */
fun startServer(): StubServer = StubServer(ServerSocket(0).use { it.localPort }, "peoplefilm").start().also {
    setKoinProperty("host", "http://127.0.0.1:${it.port}/")
    setKoinProperty("adHost", "http://127.0.0.1:${it.port}/report-api/")
    setKoinProperty("requestKey", "peoplefilm")
}
