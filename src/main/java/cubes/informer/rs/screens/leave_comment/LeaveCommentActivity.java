/*
 * Form screen for posting a comment on a news item: start passes newsId and commentId, onCreate
 * builds the send use case from them and registers for its callbacks, and the send button runs
 * validation before sending. While a send is running the button is disabled and a progress bar
 * shows; both callbacks restore them.
 */
package cubes.informer.rs.screens.leave_comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.databinding.LayoutLeaveCommentBinding;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.leave_comment.domain.SendCommentUseCase;

public class LeaveCommentActivity extends BaseActivity implements SendCommentUseCase.Listener {

    private LayoutLeaveCommentBinding mBinding;
    private SendCommentUseCase mSendCommentUseCase;

    public static void start(Context context, int newsId, int commentId) {
        Intent intent = new Intent(context, LeaveCommentActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutLeaveCommentBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        ViewUtils.setNavigationBarPadding(mBinding.getRoot());
        setContentView(mBinding.getRoot());

        // Both ids default to 0 when the extras are missing; they are fixed into the use case for
        // the life of this screen.
        int newsId = getIntent().getIntExtra("newsId", 0);
        int commentId = getIntent().getIntExtra("commentId", 0);
        mSendCommentUseCase = getCompositionRoot().getSendCommentUseCase(newsId, commentId);

        mBinding.backIcon.setOnClickListener(v -> finish());

        mBinding.leaveComment.setOnClickListener(v -> checkInputsAndSend());

        mSendCommentUseCase.registerListener(this);
    }

    @Override
    protected void onDestroy() {
        mSendCommentUseCase.unregisterListener(this);
        super.onDestroy();
    }

    private void checkInputsAndSend() {
        String name = mBinding.name.getText().toString();
        // Only the comment is trimmed: a name made of spaces passes the empty check, while a
        // comment made of spaces becomes empty and is rejected.
        String comment = mBinding.comment.getText().toString().trim();
        String email = mBinding.email.getText().toString();

        if(name.isEmpty() || comment.isEmpty()){
            Tools.showMessage(this, "Popunite sva polja.");
            return;
        }

        // Email is checked against Android's built-in address pattern; a blank or malformed
        // address stops the send with a message.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Tools.showMessage(this, "Email nije ispravnog formata.");
            return;
        }

        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Disabling the button stops repeated taps from sending the same comment twice until a
        // callback re-enables it.
        mBinding.leaveComment.setEnabled(false);
        mSendCommentUseCase.sendCommentAndNotify(name, comment);
    }

    @Override
    public void onSendCommentSuccess() {
        Tools.showMessage(this, "Komenatar je uspešno poslat!");
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.leaveComment.setEnabled(true);
        // Clearing the fields after success leaves the form ready for a new comment.
        mBinding.name.setText("");
        mBinding.email.setText("");
        mBinding.comment.setText("");
    }

    @Override
    public void onSendCommentFailed(String message) {
        // An empty message from the remote source is replaced by a fixed generic error text so the
        // user always sees something.
        if(message.isEmpty()){
            Tools.showMessage(this, "Došlo je do greške prilikom slanja komentara, pokušajte ponovo.");
        } else {
            Tools.showMessage(this, message);
        }
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.leaveComment.setEnabled(true);
    }
}
