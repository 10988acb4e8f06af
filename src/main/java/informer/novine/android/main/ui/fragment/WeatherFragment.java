/*
 * Displays a single weather record on screen: city, temperature, humidity, pressure, sunset and
 * sunrise times, and an icon. The record is placed in a field by getInstance rather than in the
 * arguments Bundle, and setRetainInstance keeps that instance across activity re-creation.
 * onViewCreated copies the values into the views.
 */
package informer.novine.android.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.retrofit.WeatherData;
import informer.novine.android.main.tools.DateTools;

public class WeatherFragment extends Fragment {

    /**
     * May be null, in which case every view keeps the text or image from its layout.
     */
    public WeatherData.Weather mWeather;

    public static WeatherFragment getInstance(WeatherData.Weather weather){
        WeatherFragment fragment = new WeatherFragment();
        fragment.mWeather=weather;
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather, container, false);
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView textViewCity = view.findViewById(R.id.textViewCity);
        final TextView textViewTemperatura = view.findViewById(R.id.textViewTemp);
        final TextView textViewHumidity = view.findViewById(R.id.textViewHumidity);
        final TextView textViewPressure = view.findViewById(R.id.textViewPressure);
        final TextView textViewSunSet = view.findViewById(R.id.textViewDown);
        final TextView textViewSunrice = view.findViewById(R.id.textViewSunrice);
        final ImageView imageViewWeather = view.findViewById(R.id.imageViewWeather);

        if(mWeather!=null){
            textViewCity.setText(mWeather.name);
            textViewTemperatura.setText(mWeather.temp);
            // Units are appended to the raw values, so a humidity of 65 shows as "65 %" and a
            // pressure of 1013 as "1013 hPa".
            textViewHumidity.setText(mWeather.humidity+" %");
            textViewPressure.setText(mWeather.pressure+" hPa");
            // Sunset and sunrise arrive as strings and are parsed to long before DateTools formats
            // them. A null or non-numeric string makes Long.parseLong throw NumberFormatException.
            textViewSunSet.setText(DateTools.getDate(Long.parseLong(mWeather.sunset)));
            textViewSunrice.setText(DateTools.getDate(Long.parseLong(mWeather.sunrise)));

            // Picasso loads the icon asynchronously, so the image view can appear empty until the
            // download finishes.
            Picasso.get().load(mWeather.getImageUrl()).into(imageViewWeather);
        }

    }
}
