package informer.novine.android.main.ui.adapter.recycler_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.retrofit.CurrencyData;

import java.util.ArrayList;

/**
 * One row per currency. The rate is shown exactly as received, with a fixed " RSD" suffix.
 */
public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    private ArrayList<CurrencyData.Currency> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public CurrencyAdapter(ArrayList<CurrencyData.Currency> list, Context context) {
        this.mList = list;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCountry , txtCurrency , txtRate , txtCurrencyTitle;
        private View rootView;

        public CurrencyViewHolder(View v) {
            super(v);
            txtCountry = (TextView) v.findViewById(R.id.textViewCountry);
            txtCurrency = (TextView) v.findViewById(R.id.textViewCurrency);
            txtCurrencyTitle = (TextView) v.findViewById(R.id.textViewCurrencyTitle);
            txtRate = (TextView) v.findViewById(R.id.textViewRate);
            rootView = v;
        }
    }


    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.rv_currency_item, parent, false);
        return new CurrencyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        CurrencyData.Currency currency = mList.get(position);

        holder.txtRate.setText(currency.rate+" RSD");
        holder.txtCurrencyTitle.setText(currency.name);
        holder.txtCurrency.setText(currency.code);
        holder.txtCountry.setText(currency.country);

        // Striped rows by position: 0, 2, 4 are white and 1, 3, 5 are light gray. Both branches
        // set a colour, so a recycled row never keeps the stripe of its old position.
        if(position %2 == 0) {
            holder.rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rootView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_light));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (mList==null)
            return 0;
        return mList.size();
    }
}
