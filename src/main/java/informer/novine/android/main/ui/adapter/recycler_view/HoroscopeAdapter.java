package informer.novine.android.main.ui.adapter.recycler_view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.retrofit.HoroscopeData;

import java.util.ArrayList;

/**
 * One row per horoscope entry: name as title, date as received, and the body rendered from HTML.
 */
public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.HoroscopeViewHolder> {

    private ArrayList<HoroscopeData.Horoscope> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public class HoroscopeViewHolder extends RecyclerView.ViewHolder {

        private TextView txtContent , txtTitle , txtDate;

        public HoroscopeViewHolder(View v) {
            super(v);
            txtContent = (TextView) v.findViewById(R.id.textViewContent);
            txtDate = (TextView) v.findViewById(R.id.textViewDate);
            txtTitle = (TextView) v.findViewById(R.id.textViewTitle);

        }
    }

    public HoroscopeAdapter(ArrayList<HoroscopeData.Horoscope> list , Context context) {
        this.mList = list;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HoroscopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.rv_horoscope, parent, false);
        return new HoroscopeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HoroscopeViewHolder holder, int position) {
        HoroscopeData.Horoscope horoscope = mList.get(position);

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // single-argument fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtContent.setText(Html.fromHtml(horoscope.horoscop, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.txtContent.setText(Html.fromHtml(horoscope.horoscop));
        }

        holder.txtDate.setText(horoscope.date);
        holder.txtTitle.setText(horoscope.name);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (mList==null) {
            return 0;
        }

        return mList.size();
    }
}
