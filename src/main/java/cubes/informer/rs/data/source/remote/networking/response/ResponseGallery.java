/*
 * Parses the gallery endpoint, whose data holds the gallery title and its images; callers reach
 * the images through data.gallery_images.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.model.GalleryImage;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseGallery extends BaseResponseWithData<ResponseGallery.GalleryData>
{

	public static class GalleryData
	{
		public String gallery_title;
		public List<GalleryImage> gallery_images;
	}

}
