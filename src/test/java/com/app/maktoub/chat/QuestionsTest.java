/*
 * Tests the question feature of a chat between two matched users: writing a new question with four
 * options, refusing one with an empty option, closing question dialogs when the chat activity is
 * recreated, and answering a listed question, which sends a Question message. fresh makes the
 * match and opens ChatActivity. questionnaire taps the question icon, picks "new" or "select" in
 * the bottom sheet, submits, and then waits through shown until a fragment of the asked type has a
 * view. ask builds on that to fill CreateNewQuestionDialog and then CreateAnswerDialog. Outcomes
 * are checked on the backend through question, which scans a user's getQuestionList, and through
 * history for the sent message.
 */
package com.app.maktoub.chat;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.chat.Chats.await;
import static com.app.maktoub.chat.Chats.call;
import static com.app.maktoub.chat.Chats.history;
import static com.app.maktoub.chat.Chats.match;
import static com.app.maktoub.chat.Chats.messages;
import static com.app.maktoub.chat.Chats.openChat;
import static com.app.maktoub.chat.Chats.person;
import static com.app.maktoub.chat.Chats.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.chat.Chats.Person;
import com.app.maktoub.ui.activity.ChatActivity;
import com.app.maktoub.ui.dialog.CreateAnswerDialog;
import com.app.maktoub.ui.dialog.CreateNewQuestionDialog;
import com.app.maktoub.ui.dialog.QuestionListDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Questions in a chat: a new question, and a listed question answered and sent over the socket. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    private Person me;
    private Person omar;
    /**
     * The ChatActivity being driven. The recreation test reassigns it, so that questionnaire and
     * shown always look at the live instance.
     */
    private ChatActivity chat;

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
        me = person("Mia");
        omar = person("Omar");
        match(me, omar);
        // The chat is opened as the first user, so questions are created and answered from that
        // side.
        chat = openChat(me);
    }

    /** The question sheet of the chat: "new question" or "select a question", then send. */
    private <T extends Fragment> View questionnaire(boolean newQuestion, Class<T> opens) throws Exception {
        click(chat.findViewById(R.id.imgQuestion));
        // The sheet is the newest dialog, the one the icon tap just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Both choices share one submit button in the sheet, and the flag picks which card is
        // tapped first.
        click(sheet.findViewById(newQuestion ? R.id.cvNewQuestion : R.id.cvSelectQuestion));
        click(sheet.findViewById(R.id.btn_submit));
        return shown(opens);
    }

    private <T extends Fragment> View shown(Class<T> type) throws Exception {
        // A one-slot array lets the lambda hand the view out, since a lambda may only capture
        // effectively final locals.
        View[] found = new View[1];
        await(type.getSimpleName(), () -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                // A fragment is taken only once its view exists, so one that is added but not yet
                // created keeps the wait going. If several match, the last one listed wins.
                if (type.isInstance(f) && f.getView() != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Types the question and the options given (null leaves one empty) and submits them. */
    private void ask(String question, String... options) throws Exception {
        View ask = questionnaire(true, CreateNewQuestionDialog.class);
        ((TextView) ask.findViewById(R.id.edtQuestion)).setText(question);
        click(ask.findViewById(R.id.btn_submit));
        View answers = shown(CreateAnswerDialog.class);
        // The answer step shows the question text carried over from the first step.
        assertEquals(question, text(answers, R.id.edtQuestion));
        // The options are typed into A to D in order, so exactly four values are needed: fewer
        // throws ArrayIndexOutOfBoundsException at options[i].
        int[] fields = {R.id.edtOptionA, R.id.edtOptionB, R.id.edtOptionC, R.id.edtOptionD};
        for (int i = 0; i < 4; i++) {
            ((TextView) answers.findViewById(fields[i])).setText(options[i]);
        }
        click(answers.findViewById(R.id.btn_submit));
    }

    private static JsonObject question(Person p, String text) throws Exception {
        // Lists the questions the given user can see and returns the first one with this exact
        // text, or null when there is none, so callers can assertNull.
        for (JsonElement q : call("GET", "getQuestionList", p, null).getAsJsonArray("data")) {
            if (q.getAsJsonObject().get("question").getAsString().equals(text)) return q.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void newQuestionIsCreatedForThisChat() throws Exception {
        ask("Tea or coffee?", "Tea", "Coffee", "Both", "Neither");
        // Waiting for the success toast first means the backend lookup below runs after the save.
        await("the question saved", () -> "Question created".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject mine = question(me, "Tea or coffee?");
        // optionData keeps the typed order: index 3 holds the fourth option, D.
        assertEquals("Neither", mine.getAsJsonArray("optionData").get(3).getAsJsonObject().get("option").getAsString());
        // The partner sees the same _id, so the question belongs to this chat. An unmatched third
        // user sees none.
        assertEquals(mine.get("_id"), question(omar, "Tea or coffee?").get("_id"));
        assertNull(question(person("Olga"), "Tea or coffee?"));
    }

    @Test
    public void aQuestionNeedsAllFourOptions() throws Exception {
        // Only the third option is empty. The toast names option C, and nothing reaches the
        // backend.
        ask("Sea or mountains?", "Sea", "Mountains", "", "Neither");
        assertEquals(chat.getString(R.string.error_option_c), ShadowToast.getTextOfLatestToast());
        assertNull(question(me, "Sea or mountains?"));
    }

    @Test
    public void questionDialogsOpenWhileTheChatIsRecreatedCloseInsteadOfCrashing() throws Exception {
        // A second ChatActivity is built from the same intent through an ActivityController, which
        // can recreate it. chat is pointed at it so the helpers drive this instance.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup();
        chat = screen.get();
        questionnaire(false, QuestionListDialog.class);
        // Recreated with the question list open, then again with the new-question dialog open. The
        // wait passes once neither dialog fragment remains in the manager.
        chat = screen.recreate().get();
        questionnaire(true, CreateNewQuestionDialog.class);
        chat = screen.recreate().get();
        await("the dialogs closed", () -> chat.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof QuestionListDialog || f instanceof CreateNewQuestionDialog));
    }

    @Test
    public void answeredQuestionIsSentIntoTheChat() throws Exception {
        // The list dialog's root is a ViewGroup, and only its direct children are scanned for
        // btn_submit. This skips any btn_submit deeper in the tree, and the last matching child
        // wins.
        ViewGroup list = (ViewGroup) questionnaire(false, QuestionListDialog.class);
        View send = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.btn_submit) send = list.getChildAt(i);
        }
        RecyclerView cards = list.findViewById(R.id.rvQuestion);
        // An effectively final copy, so the lambdas below can capture it.
        View submit = send;
        // The submit button must be visible and at least one question card bound before anything
        // is tapped.
        await("the questions", () -> submit.getVisibility() == View.VISIBLE && cards.getChildCount() > 0);
        click(submit);
        // Submitting with no option chosen only shows this toast and sends nothing.
        assertEquals(chat.getString(R.string.error_select_one_option), ShadowToast.getTextOfLatestToast());

        // The last bound card is the one answered. Its question text is used below to find it in
        // the bubble and on the backend.
        View top = cards.getChildAt(cards.getChildCount() - 1);
        RecyclerView options = top.findViewById(R.id.rvOption);
        // At least two option rows must be bound, because the second one (index 1) is tapped.
        await("the options", () -> options.getChildCount() > 1);
        // Option row index 1 is chosen, and the backend later reports it as optionSelected 1.
        click(options.getChildAt(1).findViewById(R.id.cvOptionA));
        click(submit);

        // The one message in the chat is rendered with its question layout visible and the same
        // question text as the card.
        View bubble = messages(chat, 1).getChildAt(0);
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.questionType).getVisibility());
        assertEquals(text(top, R.id.edtQuestion), text(bubble, R.id.edtQuestion));
        JsonObject answered = question(me, text(top, R.id.edtQuestion));
        assertEquals(1, answered.get("optionSelected").getAsInt());
        // The partner's history starts with a Question message whose answerId equals the optionId
        // the backend stored for this answer.
        JsonObject sent = history(omar, me).get(0).getAsJsonObject();
        assertEquals("Question", sent.get("messageType").getAsString());
        assertEquals(answered.get("optionId").getAsString(), sent.get("answerId").getAsString());
    }
}
