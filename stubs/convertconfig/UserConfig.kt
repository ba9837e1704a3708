/* Stand-in for the conversion tracker (BDConvert) App.onCreate sets up; no file of the tree holds it. A plain stand-in. */
package convertconfig

class UserConfig {
    var autoInit = true
    var logEnabled = false
    /** The app's user-id and device-info providers; the stand-in keeps them without reading them. */
    var userIdProvider: Any? = null
    var deviceInfoProvider: Any? = null
}
