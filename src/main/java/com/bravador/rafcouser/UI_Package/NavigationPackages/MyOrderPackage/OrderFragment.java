/*
 * Shows the signed-in user's orders as a paged list. On view creation it binds the views and
 * builds the adapter around an empty list. If the user is logged in, it asks the presenter for
 * page 1 while a shimmer placeholder runs. Each successful page is appended to the shared list and
 * stores the paging info. It also re-attaches a scroll listener that requests the next page once a
 * drag reaches the end. Taps open the details screen with the user and order id.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.OrderResponsePackage.Order;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MyOrderPackage.OrderDetailsPackage.OrderDetailsActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderFragment extends Fragment implements OrderView {
    /**
     * Null until the first successful response, and the scroll listener that reads it is attached
     * only after it is set.
     */
    protected Paginate mPaginate;
    private LinearLayoutManager layoutManager;
    private View view;
    /**
     * Set when a drag starts and cleared once a page is requested, so one drag asks for at most
     * one page.
     */
    private Boolean isScrolling = false;
    private UserData userObject;
    private OrderAdapter orderAdapter;
    private List<Order> orderList;
    private PresenterOrder presenterOrder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.relativeEmpty)
    RelativeLayout relativeEmpty;


    public OrderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind needs the inflated view, and setupView needs the bound fields, so this
        // order is required.
        view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        setupView();
        loadUserData();
        return view;
    }

    private void setupView() {
        presenterOrder = new PresenterOrder(this);
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter holds this same list, so new pages appear by appending here and notifying
        // the adapter.
        orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(orderList, getContext(), this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(orderAdapter);
    }

    private void loadUserData() {
        // On the logged-out path no request is made and userObject stays null.
        if (!Constants.isLogin) {
            ParentClass.showNotLogin(view, getContext());
            ParentClass.stopShimmer(shimmer_view_container);
        } else {
            ParentClass.dismissNotLogin(view);
            userObject = SharedPrefManager.getInstance(getContext()).getUserData();
            // userObject has to be loaded first because the presenter reads its token.
            onGetOrder();
        }
    }


    @Override
    public void onGetOrder() {
        ParentClass.startShimmer(shimmer_view_container);
        // Requests page 1, and the result is appended to whatever orderList already holds.
        presenterOrder.callOrder(userObject, 1);
    }

    @Override
    public void onFailureCall(String message) {
        // Stops the placeholder, and the list keeps what was already loaded.
        ParentClass.stopShimmer(shimmer_view_container);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessfulCall(List<Order> orderList, Paginate mPaginate) {
        Log.e("PRINT_DATA", orderList.size() + "");
        // Appends, so page 2 follows page 1 in the same list.
        this.orderList.addAll(orderList);
        orderAdapter.notifyDataSetChanged();
        ParentClass.stopShimmer(shimmer_view_container);
        this.mPaginate = mPaginate;
        onScrollView();
        // The empty view is shown only when the list is still empty after the append.
        if (this.orderList.size() == 0) {
            relativeEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(int orderID) {
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        // The details screen receives the whole user object as an extra, along with the order id.
        intent.putExtra(Constants.UserdataTag, userObject);
        intent.putExtra("orderID", orderID);
        startActivity(intent);
    }

    @Override
    public void onScrollView() {
        // Each page's response attaches the listener again, so the one before goes first.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isScrolling turns on only while the user drags, so layout or programmatic scrolls
                // never request a page. This constant's value 1 equals
                // RecyclerView.SCROLL_STATE_DRAGGING.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips upward scrolls; a dy of 0 still passes.
                if (dy >= 0) {
                    int currentItems = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    int items = recyclerView.getLayoutManager().getItemCount();
                    int scrollOutItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // The end counts as reached when the visible rows plus the first visible
                    // position cover the item count. For example, 5 rows visible from position 15
                    // with 20 items gives 20 >= 20.
                    if (isScrolling && (currentItems + scrollOutItems >= items)) {
                        // Requests only while pages remain. At page 2 of 3 it moves to page 3 and
                        // requests it; at page 3 of 3 nothing happens.
                        if (mPaginate.getCurrentPage() + 1 <= mPaginate.getTotalPages()) {
                            mPaginate.increasePage();
                            ParentClass.startShimmer(shimmer_view_container);
                            presenterOrder.callOrder(userObject, mPaginate.getCurrentPage());
                            // Cleared right after the request, so later scroll events of the same
                            // drag send no duplicate request.
                            isScrolling = false;
                        }
                    }
                }

            }
        });
    }

}
