/*
 * The fields are public and named like the JSON keys, which Gson fills by field name.
 */
package cubes.informer.rs.data.source.remote.networking.response.base;

/**
 * The envelope of every response: status 1 means success, and message tells why a call failed.
 */
public class BaseResponse
{
	public int status;
	public String message;
}
