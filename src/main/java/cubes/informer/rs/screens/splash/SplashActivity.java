/*
 * Runs the startup gate: an update check first, then the consent step, then the main screen.
 * onStart registers for results from the update use case and the consent manager and starts the
 * check. The result either shows an update dialog, goes straight to the consent step through
 * mCmpManager.onResume, or reveals a refresh button to retry. Once consent is reported through
 * onConsentChecked, the main screen opens and this activity finishes.
 */
package cubes.informer.rs.screens.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.ActivitySplashBinding;
import cubes.informer.rs.databinding.LayoutUpdateInfoBinding;
import cubes.informer.rs.domain.GetUpdateInfoUseCase;
import cubes.informer.rs.domain.model.UpdateAppInfo;
import cubes.informer.rs.screens.cmp.CMPManager;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.main.MainActivity;

public class SplashActivity extends BaseActivity implements CMPManager.Listener, GetUpdateInfoUseCase.Listener {

    private CMPManager mCmpManager;
    private GetUpdateInfoUseCase mGetUpdateInfoUseCase;
    private ActivitySplashBinding mBinding;
    private ScreenNavigator mScreenNavigator;
    private AlertDialog mUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mCmpManager = getCompositionRoot().getCmpManager();
        mGetUpdateInfoUseCase = getCompositionRoot().getUpdateInfoUseCase();
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mBinding.refresh.setOnClickListener(view -> loadUpdateInfo());
    }

    /**
     * Progress and refresh are swapped so retry cannot be tapped while a check is pending; each
     * result callback hides the progress bar.
     */
    private void loadUpdateInfo() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
        mGetUpdateInfoUseCase.getUpdateInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners live between onStart and onStop, so no callback reaches a stopped activity.
        // The check runs again on every onStart, unless its update dialog is still showing.
        mCmpManager.registerListener(this);
        mGetUpdateInfoUseCase.registerListener(this);
        if (mUpdateDialog == null || !mUpdateDialog.isShowing()) {
            loadUpdateInfo();
        }
    }

    @Override
    protected void onStop() {
        mGetUpdateInfoUseCase.unregisterListener(this);
        mCmpManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mCmpManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConsentChecked() {
        goToMain();
    }

    private void goToMain() {
        // Notification extras are forwarded only when the launch came from a notification. finish
        // removes the splash, so back does not return to it.
        boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
        String urlExtra = getIntent().getStringExtra("url");
        Intent intent = new Intent(this, MainActivity.class);
        if (fromNotification) {
            intent.putExtra("from_notification", true);
            intent.putExtra("url", urlExtra);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showUpdateAppDialog(UpdateAppInfo updateAppInfo) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        showUpdateDialog(updateAppInfo);
    }

    private void showUpdateDialog(UpdateAppInfo updateAppInfo) {
        LayoutUpdateInfoBinding binding = LayoutUpdateInfoBinding.inflate(LayoutInflater.from(this));
        binding.title.setText(updateAppInfo.title());
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        binding.message.setText(Html.fromHtml(updateAppInfo.message()));

        // A required update makes the dialog non-cancelable and hides the later button, leaving
        // only the store link, so the consent step is never reached from it. Otherwise both later
        // and cancel continue to the consent step.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.UpdateAppDialogStyle)
                .setView(binding.getRoot())
                .setCancelable(!updateAppInfo.required())
                .setOnCancelListener(dialogInterface -> mCmpManager.onResume())
                .show();
        // Kept so onStart can skip reloading while this dialog is still on screen, for example
        // after returning from the store.
        mUpdateDialog = dialog;

        binding.buttonUpdate.setOnClickListener(view -> mScreenNavigator.openUrl(updateAppInfo.storeLink()));
        binding.buttonLater.setOnClickListener(view -> {
            dialog.dismiss();
            mCmpManager.onResume();
        });

        // If update is required, hide later button
        if (updateAppInfo.required()) {
            binding.buttonLater.setVisibility(View.GONE);
        }
    }

    @Override
    public void skipUpdateAppDialog() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mCmpManager.onResume();
    }

    @Override
    public void loadUpdateInfoFailed() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }
}
