/*
 * Holds one gallery picture from the API. The has-checks treat null and empty text alike, so
 * callers can decide whether to show the source, description or signature.
 */
package cubes.informer.rs.data.source.remote.networking.model;

public class GalleryImage {

	public String description;
	public String source;
	public String url;
	public String signature;


	@Override
	public String toString() {
		// The signature is left out of this text.
		return "GalleryImage{" +
				"description='" + description + '\'' +
				", source='" + source + '\'' +
				", url='" + url + '\'' +
				'}';
	}

	public boolean hasSource()
	{
		return source != null && !source.isEmpty();
	}

	public boolean hasDesc()
	{
		return description != null && !description.isEmpty();
	}

	public boolean hasSignature() {
		return signature != null && !signature.isEmpty();
	}
}
