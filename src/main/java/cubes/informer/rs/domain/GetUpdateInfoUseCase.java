/*
 * Decides from remote update info whether to show an update dialog, and tells every registered
 * listener the outcome. On success the response is mapped to UpdateInfo and compared with the
 * installed version code; on failure each listener gets loadUpdateInfoFailed. A newer version
 * becomes an UpdateAppInfo. A critical or required update always shows the dialog, while an
 * optional one shows only when no record exists for that version or its reminder interval has
 * passed. Every shown dialog first records its version through the local source, which later
 * checks read back.
 */
package cubes.informer.rs.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.local.model.UpdateAppDialogShown;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.informer.rs.domain.model.UpdateAppInfo;
import cubes.informer.rs.domain.model.UpdateInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GetUpdateInfoUseCase extends BaseObservable<GetUpdateInfoUseCase.Listener> {


    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;
    private final AppInfoUtils mAppInfoUtils;

    public GetUpdateInfoUseCase(RemoteDataSource remoteDataSource, LocalDataSource localDataSource, AppInfoUtils appInfoUtils) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
        mAppInfoUtils = appInfoUtils;
    }

    /**
     * Each remote answer leads to exactly one of these callbacks on each listener registered at
     * that moment.
     */
    public interface Listener {
        void showUpdateAppDialog(UpdateAppInfo updateInfo);

        void skipUpdateAppDialog();

        void loadUpdateInfoFailed();
    }

    public void getUpdateInfo() {
        mRemoteDataSource.getUpdateInfo(new RemoteDataSource.GetUpdateInfoListener() {
            @Override
            public void onSuccess(ResponseUpdateInfo.UpdateInfoDataApi updateInfo) {
                UpdateInfo mappedUpdateInfo = transform(updateInfo);
                // The comparison is strict: with installed 40320, a remote 40320 skips the dialog
                // and 40321 goes on to updateAvailable.
                if (getVersionCode() < mappedUpdateInfo.versionCode()) {
                    updateAvailable(mappedUpdateInfo);
                } else {
                    skipUpdateAppDialog();
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners())
                    listener.loadUpdateInfoFailed();
            }
        });
    }

    private int getVersionCode() {
        return mAppInfoUtils.getVersionCode();
    }

    private void updateAvailable(UpdateInfo updateInfo) {

        int versionCode = getVersionCode();
        // The update is critical when the installed code is in the server's critical list; then it
        // becomes required and the critical title and message are used even if required is false.
        boolean criticalVersion = updateInfo.criticalVersions().contains(versionCode);
        boolean required = criticalVersion || updateInfo.required();
        String title = criticalVersion ? updateInfo.criticalTitle() : updateInfo.title();
        String message = criticalVersion ? updateInfo.criticalMessage() : updateInfo.message();
        // The flavor is matched case-insensitively on "huawei"; the fixed "google" flavor yields
        // the Google Play link.
        String updateAppUrl =
                mAppInfoUtils.getBuildFlavor().toLowerCase(Locale.ROOT).contains("huawei") ?
                        updateInfo.huaweiAppGalleryLink() :
                        updateInfo.googlePlayLink();
        UpdateAppInfo updateAppInfo = new UpdateAppInfo(
                required,
                title,
                message,
                updateInfo.buttonOk(),
                updateInfo.buttonLater(),
                updateAppUrl
        );

        // Required updates bypass the shown record, so they appear on every check while the
        // installed version stays older.
        if (required) {
            showUpdateDialog(updateAppInfo, updateInfo.versionCode());
        } else {
            // A stored record counts only if it was saved for this same remote version; a record
            // for another version is ignored and the dialog shows.
            UpdateAppDialogShown updateAppDialogShown = getUpdateAppDialogShown(updateInfo.versionCode());
            if (updateAppDialogShown == null) {
                showUpdateDialog(updateAppInfo, updateInfo.versionCode());
                return;
            }
            if (shouldShowDialogAgain(updateAppDialogShown, updateInfo.reminderAfterDays())) {
                showUpdateDialog(updateAppInfo, updateInfo.versionCode());
            } else {
                skipUpdateAppDialog();
            }
        }
    }

    private void showUpdateDialog(UpdateAppInfo updateInfo, int version) {
        mLocalDataSource.saveUpdateAppDialogShown(version);
        for (Listener listener : getListeners())
            listener.showUpdateAppDialog(updateInfo);
    }

    private boolean shouldShowDialogAgain(UpdateAppDialogShown updateAppDialogShown, int reminderAfterDays) {
        //0 means that an already shown dialog is not shown again
        if (reminderAfterDays == 0) return false;
        // Strictly after: with reminderAfterDays 3, the dialog returns only once now passes the
        // recorded time plus three calendar days. A negative value moves that date backward, so
        // the dialog shows at once.
        Date reminderDate = getReminderDate(updateAppDialogShown, reminderAfterDays);
        Date now = new Date();
        return now.after(reminderDate);
    }

    private UpdateAppDialogShown getUpdateAppDialogShown(int version) {
        UpdateAppDialogShown updateAppDialogShown = mLocalDataSource.getUpdateAppDialogShown();
        if (updateAppDialogShown != null) {
            if (updateAppDialogShown.version() == version) {
                return updateAppDialogShown;
            }
        }
        return null;
    }

    private Date getReminderDate(UpdateAppDialogShown updateAppDialogShown, int reminderAfterDays) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(updateAppDialogShown.date());
        // Calendar.DATE adds calendar days in the default time zone, so across a daylight-saving
        // change the interval is not an exact multiple of 24 hours.
        c.add(Calendar.DATE, reminderAfterDays);
        return c.getTime();
    }

    private void skipUpdateAppDialog() {
        for (Listener listener : getListeners()) {
            listener.skipUpdateAppDialog();
        }
    }

    /**
     * Copies the network fields one to one, with no defaults or checks; the argument order must
     * match the UpdateInfo constructor.
     */
    private UpdateInfo transform(ResponseUpdateInfo.UpdateInfoDataApi updateInfo) {
        return new UpdateInfo(
                updateInfo.versionName,
                updateInfo.versionCode,
                updateInfo.googlePlayLink,
                updateInfo.huaweiAppGalleryLink,
                updateInfo.required,
                updateInfo.title,
                updateInfo.message,
                updateInfo.button_ok,
                updateInfo.button_later,
                updateInfo.criticalVersions,
                updateInfo.reminderAfterDays,
                updateInfo.criticalTitle,
                updateInfo.criticalMessage
        );
    }

}
