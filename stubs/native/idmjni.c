/* Stand-in for the mining server's JNI library idmjni: empty, so that the main program's
   System.loadLibrary("idmjni") succeeds; the API itself is the Java stand-in in stubs/java. */
