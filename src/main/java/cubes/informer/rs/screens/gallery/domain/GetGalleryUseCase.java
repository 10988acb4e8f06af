/*
 * Fetches one gallery by id from the remote source and relays the outcome to every registered
 * listener, as onGalleryLoaded with the image list or as onFail.
 */
package cubes.informer.rs.screens.gallery.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.model.GalleryImage;

import java.util.List;

public class GetGalleryUseCase extends BaseObservable<GetGalleryUseCase.Listener>{

    private final int mId;
    private final RemoteDataSource mRemoteDataSource;

    public interface Listener{
        void onGalleryLoaded(List<GalleryImage> images);
        void onFail();
    }

    public GetGalleryUseCase(int id, RemoteDataSource remoteDataSource) {
        mId = id;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Each call asks the remote source again and nothing is stored here, so a listener registered
     * after the result arrives hears nothing until the next call.
     */
    public void getImagesAndNotify(){
        mRemoteDataSource.getGallery(mId, new RemoteDataSource.GetGalleryListener() {
            @Override
            public void onSuccess(List<GalleryImage> images) {
                for(Listener listener : getListeners()){
                    listener.onGalleryLoaded(images);
                }
            }

            @Override
            public void onFail() {
                for(Listener listener : getListeners()){
                    listener.onFail();
                }
            }
        });
    }
}
