/*
 * Hosts the Cocos2d-x game and ties a set of static SDK managers to the activity's lifecycle.
 * onCreate initialises each of them with this activity once the base class's onCreate has run. The
 * later callbacks forward start, resume, pause, destroy, activity results and permission results
 * to the managers that take them. Not every manager hears every event: only LeaderBoard hears
 * onStart, only SdkCenter hears about entering the foreground, and only ScreenRecorderManager
 * hears permission results.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.games.sdk.SdkCenter;
import com.ralvemex.lib.ads.AdsGroupController;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdk.group.advertisement.AdsManager;
import sdk.group.leaderboard.LeaderBoard;
import sdk.group.payment.PaymentManager;
import sdk.group.screenrecorder.ScreenRecorderManager;
import sdk.group.statistics.StatisticsManager;
import tool.xchange.audio.AudioEffect;
import tool.xchange.audio.AudioMusic;

/**
 * The game's activity: initialises the SDK bridge and managers and forwards the lifecycle to them.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The managers are initialised in this order, with the SDK bridge first.
        SdkCenter.getInstance().init(this);
        AdsGroupController.init(this);
        AdsManager.init(this);
        PaymentManager.init(this);
        StatisticsManager.init(this);
        LeaderBoard.init(this);
        ScreenRecorderManager.init(this);
        AudioEffect.init(this);
        AudioMusic.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LeaderBoard.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.onActivityResume();
        StatisticsManager.onActivityResume();
        LeaderBoard.onActivityResume();
        AudioEffect.onActivityResume();
        AudioMusic.onActivityResume();
        AdsGroupController.resume();
        // The foreground notice is sent after every other manager has resumed; onPause has no
        // matching call to the bridge.
        SdkCenter.getInstance().onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.onActivityPause();
        StatisticsManager.onActivityPause();
        AudioEffect.onActivityPause();
        AudioMusic.onActivityPause();
        AdsGroupController.pause();
    }

    @Override
    protected void onDestroy() {
        // Managers are torn down before super.onDestroy, whereas every other callback here calls
        // the base class first.
        AdsManager.onActivityDestroy();
        PaymentManager.onActivityDestroy();
        ScreenRecorderManager.onActivityDestroy();
        AdsGroupController.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three managers receive every result with the same request code, whatever that code
        // is.
        PaymentManager.onActivityResult(requestCode, resultCode, data);
        LeaderBoard.onActivityResult(requestCode, resultCode, data);
        ScreenRecorderManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ScreenRecorderManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
