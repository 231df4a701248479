/*
 * Shows the signed-in user's notifications as a paged list, loading page 1 on create and later
 * pages when the user drags to the end. User data, including the token each request sends, is read
 * from SharedPrefManager first, so loadUserData has to run before any request. When
 * Constants.isLogin is false no request is made and a not-logged-in view is shown instead.
 * PresenterNotification answers through onSuccessfulGetNotification, which appends to the list
 * shared with NotificationAdapter and stores the paging state, or onFailureNotification, which
 * shows the message and, if nothing has loaded, a no-notifications text.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationActivity extends AppCompatActivity implements NotificationView {

    /*initialize*/
    private UserData userObject;
    private PresenterNotification presenterNotification;
    @BindView(R.id.txtNoNotification)
    TextView txtNoNotification;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private NotificationAdapter notificationAdapter;
    private List<Notification> notificationList;
    /**
     * Starts true, so reaching the end can load page 2 even before any drag state has been seen.
     */
    private Boolean isScrolling = true;
    /**
     * Null until page 1 succeeds; the scroll listener that reads it is attached only after a
     * success.
     */
    private Paginate mPaginate;
    //Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding comes before setupView and customActionBar, which use the bound recyclerView and
        // toolbar.
        ButterKnife.bind(this);

        loadUserData();
        setupView();
        customActionBar();
        // Requests start at page 1; the scroll listener asks for the later ones.
        getNotification(1);
    }

    private void loadUserData() {
        userObject = SharedPrefManager.getInstance(this).getUserData();
    }

    private void setupView() {
        presenterNotification = new PresenterNotification(this);

        layoutManager = new LinearLayoutManager(this);
        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(notificationList, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notificationAdapter);
    }

    private void customActionBar() {
        // The returned view holds the title and back button, so they are looked up in it rather
        // than in the activity layout.
        View view = HelperUtils.CustomActionBar(NotificationActivity.this, R.layout.bar_notification_blue, toolbar);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);

        txtTitle.setText(getResources().getText(R.string.notification));

        imgBack.setOnClickListener(v -> finish());
    }

    private void getNotification(int pageNumber) {


        if (Constants.isLogin) {
            // Clears any not-logged-in view on the root before loading starts.
            ParentClass.dismissNotLogin(findViewById(android.R.id.content).getRootView());
            ParentClass.startShimmer(shimmer_view_container);
            // The token loaded in onCreate is sent with every page request.
            presenterNotification.getCallNotification(userObject.getToken(), pageNumber);
        } else
         ParentClass.showNotLogin(findViewById(android.R.id.content).getRootView(),NotificationActivity.this);

    }

    @Override
    public void onSuccessfulGetNotification(List<Notification> notificationList, Paginate mPaginate) {
        ParentClass.stopShimmer(shimmer_view_container);
        // Appends, so each new page's rows follow those already shown.
        this.notificationList.addAll(notificationList);
        this.notificationAdapter.notifyDataSetChanged();


        ParentClass.stopShimmer(shimmer_view_container);

        // Replaces the paging state with this reply's; the listener reads page number and total
        // from it.
        this.mPaginate = mPaginate;

        onScrollView();
    }

    @Override
    public void onFailureNotification(String msg) {

        ParentClass.stopShimmer(shimmer_view_container);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        // The empty text appears only when no page has loaded, so a failed later page keeps the
        // rows already shown.
        if (notificationList.size() == 0)
            txtNoNotification.setVisibility(View.VISIBLE);


    }


    /**
     * Called after each success, so mPaginate is set before the listener can read it.
     */
    private void onScrollView() {
        // Each page's response attaches the listener again, so the one before goes first.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the dragging state arms the next load; settling and idle leave the flag as
                // it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isScrolling = true;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls, with negative dy, are skipped because they cannot reach the end.
                if (dy >= 0) {

                    Objects.requireNonNull(recyclerView.getLayoutManager());
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    // The cast relies on the LinearLayoutManager set in setupView.
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // With 6 rows visible from position 14 of 20, 6 + 14 >= 20, so the end has
                    // been reached.
                    if (isScrolling && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // At page 1 of 2, 2 <= 2 loads page 2; at page 2, 3 > 2 stops further
                        // requests.
                        if (mPaginate.getCurrentPage() + 1 <= mPaginate.getTotalPages()) {
                            mPaginate.increasePage();
                            ParentClass.startShimmer(shimmer_view_container);
                            // Asks for the page just counted up to, with the same token as the
                            // first request.
                            presenterNotification.getCallNotification(userObject.getToken(), mPaginate.getCurrentPage());
                            // Disarmed so the rest of this drag doesn't ask for the same page
                            // again.
                            isScrolling = false;
                        }
                    }

                }
            }
        });
    }


}
