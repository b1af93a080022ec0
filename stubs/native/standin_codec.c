/*
 * Stand-in for the app's native libraries (System.loadLibrary "dishLalanTop", "dish-native-lib",
 * "native-lib", "testnative-lib"), whose binaries are not part of the source tree.
 * Built by tools/build-native.sh into lib<name>.so for each of those names.
 *
 * ENCODING CONTRACT (the backend stand-in implements the same in Java; keep both in step):
 *   KEY          = the ASCII bytes of "local-stand-in-key"
 *   AY.desENC(s) = Base64 (standard alphabet, '=' padding, no line breaks) of
 *                  (UTF-8 bytes of s, each byte XOR KEY[i % KEY.length])
 *   AY.desDC(t)  = Base64-decode t, then the same XOR; returned as bytes
 *   AX.ak(id)    = "local-stand-in-key" for any id
 *   AX.ecECB(data, key) = data[i] XOR key[i % key.length]; AX.deECB is the same operation
 *   Aa.aaa2(id)  = an empty String[] (its callers discard the result)
 *
 * This is a reversible encoding of the stand-in's own, not a cipher. Constants that the app hides
 * and decodes through these functions come out as noise; that is intended.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char KEY[] = "local-stand-in-key";
#define KEY_LEN ((int) (sizeof(KEY) - 1))

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static void xor_with(unsigned char *buf, int len, const unsigned char *key, int key_len) {
    if (key_len <= 0) {
        return;
    }
    for (int i = 0; i < len; i++) {
        buf[i] ^= key[i % key_len];
    }
}

/* Writes the Base64 of in[0..len) to a new NUL-terminated buffer (caller frees). */
static char *b64_encode(const unsigned char *in, int len) {
    int out_len = 4 * ((len + 2) / 3);
    char *out = malloc((size_t) out_len + 1);
    if (out == NULL) {
        return NULL;
    }
    int o = 0;
    for (int i = 0; i < len; i += 3) {
        unsigned int v = (unsigned int) in[i] << 16;
        if (i + 1 < len) v |= (unsigned int) in[i + 1] << 8;
        if (i + 2 < len) v |= in[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < len ? B64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < len ? B64[v & 63] : '=';
    }
    out[o] = '\0';
    return out;
}

static int b64_value(char c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+') return 62;
    if (c == '/') return 63;
    return -1;
}

/* Decodes Base64, skipping characters outside the alphabet (line breaks, spaces) and stopping at '='.
 * Returns a new buffer (caller frees) and its length in *out_len, or NULL when malformed. */
static unsigned char *b64_decode(const char *in, int in_len, int *out_len) {
    unsigned char *out = malloc((size_t) (in_len / 4 * 3 + 3));
    if (out == NULL) {
        return NULL;
    }
    unsigned int acc = 0;
    int bits = 0, o = 0;
    for (int i = 0; i < in_len; i++) {
        if (in[i] == '=') {
            break;
        }
        int v = b64_value(in[i]);
        if (v < 0) {
            continue;
        }
        acc = (acc << 6) | (unsigned int) v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[o++] = (unsigned char) ((acc >> bits) & 0xFF);
        }
    }
    *out_len = o;
    return out;
}

static void throw_new(JNIEnv *env, const char *cls, const char *msg) {
    jclass c = (*env)->FindClass(env, cls);
    if (c != NULL) {
        (*env)->ThrowNew(env, c, msg);
    }
}

/* Reads a Java byte[] into a new buffer (caller frees); NULL with an exception pending on failure. */
static unsigned char *copy_bytes(JNIEnv *env, jbyteArray arr, int *len) {
    if (arr == NULL) {
        throw_new(env, "java/lang/NullPointerException", "byte array is null");
        return NULL;
    }
    *len = (*env)->GetArrayLength(env, arr);
    unsigned char *buf = malloc((size_t) *len + 1);
    if (buf == NULL) {
        throw_new(env, "java/lang/OutOfMemoryError", "native buffer");
        return NULL;
    }
    (*env)->GetByteArrayRegion(env, arr, 0, *len, (jbyte *) buf);
    return buf;
}

static jbyteArray to_java_bytes(JNIEnv *env, const unsigned char *buf, int len) {
    jbyteArray out = (*env)->NewByteArray(env, len);
    if (out != NULL) {
        (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) buf);
    }
    return out;
}

/* UTF-8 bytes of a Java string via String.getBytes("UTF-8") (GetStringUTFChars is modified UTF-8). */
static jbyteArray utf8_bytes(JNIEnv *env, jstring s) {
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    return (jbyteArray) (*env)->CallObjectMethod(env, s, get_bytes, charset);
}

/* ---- in.evrolor.activity.AY (library dishLalanTop) ---- */

JNIEXPORT jstring JNICALL Java_in_evrolor_activity_AY_desENC(JNIEnv *env, jobject self, jstring text) {
    (void) self;
    if (text == NULL) {
        throw_new(env, "java/lang/NullPointerException", "text is null");
        return NULL;
    }
    jbyteArray bytes = utf8_bytes(env, text);
    if (bytes == NULL) {
        return NULL;
    }
    int len;
    unsigned char *buf = copy_bytes(env, bytes, &len);
    if (buf == NULL) {
        return NULL;
    }
    xor_with(buf, len, (const unsigned char *) KEY, KEY_LEN);
    char *b64 = b64_encode(buf, len);
    free(buf);
    if (b64 == NULL) {
        throw_new(env, "java/lang/OutOfMemoryError", "native buffer");
        return NULL;
    }
    jstring out = (*env)->NewStringUTF(env, b64); /* Base64 is plain ASCII */
    free(b64);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_in_evrolor_activity_AY_desDC(JNIEnv *env, jobject self, jstring text) {
    (void) self;
    if (text == NULL) {
        throw_new(env, "java/lang/NullPointerException", "text is null");
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    if (chars == NULL) {
        return NULL;
    }
    int len;
    unsigned char *buf = b64_decode(chars, (int) strlen(chars), &len);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    if (buf == NULL) {
        throw_new(env, "java/lang/OutOfMemoryError", "native buffer");
        return NULL;
    }
    xor_with(buf, len, (const unsigned char *) KEY, KEY_LEN);
    jbyteArray out = to_java_bytes(env, buf, len);
    free(buf);
    return out;
}

/* ---- in.evrolor.activity.AX (library dish-native-lib) ---- */

JNIEXPORT jstring JNICALL Java_in_evrolor_activity_AX_ak(JNIEnv *env, jobject self, jint id) {
    (void) self;
    (void) id;
    return (*env)->NewStringUTF(env, KEY);
}

static jbyteArray xor_arrays(JNIEnv *env, jbyteArray data, jbyteArray key) {
    int data_len, key_len;
    unsigned char *buf = copy_bytes(env, data, &data_len);
    if (buf == NULL) {
        return NULL;
    }
    unsigned char *k = copy_bytes(env, key, &key_len);
    if (k == NULL) {
        free(buf);
        return NULL;
    }
    if (key_len == 0) {
        free(buf);
        free(k);
        throw_new(env, "java/lang/IllegalArgumentException", "key is empty");
        return NULL;
    }
    xor_with(buf, data_len, k, key_len);
    jbyteArray out = to_java_bytes(env, buf, data_len);
    free(buf);
    free(k);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_in_evrolor_activity_AX_ecECB(JNIEnv *env, jobject self, jbyteArray data, jbyteArray key) {
    (void) self;
    return xor_arrays(env, data, key);
}

JNIEXPORT jbyteArray JNICALL Java_in_evrolor_activity_AX_deECB(JNIEnv *env, jobject self, jbyteArray data, jbyteArray key) {
    (void) self;
    return xor_arrays(env, data, key);
}
