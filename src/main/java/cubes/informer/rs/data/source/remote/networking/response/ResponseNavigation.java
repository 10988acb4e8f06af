/*
 * Parses the categories endpoint; data is the list of categories, and each one may carry its
 * subcategories as nested CategoryApi items.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.model.CategoryApi;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseNavigation extends BaseResponseWithData<List<CategoryApi>> 
{

}
