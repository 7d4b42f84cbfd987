/* Stand-in for the game's native library libtestcpp.so: each native method of TestCpp
 * writes one line, its name and arguments, through android.util.Log under the tag "testcpp". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "testcpp"), (*env)->NewStringUTF(env, line));
}

static void say_int(JNIEnv *env, const char *name, jint type) {
    char line[64];
    snprintf(line, sizeof line, "%s(%d)", name, (int) type);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_beldalio_Fruit_TestCpp_login(JNIEnv *env, jclass cls, jstring token, jstring uid, jstring name) {
    const char *t = (*env)->GetStringUTFChars(env, token, NULL);
    const char *u = (*env)->GetStringUTFChars(env, uid, NULL);
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    char line[512];
    snprintf(line, sizeof line, "login(%s, %s, %s)", t, u, n);
    (*env)->ReleaseStringUTFChars(env, token, t);
    (*env)->ReleaseStringUTFChars(env, uid, u);
    (*env)->ReleaseStringUTFChars(env, name, n);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_beldalio_Fruit_TestCpp_buysuc(JNIEnv *env, jclass cls, jint type) {
    say_int(env, "buysuc", type);
}

JNIEXPORT void JNICALL Java_com_beldalio_Fruit_TestCpp_buyfail(JNIEnv *env, jclass cls, jint type) {
    say_int(env, "buyfail", type);
}

JNIEXPORT void JNICALL Java_com_beldalio_Fruit_TestCpp_test(JNIEnv *env, jclass cls) {
    say(env, "test()");
}
