/*
 * Reply of the exchange-rate call: a message plus body.rates, where every field of each currency,
 * rate and date included, is kept as a string.
 */
package informer.novine.android.main.data.model.retrofit;

import java.util.ArrayList;

public class CurrencyData {

	public Body body;
	public String message;

	public class Currency {
		public String name;
		public String rate;
		public String code;
		public String country;
		public String date;
	}

	public class Body {
		public ArrayList<Currency> rates;
	}

}
