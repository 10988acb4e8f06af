/*
 * Lists the answers of a survey as tappable text rows and keeps at most one answer selected. A tap
 * clears every answer's isSelected flag, marks the tapped one, redraws all rows and reports the
 * answer id to the registered listener. setIsLoaded switches every row from the answer text to its
 * anchor_text and disables it, and a disabled view does not fire its click listener, so taps then
 * do nothing.
 */
package informer.novine.android.main.ui.adapter.recycler_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.NewsItem;

import java.util.ArrayList;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder> {

    private ArrayList<NewsItem.SurveyAnswer> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Optional; while null a tap still changes the selection but reports nothing.
     */
    private OnClickListener mOnClickListener;

    /**
     * One flag for all rows, false until setIsLoaded(true) is called.
     */
    private boolean isLoaded;

    public SurveyAdapter(ArrayList<NewsItem.SurveyAnswer> list, Context context) {
        mList = list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        isLoaded = false;
    }

    @NonNull
    @Override
    public SurveyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.rv_item_survey, viewGroup, false);
        return new SurveyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyViewHolder holder, int position) {
        final NewsItem.SurveyAnswer answer = mList.get(position);

        if(isLoaded) {
            holder.txtTitle.setText(answer.anchor_text);
            holder.txtTitle.setEnabled(false);
        } else {
            holder.txtTitle.setText(answer.answer);
            holder.txtTitle.setEnabled(true);
        }

        // A new listener is set on every bind so it captures this row's answer; a listener kept
        // from an earlier bind of a recycled holder would select the wrong answer.
        holder.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first keeps a single selection; notifyDataSetChanged is
                // needed because the previously selected row, not just this one, must change its
                // style.
                resetSelected();
                answer.isSelected = true;
                notifyDataSetChanged();

                if(mOnClickListener != null) {
                    mOnClickListener.onClick(answer.id);
                }
            }
        });

        // Both branches set background and text color because a reused holder would otherwise keep
        // the previous row's style.
        if(answer.isSelected){
            holder.txtTitle.setBackgroundResource(R.drawable.drawable_white_with_border);
            holder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.txtTitle.setBackgroundResource(R.drawable.drawable_transparent_with_border);
            holder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }

    @Override
    public int getItemCount() {
        if(mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Refreshes every row, since the flag changes the text and enabled state of all of them.
     */
    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private void resetSelected() {
        for(NewsItem.SurveyAnswer answer : mList) {
            answer.isSelected = false;
        }
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;

        public SurveyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }

    public interface OnClickListener {
        void onClick(String answerId);
    }
}
