/*
 * Adds a payload of type T, filled by Gson, to the status and message envelope.
 */
package cubes.informer.rs.data.source.remote.networking.response.base;

public class BaseResponseWithData<T> extends BaseResponse
{
	public T data;
}
