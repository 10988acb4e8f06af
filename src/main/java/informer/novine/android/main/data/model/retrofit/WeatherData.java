/*
 * Reply of the weather call: a message plus body.weathers, a list of readings kept as strings.
 */
package informer.novine.android.main.data.model.retrofit;

import java.util.ArrayList;

public class WeatherData {

	public Body body;
	public String message;

	public class Weather {
        public String id;
        public String name;
		public String humidity;
		public String pressure;
		public String weather;
		public String weatherDesc;
		public String weatherIcon;
		public String temp;
		public String sunrise;
		public String sunset;
		public String icon_url;

		/**
		 * Prefixes icon_url with the fixed host and adds no separator, so icon_url needs a leading
		 * slash; a null icon_url gives text ending in null.
		 */
		public String getImageUrl() {
			return "https://news-portal.example" + icon_url;
		}
	}

	public class Body {
		public ArrayList<Weather> weathers;
	}

}
