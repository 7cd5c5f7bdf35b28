/*
 * Stand-in for the sign-in and leaderboard service (Google Play Games; outside code, not rebuilt
 * here). No player is signed in until a sign-in screen returns RESULT_OK; any other sign-in result
 * leaves none. The sign-in and leaderboard screens are plain Intents of its own actions (the
 * leaderboard's carries the board id). A submitted score is kept as its board's best.
 */
package com.playgames;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class PlayGames {
    private static final String ACTION_SIGN_IN = "com.playgames.SIGN_IN";
    private static final String ACTION_LEADERBOARD = "com.playgames.LEADERBOARD";
    public static final String EXTRA_BOARD = "board";
    private static final Map<String, Integer> best = new HashMap<>();
    private static String account;

    /** The signed-in account, or null. */
    public static String signedInAccount() {
        return account;
    }

    public static Intent signInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public static Intent leaderboardIntent(String boardId) {
        return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_BOARD, boardId);
    }

    /** Takes the account from a sign-in screen's result: the player's on RESULT_OK, else none. */
    public static String accountFromResult(int resultCode, Intent data) {
        account = resultCode == Activity.RESULT_OK ? "player" : null;
        return account;
    }

    public static void submitScore(String boardId, int score) {
        best.merge(boardId, score, Math::max);
    }

    /** The board's best submitted score, or null when none reached it. */
    public static Integer bestScore(String boardId) {
        return best.get(boardId);
    }
}
