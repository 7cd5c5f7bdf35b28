package sdk.group.leaderboard;

import android.content.Intent;
import android.util.Log;

import org.cocos2dx.cpp.AppActivity;

public class LeaderBoard {

    static AppActivity gameActivity;
    static final String TAG = "LeaderBoardSdk";
    /**
     * The two request codes must stay distinct so results from the leaderboard screen and sign-in
     * can be told apart.
     */
    static final int RC_LEADERBOARD_UI = 9004;
    static final int RC_SIGN_IN = 9001;


    public static void openBoards(String boardId) {
    }

    public static void uploadScore(int value, String boardId) {
    }

    public static void init(AppActivity activity) {
        Log.d(TAG, "init");
        gameActivity = activity;
    }

    /**
     * Start and resume both attempt a silent sign-in, so returning to the game tries it again.
     */
    public static void onActivityStart() {
        signInSilently();
    }

    public static void onActivityResume() {
        signInSilently();
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static void startSignInIntent() {
    }

    public static void signInSilently() {
    }

}
