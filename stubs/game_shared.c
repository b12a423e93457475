/*
 * Stand-in for the game's native library libgame_shared: no game runs; it only prints the pay
 * result that com.rallabex.game.NativeFunc hands it.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_rallabex_game_NativeFunc_nativeOnPayResult(JNIEnv *env, jclass cls, jint result)
{
	printf("game_shared: nativeOnPayResult %d\n", (int) result);
	fflush(stdout);
}
