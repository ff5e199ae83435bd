/*
 * Stand-in for libsonative.so, the SDK's native helper behind com.proxy.sdk.core.TurNative, which
 * cannot be had: sendFd sends a descriptor to a unix socket (SCM_RIGHTS), and
 * parseNumericAddress gives the bytes of a numeric IPv4 or IPv6 address (null for anything else).
 */
#include <jni.h>
#include <arpa/inet.h>
#include <errno.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

static void throw_errno(JNIEnv *env, const char *call, int error) {
    jclass type = (*env)->FindClass(env, "android/system/ErrnoException");
    jmethodID init = (*env)->GetMethodID(env, type, "<init>", "(Ljava/lang/String;I)V");
    jobject exception = (*env)->NewObject(env, type, init, (*env)->NewStringUTF(env, call), error);
    (*env)->Throw(env, (jthrowable) exception);
}

JNIEXPORT void JNICALL Java_com_proxy_sdk_core_TurNative_sendFd(JNIEnv *env, jclass type, jint fd, jstring path) {
    struct sockaddr_un address = {0};
    address.sun_family = AF_UNIX;
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    strncpy(address.sun_path, chars, sizeof(address.sun_path) - 1);
    (*env)->ReleaseStringUTFChars(env, path, chars);

    int sock = socket(AF_UNIX, SOCK_STREAM, 0);
    if (sock < 0) {
        throw_errno(env, "socket", errno);
        return;
    }
    if (connect(sock, (struct sockaddr *) &address, sizeof(address)) < 0) {
        int error = errno;
        close(sock);
        throw_errno(env, "connect", error);
        return;
    }
    char byte = 0;
    char control[CMSG_SPACE(sizeof(int))];
    memset(control, 0, sizeof(control));
    struct iovec iov = {&byte, 1};
    struct msghdr msg = {0};
    msg.msg_iov = &iov;
    msg.msg_iovlen = 1;
    msg.msg_control = control;
    msg.msg_controllen = sizeof(control);
    struct cmsghdr *header = CMSG_FIRSTHDR(&msg);
    header->cmsg_level = SOL_SOCKET;
    header->cmsg_type = SCM_RIGHTS;
    header->cmsg_len = CMSG_LEN(sizeof(int));
    memcpy(CMSG_DATA(header), &fd, sizeof(int));
    if (sendmsg(sock, &msg, 0) < 0) {
        int error = errno;
        close(sock);
        throw_errno(env, "sendmsg", error);
        return;
    }
    close(sock);
}

JNIEXPORT jbyteArray JNICALL Java_com_proxy_sdk_core_TurNative_parseNumericAddress(JNIEnv *env, jclass type, jstring address) {
    unsigned char bytes[16];
    int length = 0;
    const char *chars = (*env)->GetStringUTFChars(env, address, NULL);
    if (inet_pton(AF_INET, chars, bytes) == 1) {
        length = 4;
    } else if (inet_pton(AF_INET6, chars, bytes) == 1) {
        length = 16;
    }
    (*env)->ReleaseStringUTFChars(env, address, chars);
    if (length == 0) {
        return NULL;
    }
    jbyteArray result = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, result, 0, length, (jbyte *) bytes);
    return result;
}
