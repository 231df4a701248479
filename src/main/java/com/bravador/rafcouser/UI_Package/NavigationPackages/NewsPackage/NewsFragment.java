/*
 * Shows a paged list of news, loading page 1 when the view is created and later pages as the user
 * drags to the end. The fragment hands itself to PresenterNews, which answers through
 * onSuccessfulNew or onFailureCall; a success appends to the list shared with NewsAdapter and
 * stores the reply's paging state in mPaginate. A shimmer placeholder runs from each request until
 * its reply. The scroll listener is attached only after a success, since it reads mPaginate, and
 * the isScrolling flag lets each drag ask for at most one page.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NewsPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravador.rafcouser.Models.NewsResponsePackage.News;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewsFragment extends Fragment implements NewsView {

    /*initialize*/
    private View view;
    private PresenterNews presenterNews;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    //* List *//*
    private List<News> newsList;

    //* RecyclerView *//
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerView.LayoutManager layoutManager;
    private NewsAdapter newsAdapter;

    //* boolean *//
    private Boolean isScrolling = false;

    //*Paginate *//*
    protected Paginate mPaginate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding has to run before setupView, which uses the recyclerview and shimmer fields it
        // fills.
        ButterKnife.bind(this, view);

        setupView();
        customToolbar();

        return view;
    }

    private void customToolbar() {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);

        txtTitle.setText(getResources().getString(R.string.news));

        // Back closes the whole host activity, not just this fragment.
        imgBack.setOnClickListener(v -> getActivity().finish());
    }


    private void setupView() {
        layoutManager = new LinearLayoutManager(getContext());

        // The adapter keeps this exact list, so pages appended here show after
        // notifyDataSetChanged.
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(newsList,getContext());

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(newsAdapter);

        presenterNews = new PresenterNews(this);
        // Always starts at page 1; the paging state only arrives with the reply.
        getNewsData();
    }

    @Override
    public void getNewsData() {
        ParentClass.startShimmer(shimmer_view_container);
        presenterNews.callNewsAPI(1);
    }

    @Override
    public void onSuccessfulNew(List<News> newsList, Paginate mPaginate) {
        // Appends rather than replaces, so page 2 rows follow page 1 rows.
        this.newsList.addAll(newsList);
        this.newsAdapter.notifyDataSetChanged();

        ParentClass.stopShimmer(shimmer_view_container);
        // mPaginate now holds this reply's paging object; the listener reads the next page number
        // and the total from it.
        this.mPaginate = mPaginate;
        onScrollView();

    }

    @Override
    public void onFailureCall(String msg) {
        ParentClass.stopShimmer(shimmer_view_container);
        // A failed next page is asked for again by the next drag.
        if (mPaginate != null) {
            mPaginate.setCurrentPage(mPaginate.getCurrentPage() - 1);
        }
        // A screen left before the reply has no context to show it in.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onScrollView() {
        // Each page's response attaches the listener again, so the one before goes first.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the dragging state sets the flag; settling and idle states leave it
                // unchanged.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isScrolling = true;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (negative dy) cannot reach the end of the list, so they are
                // skipped.
                if (dy >= 0) {

                    Objects.requireNonNull(recyclerView.getLayoutManager());
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    // The cast relies on the LinearLayoutManager set in setupView.
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // True once the last row is on screen: 5 rows visible from position 15 of 20
                    // gives 5 + 15 >= 20.
                    if (isScrolling && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Stops at the last page: at page 2 of 3, 3 <= 3 loads page 3; at page 3,
                        // 4 > 3 does nothing.
                        if (mPaginate.getCurrentPage() + 1 <= mPaginate.getTotalPages()) {
                            // The counter moves before the call, and onFailureCall moves it back
                            // if this request fails.
                            mPaginate.increasePage();
                            ParentClass.startShimmer(shimmer_view_container);
                            presenterNews.callNewsAPI(mPaginate.getCurrentPage());
                            // Disarmed so later scroll events in this drag don't ask for the same
                            // page; the next drag arms it again.
                            isScrolling = false;
                        }
                    }

                }
            }
        });
    }
}
