package cubes.informer.rs.domain.ai;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;

/**
 * Read-news ids are stored locally and sent to the server in batches together with the device
 * UUID.
 */
public class ReadNewsManager {

    private final LocalDataSource mLocalDataSource;
    private final RemoteDataSource mRemoteDataSource;

    public ReadNewsManager(
            LocalDataSource localDataSource,
            RemoteDataSource remoteDataSource
    ) {
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
    }

    private void sendReadNewsIds() {
        mRemoteDataSource.sendReadNewsIds(mLocalDataSource.getUUID(), mLocalDataSource.getReadNewsIds(), new RemoteDataSource.SendReadNewsIdsListener() {

            @Override
            public void onSuccess() {
                // The stored ids are cleared only after the server accepts them. On failure they
                // stay and are resent with the next added id.
                mLocalDataSource.clearReadNewsIds();
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void addReadNewsId(int id) {
        mLocalDataSource.addReadNewsId(id);

        // Once five or more ids are stored, every add triggers a send until one succeeds.
        if (mLocalDataSource.getReadNewsIds().size() >= 5) {
            sendReadNewsIds();
        }

        Tools.log("DAJ OVO: " + mLocalDataSource.getReadNewsIds());
    }
}
