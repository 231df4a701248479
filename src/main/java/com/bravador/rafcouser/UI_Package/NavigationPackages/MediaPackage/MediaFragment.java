/*
 * Shows a media screen with a photo tab and a video tab that share one RecyclerView. onCreateView
 * binds the views, sets up the toolbar and builds both adapters over empty lists. It then asks
 * PresenterMedia for data while a shimmer placeholder runs. On success, the returned images and
 * videos are appended into the lists the adapters already hold, the shimmer stops and the photo
 * tab is shown; on failure a toast appears and the shimmer stops. Tapping either tab swaps which
 * adapter the RecyclerView uses and restyles the two tab headers.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.MediaResponsePackage.Image;
import com.bravador.rafcouser.Models.MediaResponsePackage.Video;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends Fragment implements MediaView {
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.txtPhoto)
    TextView txtPhoto;
    @BindView(R.id.linearPhoto)
    LinearLayout linearPhoto;
    @BindView(R.id.viewPhoto)
    View viewPhoto;
    @BindView(R.id.txtVideo)
    TextView txtVideo;
    @BindView(R.id.linearVideo)
    LinearLayout linearVideo;
    @BindView(R.id.viewVideo)
    View viewVideo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private View view;
    private PresenterMedia presenterMedia;
    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<Image> imageList;
    private List<Video> videoList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_media, container, false);
        // Binding must happen before the three calls below, because each of them reads bound
        // fields such as recyclerview and shimmer_view_container.
        ButterKnife.bind(this, view);


        customToolbar();
        // setupView has to run before getMediaData, since the response callback appends into
        // imageList and videoList, which exist only once setupView has created them.
        setupView();
        getMediaData();
        return view;
    }

    @OnClick({R.id.linearPhoto, R.id.linearVideo})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.linearPhoto:
                onPhotoSelected();
                break;
            case R.id.linearVideo:
                onVideoSelected();
                break;
        }
    }

    private void customToolbar() {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);

        txtTitle.setText(getResources().getString(R.string.media));

        // The back icon finishes the whole host activity, not just this fragment.
        imgBack.setOnClickListener(v -> getActivity().finish());
    }


    private void setupView() {
        // One layout manager is kept for the fragment's lifetime and is attached again on every
        // tab switch.
        layoutManager = new LinearLayoutManager(getContext());

        imageList = new ArrayList<>();
        videoList = new ArrayList<>();

        recyclerview.setLayoutManager(layoutManager);
        // The adapters hold these same list objects, so the later addAll calls are what fill them;
        // putting new lists in these fields would leave the adapters showing the old ones.
        photoAdapter = new PhotoAdapter(imageList, getContext());
        videoAdapter = new VideoAdapter(videoList, getActivity());
    }

    @Override
    public void getMediaData() {
        // A new presenter is created on each call, so calling this again sends another request.
        presenterMedia = new PresenterMedia(this);
        presenterMedia.getMediaData();
        ParentClass.startShimmer(shimmer_view_container);
    }

    @Override
    public void onSuccessfulResponse(List<Image> images, List<Video> videos) {
        // Items are added to whatever is already in the lists, so a second successful reply would
        // show every item twice.
        imageList.addAll(images);
        videoList.addAll(videos);

        ParentClass.stopShimmer(shimmer_view_container);

        // After data arrives the photo tab is always chosen; the video list is drawn only once the
        // video tab is picked.
        onPhotoSelected();
    }

    @Override
    public void onFailureResponse(String message) {
        // A screen left before the reply has no context to show it in.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
        // After a failure no tab has been selected, so the headers keep their layout defaults and
        // the list has no adapter.
        ParentClass.stopShimmer(shimmer_view_container);
    }

    @Override
    public void onPhotoSelected() {
        txtPhoto.setTextColor(Color.parseColor("#FFBA2C"));
        viewPhoto.setVisibility(View.VISIBLE);

        txtVideo.setTextColor(Color.parseColor("#848484"));
        viewVideo.setVisibility(View.GONE);

        // Detaching the layout manager and adapter before attaching them again clears the previous
        // tab's rows and layout state, so the new list is laid out from its first item.
        recyclerview.setLayoutManager(null);
        recyclerview.setAdapter(null);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoSelected() {
        txtPhoto.setTextColor(getResources().getColor(R.color.colorGray));
        viewPhoto.setVisibility(View.GONE);

        txtVideo.setTextColor(getResources().getColor(R.color.colorOrange));
        viewVideo.setVisibility(View.VISIBLE);

        // Same detach and re-attach as in onPhotoSelected, here ending with the video adapter.
        recyclerview.setLayoutManager(null);
        recyclerview.setAdapter(null);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();
    }
}
