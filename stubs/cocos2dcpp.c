/*
 * Stand-in for the cocos2d-x native game library libcocos2dcpp.so: it implements the native
 * methods of StarActivity that the Java side calls, and each logs its name and arguments through
 * android.util.Log under the tag "cocos2dcpp", so a run shows what the native game was told.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, text));
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	JNIEnv *env;
	(*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6);
	say(env, "loaded");
	return JNI_VERSION_1_6;
}

static void sayCount(JNIEnv *env, const char *name, jint count) {
	char text[40];
	snprintf(text, sizeof text, "%s(%d)", name, count);
	say(env, text);
}

JNIEXPORT void JNICALL Java_com_game_mystar_dream_StarActivity_addCoin(JNIEnv *env, jclass star, jint count) {
	sayCount(env, "addCoin", count);
}

JNIEXPORT void JNICALL Java_com_game_mystar_dream_StarActivity_addGameCoin(JNIEnv *env, jclass star, jint count) {
	sayCount(env, "addGameCoin", count);
}

JNIEXPORT void JNICALL Java_com_game_mystar_dream_StarActivity_noPlayVideo(JNIEnv *env, jclass star) {
	say(env, "noPlayVideo()");
}

JNIEXPORT void JNICALL Java_com_game_mystar_dream_StarActivity_noGamePlayVideo(JNIEnv *env, jclass star) {
	say(env, "noGamePlayVideo()");
}
