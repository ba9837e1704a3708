package app.ads

import android.content.Context

/** App information for the ad SDK: the application context. */
class AdRepository(val context: Context)
