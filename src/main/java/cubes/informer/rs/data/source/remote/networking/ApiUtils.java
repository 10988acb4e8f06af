/*
 * Wraps Retrofit calls so callers get plain success and failure callbacks instead of handling
 * Response objects themselves. Every overload ends in callApiResponse, which enqueues the call and
 * counts it as a success only when the HTTP response succeeded, the body is non-null and the
 * body's status is 1. The data overloads add one more check, that the body's data field is
 * non-null. Results arrive later through enqueue, so nothing is known when these methods return.
 */
package cubes.informer.rs.data.source.remote.networking;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponse;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiUtils {

	public interface OnSuccessData<R>
	{
		void onSuccess(R data);
	}

	public interface OnSuccess
	{
		void onSuccess();
	}
	public interface OnFail
	{
		void onFail();
	}
	public interface OnFailMessage
	{
		void onFail(String message);
	}
	public interface OnSuccessResponse<T extends BaseResponse>
	{
		void onSuccess(T response);
	}

	public static <T extends BaseResponse> void callApi(Call<T> call, OnSuccess onSuccess, OnFail onFail)
	{
		// Drops the failure message, so callers that only need to know that something failed can
		// pass a no-argument callback.
		callApi(call, onSuccess, message -> onFail.onFail());
	}

	public static <T extends BaseResponse> void callApi(Call<T> call, OnSuccess onSuccess, OnFailMessage onFail)
	{
		callApiResponse(call, response -> onSuccess.onSuccess(), onFail);
	}

	public static <T extends BaseResponseWithData<R>, R> void callApiData(Call<T> call, OnSuccessData<R> onSuccess, OnFail onFail)
	{
		callApiData(call, onSuccess, error -> onFail.onFail());
	}
	public static <T extends BaseResponseWithData<R>, R> void callApiData(Call<T> call, OnSuccessData<R> onSuccess, OnFailMessage onFail)
	{
		// A status of 1 with null data is still reported as a failure, with a fixed message.
		callApiResponse(call, response -> {
			if(response.data != null)
				onSuccess.onSuccess(response.data);
			else
				onFail.onFail("no data");
		}, onFail);
	}


	public static <T extends BaseResponse> void callApiResponse(Call<T> call, OnSuccessResponse<T> onSuccess, OnFailMessage onFail)
	{
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				// Failure is reported from three places here, each with a different message: the
				// body's own message, the HTTP status message, or the raw error body text.
				if(response.isSuccessful()) {
					T body = response.body();
					if(body != null)
					{
						if(body.status == 1)
						{
							onSuccess.onSuccess(body);
						}else {
							Tools.log("onFail(), body.status != 1");
							onFail.onFail(body.message);
						}
					}else {
						Tools.log("onFail(), body == null");
						onFail.onFail(response.message());
					}
				} else {
					Tools.log("onFail(), response !isSuccessful()");
					// Reading the error body can throw, so the exception's localized message is
					// passed instead and onFail is still called.
					try {
						onFail.onFail(response.errorBody().string());
					} catch (Exception e) {
						onFail.onFail(e.getLocalizedMessage());
					}
				}
			}

			@Override
			public void onFailure(Call<T> call, Throwable e) {
				// Network and parsing errors end up here; getMessage may return null, and that
				// value is passed on unchanged.
				String message = e.getMessage();
				Tools.log("onFailure(), api error, " + message);
				e.printStackTrace();
				onFail.onFail(message);
			}
		});
	}
}
