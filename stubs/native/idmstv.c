/* Stand-in for the statistics result reader library idmstv: a thin JNI shim that hands every
   native method of the statistics result classes to the Java class IDMStatResultFile
   (stubs/java), which reads the plain text result format; see stubs/README.md. An exception
   thrown in Java stays pending and is raised in the caller when the native method returns. */
#include <jni.h>
#include <stdarg.h>

#define READER "IDMStatResultFile"
#define LOAD "(Ljava/lang/Object;Ljava/lang/String;)V"
#define SAVE "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;)V"

/* Finds a static method of the reader; on failure the Java error is left pending. */
static jmethodID reader(JNIEnv *env, jclass *cls, const char *name, const char *sig)
{
    *cls = (*env)->FindClass(env, READER);
    return *cls == NULL ? NULL : (*env)->GetStaticMethodID(env, *cls, name, sig);
}

static void call(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass cls;
    va_list args;
    jmethodID m = reader(env, &cls, name, sig);
    if (m == NULL)
        return;
    va_start(args, sig);
    (*env)->CallStaticVoidMethodV(env, cls, m, args);
    va_end(args);
}

JNIEXPORT jint JNICALL Java_IDMStatisticsResult_getResultType(JNIEnv *env, jclass self, jstring path)
{
    jclass cls;
    jmethodID m = reader(env, &cls, "getResultType", "(Ljava/lang/String;)I");
    return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, cls, m, path);
}

JNIEXPORT void JNICALL Java_IDMStatCorrMatricesResult_cppLoad(JNIEnv *env, jobject self, jstring file)
{ call(env, "load", LOAD, self, file); }

JNIEXPORT void JNICALL Java_IDMStatCrossCorrelationResult_cppLoad(JNIEnv *env, jobject self, jstring file)
{ call(env, "load", LOAD, self, file); }

JNIEXPORT void JNICALL Java_IDMStatUnivariateCurveResult_cppLoad(JNIEnv *env, jobject self, jstring file)
{ call(env, "load", LOAD, self, file); }

JNIEXPORT void JNICALL Java_IDMStatUnivariateCurveResult_saveAs(JNIEnv *env, jobject self, jstring from, jstring to)
{ call(env, "saveAs", SAVE, self, from, to); }

JNIEXPORT void JNICALL Java_IDMStatPrinComAnalysisResult_cppLoad(JNIEnv *env, jobject self, jstring file)
{ call(env, "load", LOAD, self, file); }

JNIEXPORT void JNICALL Java_IDMStatPrinComAnalysisResult_saveAs(JNIEnv *env, jobject self, jstring from, jstring to)
{ call(env, "saveAs", SAVE, self, from, to); }

JNIEXPORT void JNICALL Java_IDMStatFactorAnalysisResult_cppLoad(JNIEnv *env, jobject self, jstring file)
{ call(env, "load", LOAD, self, file); }

JNIEXPORT void JNICALL Java_IDMStatFactorAnalysisResult_saveAs(JNIEnv *env, jobject self, jstring from, jstring to)
{ call(env, "saveAs", SAVE, self, from, to); }

JNIEXPORT void JNICALL Java_IDMStatLinearRegressionResult_cppLoad(JNIEnv *env, jobject self, jstring file)
{ call(env, "load", LOAD, self, file); }

JNIEXPORT void JNICALL Java_IDMStatLinearRegressionResult_saveAs(JNIEnv *env, jobject self, jstring from, jstring to)
{ call(env, "saveAs", SAVE, self, from, to); }
