/*
 * Stand-in for the app's native library "testnative-lib", which in.evrolor.activity.Aa loads next to
 * "native-lib". No native method of the app is bound to it, so it exports nothing.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
