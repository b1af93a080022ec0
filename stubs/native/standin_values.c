/*
 * Stand-in for the app's native library "native-lib" (in.evrolor.activity.Aa.aaa2).
 * The callers discard what aaa2 returns, so it answers with an empty String[] for any id.
 * See standin_codec.c for the encoding contract of the other libraries.
 */
#include <jni.h>

JNIEXPORT jobjectArray JNICALL Java_in_evrolor_activity_Aa_aaa2(JNIEnv *env, jobject self, jint id) {
    (void) self;
    (void) id;
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    if (string_class == NULL) {
        return NULL;
    }
    return (*env)->NewObjectArray(env, 0, string_class, NULL);
}
