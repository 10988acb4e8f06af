/*
 * Displays one image, loaded by Picasso from a URL passed through the fragment arguments, so a
 * fragment the system recreates from its arguments loads the same image.
 */
package informer.novine.android.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import informer.novine.android.main.R;

public class GalleryFragment extends Fragment {
    /**
     * Public, though the shown code writes it only in onCreate.
     */
    public String mUrl;

    public static GalleryFragment getInstance(String mUrl) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        // The key "url" must match the one read in onCreate.
        args.putString("url", mUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, mUrl stays null.
            mUrl = getArguments().getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_item, container, false);
        // mUrl is read back from the arguments in onCreate, so it also survives the process
        // being killed; retaining the instance keeps it across configuration changes.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = view.findViewById(R.id.imageView);
        // Picasso loads asynchronously and fills the view when the image arrives; onViewCreated
        // runs after onCreate, so mUrl has already been read.
        Picasso.get().load(mUrl).into(imageView);
    }
}
