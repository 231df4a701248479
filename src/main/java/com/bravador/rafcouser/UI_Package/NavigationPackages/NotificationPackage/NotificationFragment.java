/*
 * Shows a paged list of the signed-in user's notifications. On creation it binds the views, reads
 * the stored user, builds an adapter over notificationList and asks PresenterNotification for page
 * 1. The presenter answers through onSuccessfulGetNotification or onFailureNotification. Each
 * successful page is appended to the list and its Paginate is kept. A scroll listener is then
 * installed that requests the next page once the user drags to the end and more pages remain. When
 * Constants.isLogin is false no request is made and the not-logged-in view is shown instead.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.NotificationPackage.Notification;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationFragment extends Fragment implements NotificationView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.txtNoNotification)
    TextView txtNoNotification;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    private RecyclerView.LayoutManager layoutManager;
    private NotificationAdapter notificationAdapter;
    private List<Notification> notificationList;
    private PresenterNotification presenterNotification;
    /**
     * Set on a drag gesture and cleared after a next-page request, so one drag triggers at most
     * one request.
     */
    private Boolean isScrolling = false;
    /**
     * Paging state from the latest successful response. It is null until the first page arrives,
     * which is also when the scroll listener that reads it is first installed.
     */
    private Paginate mPaginate;
    /**
     * Root of the inflated layout, kept so the toolbar views and the not-logged-in view can be
     * found in it later.
     */
    private View view;
    /**
     * Read once in onCreateView; its token goes with every page request.
     */
    private UserData userObject;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Fills the @BindView fields, which setupView needs for recyclerView, so this must come
        // first.
        ButterKnife.bind(this, view);
        // The user is loaded before the first request because getNotification reads its token.
        loadUserData();
        setupView();
        customToolbar();
        // First page; later pages are requested only from the scroll listener.
        getNotification(1);
        return view;
    }

    private void customToolbar() {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        txtTitle.setText(this.getResources().getString(R.string.notification));
        imgBack.setOnClickListener(v -> {
            // The back arrow closes the whole hosting activity, not just this fragment.
            this.getActivity().finish();
        });
    }

    private void loadUserData() {
        userObject = SharedPrefManager.getInstance(getContext()).getUserData();
    }

    private void setupView() {
        // The presenter reports back to this fragment through NotificationView.
        presenterNotification = new PresenterNotification(this);
        layoutManager = new LinearLayoutManager(getContext());
        notificationList = new ArrayList<>();
        // notificationList is handed to the adapter here. Later pages are added to this same list
        // object, and the adapter is then told to redraw.
        notificationAdapter = new NotificationAdapter(notificationList, getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notificationAdapter);
    }

    public void getNotification(int page) {
        // Nothing is requested while logged out. The shimmer placeholder runs until a response
        // stops it.
        if (Constants.isLogin) {
            ParentClass.dismissNotLogin(view);
            ParentClass.startShimmer(shimmer_view_container);
            presenterNotification.getCallNotification(userObject.getToken(), page);
        } else {
            ParentClass.showNotLogin(view, getContext());
        }
    }

    @Override
    public void onSuccessfulGetNotification(List<Notification> notifications, Paginate paginate) {
        ParentClass.stopShimmer(shimmer_view_container);
        // Pages accumulate: page 2's items are added after page 1's rather than replacing them.
        notificationList.addAll(notifications);
        notificationAdapter.notifyDataSetChanged();
        ParentClass.stopShimmer(shimmer_view_container);
        this.mPaginate = paginate;
        // Installed only after mPaginate is set, since the listener reads it.
        onScrollView();
    }

    @Override
    public void onFailureNotification(String message) {
        ParentClass.stopShimmer(shimmer_view_container);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // The empty label appears only when nothing has loaded yet, so a failed later page leaves
        // earlier rows visible.
        if (notificationList.size() == 0) {
            txtNoNotification.setVisibility(View.VISIBLE);
        }
    }
    private void onScrollView() {
        // Each page's response attaches the listener again, so the one before goes first.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page only while scrolling down
                if (dy >= 0) {
                    int visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    int totalItemsCount = recyclerView.getLayoutManager().getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Example: with 10 items, first visible position 6 and 4 rows on screen, 4 + 6
                    // >= 10 means the end is reached. With current page 1 of 3, 1 + 1 <= 3, so the
                    // next page is requested. On the last page the second test fails and nothing
                    // more loads.
                    if (isScrolling && (visibleItemCount + pastVisibleItems >= totalItemsCount)
                            && (mPaginate.getCurrentPage() + 1) <= mPaginate.getTotalPages()) {
                        // The page counter moves before the request, and getNotification is passed
                        // the updated current page.
                        mPaginate.increasePage();
                        ParentClass.startShimmer(shimmer_view_container);
                        getNotification(mPaginate.getCurrentPage());
                        isScrolling = false;
                    }
                }
            }
        });

    }
}
