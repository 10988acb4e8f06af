package informer.novine.android.main.ui.adapter.recycler_view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.ui.activity.gallery.GalleryItemActivity;

import java.util.ArrayList;

/**
 * Gallery thumbnails. Tapping one opens GalleryItemActivity with the whole list and the index that
 * was tapped.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    private ArrayList<NewsItem.GalleryData.GalleryItem> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public GalleryViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            // The listener is set once per holder. It therefore reads the position at click time
            // through getLayoutPosition instead of keeping a position from bind time.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GalleryItemActivity.class);
                    // The ArrayList goes into the Intent as a Serializable extra, so every
                    // GalleryItem in it must be serializable as well.
                    intent.putExtra("list",mList);
                    intent.putExtra("position",getLayoutPosition());


                    mContext.startActivity(intent);
                }
            });


        }
    }

    public GalleryAdapter(ArrayList<NewsItem.GalleryData.GalleryItem> list, Context context) {
        this.mList = list;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.rv_gallery_item, parent, false);
        return new GalleryViewHolder(v);

    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {

        // Picasso loads in the background and replaces any earlier request on the same ImageView,
        // so a reused holder does not show a late image from its previous row.
        Picasso.get().load(mList.get(position).file_name).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        if (mList==null)
            return 0;
        return mList.size();
    }
}
