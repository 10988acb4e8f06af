/*
 * Parses the article details endpoint, so callApiData hands a whole NewsDetailsApi to its success
 * callback.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

public class ResponseNewsDetails extends BaseResponseWithData<NewsDetailsApi>
{
}
