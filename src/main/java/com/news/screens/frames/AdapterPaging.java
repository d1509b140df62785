/*
 * Wraps a RecyclerView's existing adapter in a PagingAdapter that hands its work to a replaceable
 * AdapterStrategy: passthrough, a trailing loading row, or a trailing error row with retry.
 * ScrollListener asks the DataSource for more once the last item shows and no fetch is running or
 * has failed. The DataSource's done and error callbacks then clear the fetching flag and swap the
 * strategy. The two flags are shared by the scroll listener, the callbacks and the retry button,
 * and AdapterDataObserver re-announces the wrapped adapter's changes so positions stay in step.
 */
package com.news.screens.frames;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.news.screens.R;
import com.news.screens.frames.DataSource.FetchInfo;
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;

import timber.log.Timber;

/**
 * Wraps a RecyclerView adapter so that more data is paged in from a DataSource.
 * Checks if the user has reached the last item and decides if more data needs to be fetched.
 * While more data is expected, a loading row (or an error row with a retry button) is
 * appended after the wrapped adapter's items.
 * */
public class AdapterPaging {
    /**
     * Set when a fetch fails. While it is true, scrolling never starts a fetch until the retry
     * button clears it.
     */
    private boolean dataSourceError;
    /**
     * True from the moment a fetch is requested until the done or error callback runs, so repeated
     * scroll events don't request the same page twice.
     */
    private boolean dataSourceFetching;
    @NonNull
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    @NonNull
    private final RecyclerView.LayoutManager layoutManager;
    @NonNull
    private final DataSource dataSource;
    @NonNull
    private final PagingAdapter pagingAdapter;
    @NonNull
    private final RecyclerViewStrategy recyclerViewStrategy;

    public AdapterPaging(@NonNull RecyclerView recyclerView, @NonNull RecyclerViewStrategy recyclerViewStrategy,
                         @NonNull RecyclerView.LayoutManager layoutManager, @NonNull final DataSource dataSource) {
        this.layoutManager = layoutManager;
        // The RecyclerView must already have its adapter set, because it is captured here before
        // being replaced. A null adapter would fail when the observer is registered below.
        this.adapter = recyclerView.getAdapter();
        this.dataSource = dataSource;
        this.recyclerViewStrategy = recyclerViewStrategy;
        // The trailing loading row is shown only if the source reports more data when this object
        // is built.
        this.pagingAdapter = new PagingAdapter(dataSource.hasMore() ? new AdapterWithLoadingRow() : new AdapterPassthrough());
        // Ids come from the current strategy, and the trailing rows report NO_ID.
        this.pagingAdapter.setHasStableIds(true);
        Timber.d("Datasource init");
        recyclerView.setAdapter(this.pagingAdapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        this.adapter.registerAdapterDataObserver(new AdapterDataObserver());
        dataSource.setOnDone(fetchInfo -> handleFetchDone(dataSource, fetchInfo));
        dataSource.setOnError(this::handleFetchError);
    }

    @NonNull
    public DataSource getDataSource() {
        return dataSource;
    }

    @NonNull
    public Adapter<ViewHolder> getAdapter() {
        return adapter;
    }

    @NonNull
    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @NonNull
    public PagingAdapter getPagingAdapter() {
        return pagingAdapter;
    }

    @NonNull
    public RecyclerViewStrategy getRecyclerViewStrategy() {
        return recyclerViewStrategy;
    }

    private void handleFetchDone(DataSource dataSource, FetchInfo fetchInfo) throws Exception {
        // The fetching flag is cleared first, so the next scroll can request another page.
        dataSourceFetching = false;

        if (fetchInfo.getDataHasChanged()) {
            // The old count is passed as the insertion start and the new count as the number of
            // inserted items.
            pagingAdapter.notifyItemRangeInserted(fetchInfo.getOldItemCount(), fetchInfo.getNewItemCount());
            Timber.d("Datasource done");
        }

        if (!dataSource.hasMore()) {
            // The strategy is swapped before the removal is announced. With 10 wrapped items the
            // loading row sat at position 10, and after the swap getItemCount() returns 10, which
            // is exactly that position.
            pagingAdapter.adapterStrategy = new AdapterPassthrough();
            Timber.d("Datasource done fetch more");
            pagingAdapter.notifyItemRemoved(pagingAdapter.getItemCount());
        }
    }

    private void handleFetchError() {
        dataSourceFetching = false;
        dataSourceError = true;
        // The error strategy has the same count as the loading one, so the last position (count -
        // 1) is the same trailing row. It only needs a change notification, not an insert.
        pagingAdapter.adapterStrategy = new AdapterWithErrorRow();
        pagingAdapter.notifyItemChanged(pagingAdapter.getItemCount() - 1);
        Timber.d("Datasource error");
    }

    public boolean isDataSourceError() { return dataSourceError; }

    public boolean isDataSourceFetching() { return dataSourceFetching; }

    /**
     * Lets outside code override the flags. For example, setting fetching to true suppresses
     * scroll-triggered fetches until a callback resets it.
     */
    public void setDataSourceError(boolean dataSourceError) { this.dataSourceError = dataSourceError; }

    public void setDataSourceFetching(boolean dataSourceFetching) { this.dataSourceFetching = dataSourceFetching; }

    static class APViewHolder extends ViewHolder {

        public APViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class AdapterPassthrough implements AdapterStrategy {

        @Override
        public int getItemCount() {
            return adapter.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // After a switch to passthrough, loading or error rows made by the earlier strategy
            // can still be recycled. They are skipped because the wrapped adapter never created
            // them.
            if (!(holder instanceof APViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Strategy that appends a loading row after the wrapped adapter's items.
     */
    class AdapterWithLoadingRow implements AdapterStrategy {
        /**
         * Inflates the error row and wires its retry button. Only AdapterWithErrorRow reports
         * error_view_type, so only that strategy leads here.
         */
        @NonNull
        private ViewHolder createErrorRow(@NonNull ViewGroup parent) {
            View error = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_error_row, parent, false);
            error.findViewById(R.id.retry).setOnClickListener(this::retryFetch);
            return new APViewHolder(error);
        }

        @NonNull
        private ViewHolder createLoadingRow(@NonNull ViewGroup parent) {
            View loading = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_loading_row, parent, false);
            return new APViewHolder(loading);
        }

        @Override
        public int getItemCount() {
            // One extra position holds the trailing row. For example, 10 wrapped items give 11,
            // with the row at position 10.
            return adapter.getItemCount() + 1;
        }

        @Override
        public long getItemId(int position) {
            // The trailing row has no counterpart in the wrapped adapter, so NO_ID is returned
            // instead of asking it about an out-of-range position.
            if (getItemViewType(position) == R.id.loading_view_type ||
                    getItemViewType(position) == R.id.error_view_type) {
                return RecyclerView.NO_ID;
            }
            return adapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return R.id.loading_view_type;
            }
            return adapter.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Trailing rows have no data to bind, so the wrapped adapter is never called with
            // their position.
            if (getItemViewType(position) == R.id.loading_view_type || getItemViewType(position) == R.id.error_view_type) {
                return;
            }
            adapter.onBindViewHolder(holder, position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both trailing types are handled here so the error strategy can inherit this method
            // unchanged.
            if (viewType == R.id.loading_view_type) {
                return createLoadingRow(parent);
            }
            if (viewType == R.id.error_view_type) {
                return createErrorRow(parent);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            final int viewType = holder.getItemViewType();
            if (viewType != R.id.loading_view_type && viewType != R.id.error_view_type) {
                adapter.onViewRecycled(holder);
            }
        }

        private void retryFetch(View view) {
            // The error flag is reset and a fetch is marked as running before fetchMore is called.
            // This keeps the scroll listener idle while the error row at the last position turns
            // back into a loading row.
            dataSourceError = false;
            dataSourceFetching = true;
            pagingAdapter.setAdapterStrategy(new AdapterWithLoadingRow());
            pagingAdapter.notifyItemChanged(pagingAdapter.getItemCount() - 1);
            Timber.d("Datasource retry");
            dataSource.fetchMore();
        }
    }

    /**
     * Inherits the count, ids, binding and creation of the loading strategy. Only the last
     * position's view type differs, which makes onCreateViewHolder build the error row with its
     * retry button.
     */
    private class AdapterWithErrorRow extends AdapterWithLoadingRow {
        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return R.id.error_view_type;
            }
            return adapter.getItemViewType(position);
        }
    }

    /**
     * Forwards the wrapped adapter's changes to the paging adapter at the same positions. This is
     * valid because the trailing row always sits after all wrapped items.
     */
    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            pagingAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pagingAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pagingAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pagingAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            pagingAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pagingAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Our Pagination Adapter class
     */
    public static class PagingAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * The enclosing class reads and replaces this directly as fetches finish or fail, and
         * every adapter call goes through its current value.
         */
        @NonNull
        private AdapterStrategy adapterStrategy;

        public PagingAdapter(@NonNull AdapterStrategy adapterStrategy) {
            this.adapterStrategy = adapterStrategy;
        }

        @Override
        public int getItemCount() {
            return adapterStrategy.getItemCount();
        }


        @Override
        public long getItemId(int position) {
            return adapterStrategy.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return adapterStrategy.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            adapterStrategy.onBindViewHolder(holder, position);
            // Records the bound position on the item view under frame_layout_manager_position. It
            // is cleared on recycling, so a reused view never carries a stale position.
            holder.itemView.setTag(R.id.frame_layout_manager_position, position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapterStrategy.onCreateViewHolder(parent, viewType);
        }

        public void setAdapterStrategy(@NonNull AdapterStrategy adapterStrategy) {
            this.adapterStrategy = adapterStrategy;
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            adapterStrategy.onViewRecycled(holder);
            holder.itemView.setTag(R.id.frame_layout_manager_position, null);
        }
    }

    public interface AdapterStrategy {
        int getItemCount();

        long getItemId(int position);

        int getItemViewType(int position);

        void onBindViewHolder(@NonNull ViewHolder holder, int position);

        @NonNull
        ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        void onViewRecycled(@NonNull ViewHolder holder);
    }

    /**
     * Pagination Check Scroll and Spot, updating data var on case of last item spot
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A fetch starts only when none is running, the last one did not fail, and the source
            // has more. The flag is set before fetchMore, so scroll events during the request are
            // ignored until the done or error callback clears it.
            if (!dataSourceFetching && !dataSourceError && dataSource.hasMore()) {
                if (recyclerViewStrategy.isLastItemVisible(layoutManager)) {
                    dataSourceFetching = true;
                    dataSource.fetchMore();
                }
            }
        }
    }
}
