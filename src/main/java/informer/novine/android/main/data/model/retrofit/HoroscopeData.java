/*
 * Reply of the horoscope call: a message plus body.data, a list of entries that each carry their
 * horoscop text and date.
 */
package informer.novine.android.main.data.model.retrofit;

import java.util.ArrayList;

public class HoroscopeData {

	public Data body;
	public String message;

	public class Horoscope {
		public String name;
		public String fieldName;
		public String horoscop;
		public String date;
	}

	public class Data {
		public ArrayList<Horoscope> data;
	}
}
