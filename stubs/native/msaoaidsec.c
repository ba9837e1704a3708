/* Stand-in for the OAID SDK's native library libmsaoaidsec.so, which App loads with System.loadLibrary:
   an empty shared library (the stand-in com.bun.miitmdid classes need no native code). */
