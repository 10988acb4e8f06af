/*
 * Parses the comments endpoint, whose data field is a list of comments, each of which may hold
 * nested replies.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.model.CommentApi;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseComments extends BaseResponseWithData<List<CommentApi>> 
{

}
