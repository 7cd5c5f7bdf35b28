/*
 * Gates leaderboard actions on a cached sign-in account. The account is refreshed silently on
 * activity start and resume, or set from the result of an interactive sign-in. While it is null,
 * opening a board starts sign-in instead, and score uploads are dropped. init must run first,
 * since both intent launches go through the stored activity.
 */
package sdk.group.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.playgames.PlayGames;

import org.cocos2dx.cpp.AppActivity;

public class LeaderBoard {

    static AppActivity gameActivity;
    static final String TAG = "LeaderBoardSdk";
    static final int RC_LEADERBOARD_UI = 9004;
    static final int RC_SIGN_IN = 9001;
    /**
     * Null means not signed in; openBoards and uploadScore check this before calling PlayGames.
     */
    private static String account;


    public static void openBoards(String boardId) {
        if (account == null) {
            Log.d(TAG, "openBoards " + boardId + ": not signed in");
            startSignInIntent();
            return;
        }
        Log.d(TAG, "openBoards " + boardId);
        gameActivity.startActivityForResult(PlayGames.leaderboardIntent(boardId), RC_LEADERBOARD_UI);
    }

    public static void uploadScore(int value, String boardId) {
        if (account == null) {
            Log.d(TAG, "uploadScore " + value + " to " + boardId + ": not signed in, not sent");
            return;
        }
        Log.d(TAG, "uploadScore " + value + " to " + boardId);
        PlayGames.submitScore(boardId, value);
    }

    public static void init(AppActivity activity) {
        Log.d(TAG, "init");
        gameActivity = activity;
    }

    public static void onActivityStart() {
        signInSilently();
    }

    public static void onActivityResume() {
        signInSilently();
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for RC_LEADERBOARD_UI are ignored; for sign-in, whatever accountFromResult
        // returns, null included, replaces the cached account.
        if (requestCode == RC_SIGN_IN) {
            account = PlayGames.accountFromResult(resultCode, intent);
            Log.d(TAG, "sign-in result " + resultCode + ": account " + account);
        }
    }

    public static void startSignInIntent() {
        Log.d(TAG, "startSignInIntent");
        gameActivity.startActivityForResult(PlayGames.signInIntent(), RC_SIGN_IN);
    }

    public static void signInSilently() {
        account = PlayGames.signedInAccount();
        Log.d(TAG, "signInSilently: account " + account);
    }

}
