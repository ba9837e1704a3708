package server

import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.BeforeClass

/** Test support: the server replacement on a free port, with the app's content and ad hosts and request key set to it. */
fun startServer(): StubServer = StubServer(ServerSocket(0).use { it.localPort }, "peoplefilm").start().also {
    setKoinProperty("host", "http://127.0.0.1:${it.port}/")
    setKoinProperty("adHost", "http://127.0.0.1:${it.port}/report-api/")
    setKoinProperty("requestKey", "peoplefilm")
}

/** Test support: the base of test classes that share one server replacement, started before their tests and stopped after. */
abstract class ServerTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServerForClass() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stopServerForClass() = server.stop()
    }
}
