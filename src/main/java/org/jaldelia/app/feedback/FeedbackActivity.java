/*
 * Shows the feedback form, gets its presenter from the application component and attaches itself,
 * so the presenter's replies come back as short toasts. onDestroy detaches the view, so a reply
 * that arrives later is dropped by the presenter instead of reaching a finished screen.
 */
package org.jaldelia.app.feedback;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * The feedback form: one answer, sent through the presenter. An empty answer is not sent.
 */
public class FeedbackActivity extends android.support.v7.app.AppCompatActivity
        implements FeedbackPresenter.FeedbackView {

    @Inject
    FeedbackPresenter presenter;

    EditText answerEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((JaldeliaApplication) getApplication()).component.injectFeedbackActivity(this);
        // Injection must come first, since presenter stays null until the line above runs.
        presenter.attachView(this);
        answerEditText = findViewById(R.id.feedbackAnswerEditText);
        findViewById(R.id.feedbackSendButton).setOnClickListener(v -> {
            // Trimming means an answer of only spaces counts as empty and is never sent.
            String answer = answerEditText.getText().toString().trim();
            if (answer.isEmpty()) {
                answerEditText.setError("Please write an answer");
                return;
            }
            presenter.sendFeedback(answer);
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.attachView(null);
    }
}
