/* Stand-in for the game's native library (Cocos2d-x): each entry logs its name. */
#include <jni.h>

static void logName(JNIEnv *env, const char *name) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dx"), (*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_com_wellezo_EyeQuiz_WorldsHardestQuiz_quitGame(JNIEnv *env, jclass c) {
	logName(env, "quitGame");
}

JNIEXPORT void JNICALL Java_com_wellezo_EyeQuiz_WorldsHardestQuiz_resumeGame(JNIEnv *env, jclass c) {
	logName(env, "resumeGame");
}
