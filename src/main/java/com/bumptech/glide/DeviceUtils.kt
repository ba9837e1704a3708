/*
 * Collects unrelated static helpers in one Kotlin object: device and ROM detection from Build
 * fields, a cached process-name lookup, bounded random draws, coroutine handler plumbing, drawable
 * loading, lenient string formatting, APK Signing Block parsing, battery and memory reporting,
 * asset property loading and string decryption. Most helpers are independent, but a few share
 * mutable object fields. getProcessName caches into processName, getBuildConfig uses
 * buildConfigClass and buildConfigChecked to try its lookup once, and getDrawableCompat can switch
 * off its AppCompat path for good through useAppCompatDrawables. readApkSigningBlock yields a
 * block buffer that findIdValuePairs can split into id-to-value slices, as long as the buffer is
 * little-endian. addMemoryInfo calls the three memory writers in turn, and each adds its own key
 * to one JSONObject.
 */
package com.bumptech.glide

import codec.StringCodec
import logging.Logger2
import app.config2.AdReporter
import app.config2.ContextUtils
import app.config2.Metric
import config.StringUtils
import app.config2.TaskPoolFactory
import app.crash.ActivityLog
import app.device.ActionResult
import app.system.SystemInfo
import app.teenage.TeenageStartLambda
import errors.CoroutineUtils
import logs.LogLevel
import collection.ReentrantHolder
import battery.BatteryState
import frames.CoroutineScopeHolder
import report.CrashReportBuilder
import threading.BytesResource
import signing.ApkSigningBlock
import apk.ApkFormatException
import reflect.JavaCalls
import random.RandomRange
import di.PropertiesScope
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Properties
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong
import org.json.JSONException
import org.json.JSONObject

object DeviceUtils {
  @JvmField
  var processName: String? = null

  @JvmStatic
  fun isOppoOrRealme(): Boolean {
    // The manufacturer is lowercased with the default locale before either substring is checked. A
    // missing or empty manufacturer gives false.
    val manufacturer = Build.MANUFACTURER
    return !TextUtils.isEmpty(manufacturer) && (manufacturer.lowercase(Locale.getDefault())
      .contains("oppo") || manufacturer.lowercase(Locale.getDefault()).contains("realme"))
  }

  @JvmStatic
  fun isMiuiDevice(): Boolean {
    return try {
      // Only whether the class loads matters, because a loaded class always has a non-empty name.
      // Any Throwable, including ClassNotFoundException, yields false.
      Class.forName("miui.os.Build").name.isNotEmpty()
    } catch (r3: Throwable) {
      false
    }
  }

  @JvmStatic
  fun isFlymeOs(): Boolean {
    val displayRom = Build.DISPLAY
    // && binds tighter than ||, so a match on Build.USER alone returns true even when DISPLAY is
    // empty.
    return !TextUtils.isEmpty(displayRom) && displayRom.contains("Flyme") || "flyme" == Build.USER
  }

  @JvmStatic
  fun isHonorDevice(): Boolean {
    val brand = Build.BRAND
    // The brand is checked first and the manufacturer second, each as a lowercase prefix, so
    // either field alone is enough.
    if (!TextUtils.isEmpty(brand) && brand.lowercase(Locale.getDefault()).startsWith("honor")) {
      return true
    }
    val manufacturer = Build.MANUFACTURER
    return !TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault())
      .startsWith("honor")
  }

  @JvmStatic
  fun getProcessName(): String? {
    if (!TextUtils.isEmpty(processName)) {
      return processName
    }
    try {
      // A lookup that throws is swallowed and leaves the cache unchanged. The method then returns
      // "" rather than null, so callers see an empty string when the lookup fails.
      processName = SystemInfo.getProcessName()
    } catch (r1: Throwable) {
    }
    val str = processName
    return str ?: ""
  }

  @JvmStatic
  fun isMainProcess(context: Context): Boolean {
    val processName = getProcessName()
    // A colon marks a secondary process name such as "com.example:remote", which never counts as
    // main.
    if (processName != null && processName.contains(":")) {
      return false
    }
    // Otherwise the process is main only when its name equals the package name or the process name
    // declared in applicationInfo. The "" returned after a failed lookup matches neither.
    return if (processName != null && processName == context.packageName) {
      true
    } else if (processName != null && processName == context.applicationInfo.processName) {
      true
    } else {
      false
    }
  }

  @JvmStatic
  fun randomInt(range: IntRange, random: RandomRange): Int {
    if (range.isEmpty()) {
      throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // The upper argument is passed one past range.last, so it serves as an exclusive bound. When
    // last is MAX_VALUE the window shifts down by one and the result shifts back up: for
    // 5..MAX_VALUE it draws from [4, MAX_VALUE) and adds 1, giving 5..MAX_VALUE. Only the full Int
    // range falls through to plain nextInt().
    return if (range.last < Integer.MAX_VALUE) {
      random.nextInt(range.first, range.last + 1)
    } else if (range.first > Integer.MIN_VALUE) {
      random.nextInt(range.first - 1, range.last) + 1
    } else {
      random.nextInt()
    }
  }

  @JvmStatic
  fun randomLong(range: LongRange, random: RandomRange): Long {
    if (range.isEmpty()) {
      throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // This is the same shifting scheme as randomInt, for Long. Only the full Long range uses the
    // unbounded nextLong().
    return if (range.last < Long.MAX_VALUE) {
      random.nextLong(range.first, range.last + 1)
    } else if (range.first > Long.MIN_VALUE) {
      random.nextLong(range.first - 1, range.last) + 1
    } else {
      random.nextLong()
    }
  }

  @JvmStatic
  fun emptyRangeMessage(from: Number, until: Number): String {
    // The message writes the range half-open, so from is included and until is excluded.
    return "Random range is empty: [$from, $until)."
  }

  @JvmField
  var buildConfigClass: Class<*>? = null

  @JvmField
  var reflectedField: Field? = null

  @JvmField
  var reflectedFieldAlt: Field? = null

  /**
   * getBuildConfig sets this after its first attempt, whether or not the attempt succeeded. That
   * stops a missing class from being searched for again.
   */
  @JvmField
  var buildConfigChecked = false

  /**
   * Runs the handler and carries an accumulated failure along. With no error it returns caught
   * unchanged, which may be null. When the handler throws and caught already has t as its cause,
   * or caught is null, a fresh ActionResult is created. So repeated calls over several elements
   * gather later failures into the first result.
   */
  @JvmStatic
  fun callUndeliveredElement(
    undeliveredElement: (Any?) -> Unit,
    element: Any?,
    caught: ActionResult?
  ): ActionResult? {
    return try {
      undeliveredElement(element)
      caught
    } catch (t: Throwable) {
      // Attach the failure to an existing result, or wrap it in a new one.
      if (caught != null && caught.cause !== t) {
        CoroutineUtils.handleException(caught, t)
        caught
      } else {
        ActionResult("Exception in undelivered element handler for $element", t)
      }
    }
  }

  @JvmStatic
  fun createElementHandler(
    function: Function1<*, *>,
    element: Any?,
    context: CoroutineContext
  ): TeenageStartLambda {
    // Each call bundles the function, element and context into a new TeenageStartLambda. Nothing
    // is invoked here.
    return TeenageStartLambda(2, function, element, context)
  }

  // Invokes the block with the thread context of [context] installed, restoring it afterwards.
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun runWithContext(
    context: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: Function2<*, *, *>,
    continuation: Continuation<*>
  ): Any? {
    // updateState must run before the block, and its return value is the token that restoreState
    // needs later. The finally restores the previous thread state even when the block throws.
    val oldState = BytesResource.updateState(context, countOrElement)
    return try {
      // The block receives value as its first argument and a CoroutineScopeHolder built from the
      // caller's continuation and context as its second.
      val frame = CoroutineScopeHolder(continuation, context)
      (block as Function2<Any?, Any?, Any?>).invoke(value, frame)
    } finally {
      BytesResource.restoreState(context, oldState)
    }
  }

  /**
   * Set to false the first time AppCompat classes turn out to be missing. Later calls then skip
   * straight to ResourcesCompat. The field is volatile so that this change is seen across threads.
   */
  @Volatile
  @JvmField
  var useAppCompatDrawables: Boolean = true

  @JvmStatic
  fun getDrawableCompat(
    context: Context,
    resourceContext: Context,
    resId: Int,
    theme: Resources.Theme?
  ): Drawable? {
    var theme = theme
    try {
      // The attempts run in order. AppCompat is tried first, wrapping the context in the theme
      // when one is given. A missing AppCompat class or a NotFoundException falls through to
      // ResourcesCompat.
      if (useAppCompatDrawables) {
        val wrapper: Context = if (theme != null) {
          ContextThemeWrapper(resourceContext, theme)
        } else {
          resourceContext
        }
        return AppCompatResources.getDrawable(wrapper, resId)
      }
    } catch (ignored: NoClassDefFoundError) {
      useAppCompatDrawables = false
    } catch (ignored: IllegalStateException) {
      // This package comparison decides what happens to the IllegalStateException. Only a resource
      // context from another package gets the ContextCompat retry; for this app's own package the
      // exception is rethrown.
      val isAppContext = context.packageName == resourceContext.packageName
      if (!isAppContext) {
        return ContextCompat.getDrawable(resourceContext, resId)
      }
      throw ignored
    } catch (e: Resources.NotFoundException) {
    }
    // The fallback uses the given theme, or the resource context's own theme when none was passed.
    if (theme == null) {
      theme = resourceContext.theme
    }
    return ResourcesCompat.getDrawable(resourceContext.resources, resId, theme)
  }

  @JvmStatic
  fun getBuildConfig(context: Context): Class<*>? {
    // Looks up "<packageName>.BuildConfig" by reflection. Later calls return the cached class, or
    // null, without loading again.
    if (buildConfigClass == null && !buildConfigChecked) {
      try {
        buildConfigClass = Class.forName("${context.packageName}.BuildConfig")
      } catch (e: ClassNotFoundException) {
        // ignore
      }
      buildConfigChecked = true
    }
    return buildConfigClass
  }

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun lenientFormat(template: String, vararg args: Any?): String {
    var template: String? = template.toString()
    // The capacity estimate is 16 characters per argument plus the template length. It only
    // presizes the builder and does not limit the output.
    var builder: StringBuilder? = StringBuilder(args.size * 16 + template!!.length)
    var i = 0
    while (i < args.size) {
      val arg: Any? = args[i]
      // The first pass replaces each argument in the args array with its string form. A null
      // argument becomes "null". An argument whose toString throws becomes a marker such as
      // "<com.Foo@1b6d3586 threw java.lang.RuntimeException>" and is logged as a warning.
      try {
        (args as Array<Any?>)[i] = arg.toString()
      } catch (e: Exception) {
        // Default toString() behavior - see Object.toString()
        val objectToString = (arg!!.javaClass.name +
          '@' +
          Integer.toHexString(System.identityHashCode(arg)))
        Logger.getLogger("com.google.common.base.Strings")
          .log(
            Level.WARNING,
            "Exception during lenientFormat for $objectToString",
            e
          )
        (args as Array<Any?>)[i] = "<$objectToString threw ${e.javaClass.name}>"
      }
      i++
    }

    // start substituting the arguments into the '%s' placeholders
    var placeholderStart: Int
    var templateStart = 0
    i = 0
    // Each %s uses up one argument, in order. For example, ("%s=%s", "a", "b", "c") gives "a=b
    // [c]", while ("x %s %s", "a") gives "x a %s", because the leftover placeholder stays literal.
    while (i < args.size) {
      placeholderStart = template!!.indexOf("%s", templateStart)
      if (placeholderStart == -1) {
        break
      }
      builder!!.append(template, templateStart, placeholderStart)
      builder.append(args[i])
      // Skips past the two characters of the "%s" just replaced.
      templateStart = placeholderStart + 2
      i++
    }
    // Appends the template text after the last placeholder that was used, or the whole template
    // when no substitution happened.
    builder!!.append(template, templateStart, template!!.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
      builder.append(" [")
      builder.append(args[i++])
      while (i < args.size) {
        builder.append(", ")
        builder.append(args[i++])
      }
      builder.append(']')
    }
    return builder.toString()
  }

  @JvmField
  var flag: Boolean = false

  /**
   * Both shared fields are created once, when the object first initialises, and are shared by
   * every user of DeviceUtils.
   */
  @JvmField
  val sharedPool: TaskPoolFactory = TaskPoolFactory(3)

  @JvmField
  val sharedCache: ReentrantHolder =
    ReentrantHolder(0)


  /**
   * With no context, this returns the ActivityLog isPaused flag. With a context, a paused log
   * returns true. Otherwise the result depends on whether the top activity of the most recent task
   * belongs to this package. A missing service, an empty task list, a null top activity or any
   * Throwable gives false.
   */
  @JvmStatic
  fun isAppOnTop(context: Context?): Boolean {
    if (context == null) {
      return ActivityLog.getInstance().isPaused
    }
    var result = true
    if (!ActivityLog.getInstance().isPaused) {
      val pkgName = context.packageName
      result = try {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null) {
          // Asks for at most one task, so only index 0 is examined.
          val list = manager.getRunningTasks(1)
          if (list != null && !list.isEmpty()) {
            val topComp = list[0].topActivity
            topComp != null && pkgName == topComp.packageName
          } else {
            false
          }
        } else {
          false
        }
      } catch (t: Throwable) {
        false
      }
    }
    return result
  }

  @JvmStatic
  @Throws(IOException::class, ApkFormatException::class)
  fun readApkSigningBlock(apk: File): ByteBuffer? {
    // Locate the APK Signing Block starting from the ZIP End of Central Directory record.
    var apkSigningBlock: ByteBuffer? = null
    // A missing or non-regular file returns null instead of throwing. Structural problems raise
    // ApkFormatException instead.
    if (!apk.exists() || !apk.isFile) {
      return null
    }
    var inputJar: RandomAccessFile? = null
    try {
      inputJar = RandomAccessFile(apk, "r")
      val fileSize = inputJar.length()
      val eocd: ApkSigningBlock? // End of Central Directory (EoCD) record
      if (fileSize < 22L) {
        eocd = null
      } else {
        // The second search, with 65535 as its argument, runs only when the first search, with 0,
        // returns null.
        eocd =
          IoUtils.findEndOfCentralDirectory(inputJar, 0)
            ?: IoUtils.findEndOfCentralDirectory(inputJar, 65535)
      }
      if (eocd == null) {
        throw ApkFormatException("Not an APK file: ZIP End of Central Directory record not found")
      }
      val eocdBuf = eocd.data as ByteBuffer
      val eocdOffset = eocd.offset as Long
      var isZip64 = false
      // A ZIP64 locator signature 20 bytes before the EoCD marks a ZIP64 archive.
      if ((eocdOffset - 20L).takeIf { it >= 0 }?.let {
          inputJar.seek(
            it
          )
          inputJar.readInt() == 1347094023
        } == true) {
        isZip64 = true
      }
      // A ZIP64 archive is rejected outright. Otherwise AppUtils works out the central directory
      // offset from the EoCD buffer and its file offset.
      val centralDirOffset =
        if (isZip64) throw ApkFormatException("ZIP64 APK not supported") else AppUtils.findCentralDirectoryOffset(
          eocdBuf,
          eocdOffset
        )

      // The signing block is located from the central directory offset, and its data buffer
      // becomes the return value.
      val apkSigningBlockInfo = AppUtils.findApkSigningBlock(inputJar, centralDirOffset)
      apkSigningBlock = apkSigningBlockInfo.data as ByteBuffer

    } finally {
      // The file is closed whether parsing succeeds or throws, and any exception still propagates
      // to the caller.
      inputJar?.close()
    }
    return apkSigningBlock
  }


  @JvmStatic
  @Throws(ApkFormatException::class)
  fun findIdValuePairs(apkSigningBlock: ByteBuffer): LinkedHashMap<Int?, ByteBuffer?> {
    // require throws IllegalArgumentException when the buffer is big-endian, because every length
    // and id below is read little-endian.
    require(apkSigningBlock.order() === ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
    // The last 24 bytes are excluded and the first 8 are skipped. For a 100-byte block the pairs
    // section is bytes [8, 76). A capacity below 32 is rejected on the next line.
    val idValuePairsSize = apkSigningBlock.capacity() - 24
    if (idValuePairsSize < 8) {
      throw IllegalArgumentException("end < start: $idValuePairsSize < 8")
    }
    val capacity = apkSigningBlock.capacity()
    if (idValuePairsSize > apkSigningBlock.capacity()) {
      throw IllegalArgumentException("end > capacity: $idValuePairsSize > $capacity")
    }
    // The caller's position and limit are saved so that the buffer is left exactly as it came in
    // once slicing is done.
    val originalLimit = apkSigningBlock.limit()
    val originalPosition = apkSigningBlock.position()
    // Slice the id-value pairs section [8, idValuePairsSize) and restore the source buffer.
    val pairs = try {
      (apkSigningBlock as Buffer).position(0)
      (apkSigningBlock as Buffer).limit(idValuePairsSize)
      (apkSigningBlock as Buffer).position(8)
      // The slice shares content with the source buffer. ByteBuffer.slice() resets the order to
      // big-endian, so the next line restores little-endian.
      val slice = apkSigningBlock.slice()
      slice.order(apkSigningBlock.order())
      slice
    } finally {
      (apkSigningBlock as Buffer).position(0)
      (apkSigningBlock as Buffer).limit(originalLimit)
      (apkSigningBlock as Buffer).position(originalPosition)
    }

    // The APK Signing Block is formatted as consecutive APK Signing Block Entries.
    val result = LinkedHashMap<Int?, ByteBuffer?>()
    var entry = 0
    // Each entry is an 8-byte length followed by a 4-byte id and then len - 4 bytes of value. For
    // example, a length of 12 holds the id plus an 8-byte value.
    while (pairs.hasRemaining()) {
      entry++
      if (pairs.remaining() < 8) {
        throw ApkFormatException("Insufficient data to read size of APK Signing Block entry #$entry")
      }
      val lenLong = pairs.long
      // The length must be at least 4 so that it covers the id, and it must fit in an Int for the
      // position arithmetic that follows.
      if (lenLong < 4 || lenLong > Int.MAX_VALUE) {
        throw ApkFormatException("APK Signing Block entry #$entry size out of range: $lenLong")
      }
      val len = lenLong.toInt()
      // The next entry's position is computed before the id is read, so the jump lands exactly
      // past this entry's value.
      val nextEntryPos = pairs.position() + len
      if (len > pairs.remaining()) {
        throw ApkFormatException(
          "APK Signing Block entry #$entry size out of range: $len, available: ${pairs.remaining()}"
        )
      }
      val id = pairs.int
      val valueSize = len - 4
      if (valueSize < 0) {
        throw IllegalArgumentException("size: $valueSize")
      }
      // The limit is lowered temporarily so that the slice covers only this value. The finally
      // restores the limit even if slicing throws.
      val entryLimit = pairs.limit()
      val entryPosition = pairs.position()
      val valueEnd = valueSize + entryPosition
      if (valueEnd < entryPosition || valueEnd > entryLimit) {
        throw BufferUnderflowException()
      }
      (pairs as Buffer).limit(valueEnd)
      val value = try {
        val slice = pairs.slice()
        slice.order(pairs.order())
        (pairs as Buffer).position(valueEnd)
        slice
      } finally {
        (pairs as Buffer).limit(entryLimit)
      }
      // When an id repeats, the later value overwrites the earlier one, but the id keeps its first
      // insertion position in the LinkedHashMap.
      result[id] = value
      (pairs as Buffer).position(nextEntryPos)
    }
    // An empty pairs section reaches this point with entry still 0.
    if (result.isEmpty()) {
      throw ApkFormatException("not have Id-Value Pair in APK Signing Block entry #$entry")
    }
    return result
  }

  @JvmStatic
  fun getBatteryStatus(context: Context): BatteryState {
    // Passing a null receiver returns the sticky battery intent without registering anything.
    val batteryStatusIntent = context.registerReceiver(
      null,
      IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    )
      ?: // Without a sticky battery broadcast, report default battery info
      return BatteryState(-1, 0.0, false)

    val status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    // A full battery counts as charging, along with actively charging.
    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
      status == BatteryManager.BATTERY_STATUS_FULL

    // chargePlug stays -1 when the extra is absent and is passed through as is.
    val chargePlug = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    val levelInt = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

    var level = 0.0
    if (levelInt != -1 && scale != -1) {
      // The level is computed as a percentage. For example, level 57 and scale 200 give 28.5. A
      // level of 1 with scale 3 gives 33.333…, which becomes 3333.33 after multiplying by 100,
      // rounds to 3333, and ends as 33.33.
      level = (levelInt.toFloat() / scale) * 100.0
      try {
        // Round to two decimals; a NaN level stays unrounded.
        level = (level * 100.0).roundToLong() / 100.0
      } catch (e: Exception) {
      }
    }
    return BatteryState(chargePlug, level, isCharging)
  }

  @JvmStatic
  fun kilobytesToBytes(kilobytes: Int): Long {
    // Negative input is clamped to 0. The 1024L literal forces Long arithmetic, so Int.MAX_VALUE
    // kilobytes becomes 2,199,023,254,528 bytes without overflow.
    return if (kilobytes < 0) {
      0
    } else kilobytes * 1024L
  }

  @JvmStatic
  fun closeQuietly(closeable: FileInputStream?) {
    // A null argument is ignored. Only Exception is caught here and its stack trace printed, so an
    // Error still propagates, unlike closeIgnoringErrors and closeSafely.
    try {
      closeable?.close()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @JvmStatic
  fun setFilePermissions(path: String?) {
    // Mode 493 is 0755 in octal.
    val args = arrayOf<Any?>(path, 493, -1, -1)
    // Any failure, including a missing class, is only logged as a warning, and the method returns
    // normally.
    try {
      JavaCalls.invokeStatic(Class.forName("android.os.FileUtils"), args)
    } catch (e: Exception) {
      Log.w("JavaCalls", "Meet exception when call Method 'setPermissions' in android.os.FileUtils", e)
    }
  }

  @JvmStatic
  fun loadPropertiesFromAssets(scope: PropertiesScope, koinPropertyFile: String) {
    val properties = Properties()
    val koin = scope.koin
    // The Context is resolved from the root scope outside the try, so a failure to resolve it
    // escapes this method.
    val context = koin.scopes.rootScope.get(null, Context::class, null) as Context
    try {
      val folder = context.assets?.list("")
      // Only top-level asset names are matched. A null asset listing is treated as "file absent"
      // and logged at INFO level.
      if (folder?.contains(koinPropertyFile) != true) {
        if (koin.logger.isAt(LogLevel.INFO)) {
          koin.logger.log(LogLevel.INFO, "[Android-Properties] no assets/$koinPropertyFile file to load")
        }
        return
      }
      try {
        val inputStream = context.assets.open(koinPropertyFile)
        // use closes the stream even if loading throws. The inner catch then reports the error as
        // a binding error.
        inputStream.use { properties.load(it) }
        ContextUtils.loadProperties(koin.propertyValues, properties)
        if (koin.logger.isAt(LogLevel.INFO)) {
          koin.logger.log(LogLevel.INFO, "[Android-Properties] loaded ${properties.size} properties from assets/$koinPropertyFile")
        }
      } catch (e: Exception) {
        koin.logger.log(LogLevel.ERROR, "[Android-Properties] error for binding properties : $e")
      }
    } catch (e: Exception) {
      koin.logger.log(LogLevel.ERROR, "[Android-Properties] error while loading properties from assets/$koinPropertyFile : $e")
    }
  }

  @JvmStatic
  fun getSystemProperty(key: String): String? {
    // A non-empty result from StringUtils.readProperty is returned directly. Only a null or empty
    // result leads to running a getprop process.
    var s = StringUtils.readProperty(key)
    if (!TextUtils.isEmpty(s)) {
      return s
    }

    s = "";
    // An empty key skips the process and returns "".
    if (!TextUtils.isEmpty(key)) {
      var bufferedReader: BufferedReader? = null
      try {
        val process: Process = Runtime.getRuntime().exec("getprop $key")
        bufferedReader = BufferedReader(InputStreamReader(process.inputStream), 1024)
        // If the process prints no line, readLine returns null and that null is what the method
        // returns. If exec throws, s stays "".
        s = bufferedReader.readLine()
        process.destroy()
      } catch (th: Throwable) {
        (Logger2.getInstance() as Logger2).e(null, "getSysPropByExec error", th, *arrayOfNulls<Any>(0))
      } finally {
        AdReporter.closeSilently(bufferedReader)
      }
    }
    return s
  }

  @JvmStatic
  @Throws(JSONException::class)
  fun addSystemMemoryInfo(json: JSONObject, activityManager: ActivityManager) {
    // Copies four MemoryInfo fields into a "sys_memory_info" object. A JSONException propagates to
    // the caller.
    val sysMemoryInfo = JSONObject()
    val memInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memInfo)

    sysMemoryInfo.put("availMem", memInfo.availMem)
    sysMemoryInfo.put("lowMemory", memInfo.lowMemory)
    sysMemoryInfo.put("threshold", memInfo.threshold)
    sysMemoryInfo.put("totalMem", memInfo.totalMem)

    json.put("sys_memory_info", sysMemoryInfo)
  }

  @JvmStatic
  @Throws(JSONException::class)
  fun addAppMemoryInfo(json: JSONObject, activityManager: ActivityManager?) {
    val appMemoryInfo = JSONObject()

    val nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize()
    // The threshold is 200 * 1024 * 1024 = 209,715,200 bytes of native heap. The filter value is
    // the string "true" or "false".
    val isNativeHeapLeaked = nativeHeapAllocatedSize > 200 * 1024 * 1024
    CrashReportBuilder.putFilter(
      json,
      "filters",
      "native_heap_leak",
      isNativeHeapLeaked.toString()
    )

    appMemoryInfo.put("native_heap_size", Debug.getNativeHeapSize())
    appMemoryInfo.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
    appMemoryInfo.put("native_heap_free_size", Debug.getNativeHeapFreeSize())

    val runtime = Runtime.getRuntime()
    val maxMemory = runtime.maxMemory()
    val freeMemory = runtime.freeMemory()
    val totalMemory = runtime.totalMemory()
    appMemoryInfo.put("max_memory", maxMemory)
    appMemoryInfo.put("free_memory", freeMemory)
    appMemoryInfo.put("total_memory", totalMemory)

    // The Java heap is flagged when used memory (total minus free) exceeds 95% of maxMemory. For
    // example, with a 512 MiB maximum, more than about 486.4 MiB in use sets the filter to "true".
    val isJavaHeapLeaked = totalMemory - freeMemory > maxMemory * 0.95f
    CrashReportBuilder.putFilter(
      json,
      "filters",
      "java_heap_leak",
      isJavaHeapLeaked.toString()
    )

    // The memory class values are added only when a manager is passed. The heap and runtime
    // figures above are written either way.
    if (activityManager != null) {
      appMemoryInfo.put("memory_class", activityManager.memoryClass)
      appMemoryInfo.put("large_memory_class", activityManager.largeMemoryClass)
    }

    json.put("app_memory_info", appMemoryInfo)
  }

  @JvmStatic
  @Throws(JSONException::class)
  fun addMemoryStats(json: JSONObject) {
    // Debug.MemoryInfo reports its values in kilobytes, and most of them are converted to bytes
    // with kilobytesToBytes before they are stored.
    val memoryInfo = Debug.MemoryInfo()
    Debug.getMemoryInfo(memoryInfo)

    val memorySummary = JSONObject()
    memorySummary.put("dalvikPrivateDirty", kilobytesToBytes(memoryInfo.dalvikPrivateDirty))
    memorySummary.put("dalvikPss", kilobytesToBytes(memoryInfo.dalvikPss))
    memorySummary.put("dalvikSharedDirty", kilobytesToBytes(memoryInfo.dalvikSharedDirty))
    memorySummary.put("nativePrivateDirty", kilobytesToBytes(memoryInfo.nativePrivateDirty))
    memorySummary.put("nativePss", kilobytesToBytes(memoryInfo.nativePss))
    memorySummary.put("nativeSharedDirty", kilobytesToBytes(memoryInfo.nativeSharedDirty))
    memorySummary.put("otherPrivateDirty", kilobytesToBytes(memoryInfo.otherPrivateDirty))
    memorySummary.put("otherPss", kilobytesToBytes(memoryInfo.otherPss))
    memorySummary.put("otherSharedDirty", memoryInfo.otherSharedDirty)

    try {
      // getMemoryStat returns a string. A non-numeric value or an unsupported call is swallowed,
      // and the key is then left out.
      val summaryGraphics = memoryInfo.getMemoryStat("summary.graphics")
      if (!TextUtils.isEmpty(summaryGraphics)) {
        memorySummary.put("summary.graphics", kilobytesToBytes(summaryGraphics.toInt()))
      }
    } catch (t: Throwable) {
    }

    memorySummary.put("totalPrivateClean", memoryInfo.totalPrivateClean)
    memorySummary.put("totalPrivateDirty", memoryInfo.totalPrivateDirty)
    memorySummary.put("totalPss", kilobytesToBytes(memoryInfo.totalPss))
    memorySummary.put("totalSharedClean", memoryInfo.totalSharedClean)
    memorySummary.put("totalSharedDirty", kilobytesToBytes(memoryInfo.totalSharedDirty))
    memorySummary.put("totalSwappablePss", kilobytesToBytes(memoryInfo.totalSwappablePss))

    json.put("memory_info", memorySummary)
  }


  @JvmStatic
  fun addMemoryInfo(context: Context, logJSON: JSONObject) {
    // The three writers run in order into logJSON. Any Throwable silently stops the remaining
    // steps, so a failure in addMemoryStats leaves both the system and the app memory info
    // unwritten. System info needs a non-null manager, while app info runs with whatever manager
    // there is.
    try {
      // 静态的memory
      addMemoryStats(logJSON)

      // 系统的memory
      val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
      activityManager?.let {
        addSystemMemoryInfo(logJSON, activityManager)
      }

      // 运行时app的memory
      addAppMemoryInfo(logJSON, activityManager)
    } catch (t: Throwable) {
    }
  }

  @JvmStatic
  fun metricToJson(metric: Metric): JSONObject {
    val json = JSONObject()
    // If any put or addExtras throws, the error is logged and the partly filled object is still
    // returned.
    try {
      json.put("metrics_category", metric.category())
      json.put("metrics_name", metric.name())
      json.put("metrics_value", metric.value())
      metric.addExtras(json)
    } catch (th: Throwable) {
      (Logger2.getInstance() as Logger2).e(null, "JSON handle failed", th, *arrayOfNulls<Any>(0))
    }
    return json
  }

  @JvmStatic
  fun closeIgnoringErrors(closeable: Closeable?) {
    // Swallows every Throwable without logging. closeSafely below behaves the same way.
    try {
      closeable?.close()
    } catch (e:Throwable) {

    }
  }

  @JvmStatic
  fun closeSafely(closeable: Closeable?) {
    try {
      closeable?.close()
    } catch (e: Throwable) {
    }
  }


  @JvmStatic
  fun aesDecrypt(
    data: String,
    password: String
  ): String {
    var password = password
    // A password longer than AES_KEY_SIZE characters returns "" at once, without any attempt to
    // decrypt.
    if (password.length > AES_KEY_SIZE) return ""
    //如果密码长度小于16，在前面补0。
    if (password.length < AES_KEY_SIZE) {
      // For example, "abc" gets 13 zeros in front and becomes "0000000000000abc".
      val num = AES_KEY_SIZE - password.length
      val pwdBuilder = StringBuffer()
      for (i in 0 until num) {
        pwdBuilder.append("0")
      }
      password = pwdBuilder.toString() + password
    }
    val encrypted: ByteArray
    return try {
      val ivParameterSpec = IvParameterSpec(password.toByteArray())
      val skeySpec = SecretKeySpec(password.toByteArray(), "AES")
      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding") // 算法/模式/补码方式
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
      // StringCodec turns the input text into cipher bytes. On any exception or
      // NoClassDefFoundError the original data string is returned unchanged, so a failed
      // decryption looks like a pass-through.
      encrypted = cipher.doFinal(StringCodec().decode(data))
      String(encrypted)
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
      data
    } catch (e: Exception) {
      e.printStackTrace()
      data
    }
  }
  /**
   * The password length in characters that aesDecrypt pads up to and rejects anything longer than.
   */
  private val AES_KEY_SIZE = 16

}
