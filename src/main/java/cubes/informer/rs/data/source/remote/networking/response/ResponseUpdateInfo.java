/*
 * Parses the update info JSON fetched by getUpdateInfo, which describes the latest app version,
 * its dialog texts, store links and how long to wait before reminding.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.ArrayList;
import java.util.List;

public class ResponseUpdateInfo extends BaseResponseWithData<ResponseUpdateInfo.UpdateInfoDataApi>
{
	public static class UpdateInfoDataApi
	{
		public boolean required;
		public int versionCode;
		public String versionName;
		public String title;
		public String message;
		public String googlePlayLink;
		public int reminderAfterDays;
		/**
		 * Starts as an empty list rather than null, so the field has a value before any parsing
		 * fills it.
		 */
		public List<Integer> criticalVersions = new ArrayList<>();
		public String criticalTitle;
		public String criticalMessage;
		public String button_ok;
		public String button_later;
		public String huaweiAppGalleryLink;

	}
}
