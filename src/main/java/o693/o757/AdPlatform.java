/*
 * Each method matches an Activity callback of the same name and signature, so the game can pass
 * its arguments straight through.
 */
package o693.o757;

import android.content.Intent;

/**
 * 广告平台，接收游戏转发的Activity生命周期事件
 */
public interface AdPlatform {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);
}
