/*
 * Drives LeaderBoard through sign-in results, which are fed to the activity with
 * callOnActivityResult. PlayGames' account and best-score map show what reached the service. With
 * no player signed in, openBoards starts the sign-in screen and uploads are dropped. After
 * RESULT_OK it opens the board's own screen and submits scores. A later cancelled sign-in leaves
 * no player again.
 */
package sdk.group.leaderboard;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sdk.group.leaderboard.LeaderBoard.RC_LEADERBOARD_UI;
import static sdk.group.leaderboard.LeaderBoard.RC_SIGN_IN;

import android.content.Intent;

import com.playgames.PlayGames;

import org.cocos2dx.cpp.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {
    @Test
    public void signInOpensBoardsAndUploadsScores() {
        ShadowActivity activity = shadowOf(App.start().get());
        // PlayGames sets the account from any sign-in result, so a cancelled one leaves it null.
        activity.callOnActivityResult(RC_SIGN_IN, RESULT_CANCELED, null);
        LeaderBoard.openBoards("b1");
        assertEquals(RC_SIGN_IN, activity.getNextStartedActivityForResult().requestCode);
        LeaderBoard.uploadScore(5, "b1");
        assertNull(PlayGames.bestScore("b1"));

        activity.callOnActivityResult(RC_SIGN_IN, RESULT_OK, new Intent());
        LeaderBoard.openBoards("b1");
        ShadowActivity.IntentForResult boards = activity.getNextStartedActivityForResult();
        assertEquals(RC_LEADERBOARD_UI, boards.requestCode);
        // The leaderboard Intent carries the board id, so the right board opens.
        assertEquals("b1", boards.intent.getStringExtra(PlayGames.EXTRA_BOARD));
        LeaderBoard.uploadScore(7, "b1");
        assertEquals(7, (int) PlayGames.bestScore("b1"));

        activity.callOnActivityResult(RC_SIGN_IN, RESULT_CANCELED, null);
        LeaderBoard.openBoards("b1");
        assertEquals(RC_SIGN_IN, activity.getNextStartedActivityForResult().requestCode);
        LeaderBoard.uploadScore(9, "b1");
        // PlayGames keeps the higher score per board, so a submitted 9 would replace 7; the
        // unchanged 7 shows that the upload after sign-out never reached it.
        assertEquals(7, (int) PlayGames.bestScore("b1"));
    }
}
