package cubes.informer.rs.domain.ai;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;

import java.util.Set;

/**
 * Read-news ids are stored locally and sent to the server in batches together with the device
 * UUID.
 */
public class ReadNewsManager {

    private final LocalDataSource mLocalDataSource;
    private final RemoteDataSource mRemoteDataSource;
    private boolean mSending;

    public ReadNewsManager(
            LocalDataSource localDataSource,
            RemoteDataSource remoteDataSource
    ) {
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
    }

    private void sendReadNewsIds() {
        mSending = true;
        Set<Integer> sentIds = mLocalDataSource.getReadNewsIds();
        mRemoteDataSource.sendReadNewsIds(mLocalDataSource.getUUID(), sentIds, new RemoteDataSource.SendReadNewsIdsListener() {

            @Override
            public void onSuccess() {
                // Only the sent ids are cleared after the server accepts them; ids added while the
                // send was pending stay. On failure all stay and are resent with the next added id.
                mSending = false;
                Set<Integer> ids = mLocalDataSource.getReadNewsIds();
                ids.removeAll(sentIds);
                mLocalDataSource.clearReadNewsIds();
                for (int id : ids) mLocalDataSource.addReadNewsId(id);
            }

            @Override
            public void onFail() {
                mSending = false;
            }
        });
    }

    public void addReadNewsId(int id) {
        mLocalDataSource.addReadNewsId(id);

        // Once five or more ids are stored, every add triggers a send until one succeeds, but only
        // one send runs at a time.
        if (mLocalDataSource.getReadNewsIds().size() >= 5 && !mSending) {
            sendReadNewsIds();
        }

        Tools.log("DAJ OVO: " + mLocalDataSource.getReadNewsIds());
    }
}
